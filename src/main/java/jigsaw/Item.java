/*
 * Adds two flags to a game object held in containers: only portable items can be taken by the get
 * command, and scenery items are left out of a container's item listing. By default an item is
 * takeable and listed.
 */
package jigsaw;

/**
 * Items that can belong to containers, including locations
 * and players.
 * 
 * 
 */
public class Item extends Object {
    private boolean portable = true;
    private boolean scenery = false;
    
    public void setPortable(boolean flag) {
        portable = flag;
    }

    public boolean isPortable() {
        return portable;
    }

    public void setScenery(boolean flag) {
        scenery = flag;
    }

    public boolean isScenery() {
        return scenery;
    }

    public Item() {
    }

    public Item(String name) {
    	super(name);
    }

    public Item(String name, String desc) {
    	super(name, desc);
    }

    public Item(String name, String desc, String alias) {
    	super(name, desc, alias);
    }

    /**
     * Aliases after the first are appended through the superclass, so the item matches any of them
     * in getItemMatchingAlias.
     */
    public Item(String name, String desc, String alias, String alias2) {
    	super(name, desc, alias);
    	super.addAlias(alias2);
    }

    public Item(String name, String desc, String alias, String alias2, String alias3) {
    	super(name, desc, alias);
    	super.addAlias(alias2);
    	super.addAlias(alias3);
    }
}
