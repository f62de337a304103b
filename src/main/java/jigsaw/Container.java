package jigsaw;

import java.util.Iterator;
import java.util.Vector;

/**
 * Data structure for items in a location or items carried
 * by a player. 
 * 
 */
public class Container extends Object 
{
  /**
   * The Vector keeps insertion order. getItemMatchingAlias therefore returns the earliest added
   * match, and listings follow the order items were added.
   */
  private Vector items = new Vector();
  
  /**
   * Add an item to the container.
   * 
   * @param item Item to add.
   */
  public void addItem(Item item) {
    items.addElement(item);
  }
  
  /**
   * Remove an item from this container.
   * 
   * @param item Item to remove.
   */
  public void removeItem(Item item) {
    items.removeElement(item);
  }
  
  /**
   * Gets the item in this container that matches the 
   * given alias.  It is assumed that no items in a given 
   * container will have the same alias, i.e., 
   * no two items in the same container can be referred to
   * by the same alias.  
   *
   * Note: This implies that separate 
   * containers can have items that have the same alias.
   * 
   * @param alias Alias to search for.
   * @return The item that matches the given alias, or null
   *         if there is no such item.
   */
  public Item getItemMatchingAlias(String alias) {
    Iterator i = items.listIterator();
    
    while (i.hasNext()) {
      Item item = (Item) i.next();
      if (item.matchesAlias(alias))
        return item;
    }
    
    return null;
  }
  
  /**
   * Returns a generated listing of items within this container.
   * 
   * @return A generated listing of items in this container.
   */  
  public String getItemListing() {
    // Example: a lamp, a scenery wall and a key give "lamp, key", with no trailing period. When
    // every item is scenery the result is "", which callers treat as empty.
    String listing = "";
    Iterator i = items.listIterator();
    
    if (items.isEmpty())
      return listing;
    
    /* Loop through items and add name of non-scenery ones to
     * listing.
     */
    while (i.hasNext()) {
      Item item = (Item) i.next();
      
      /* We do not add "scenery" items to the listing. */
      if (item.isScenery() == true)
        continue;
      
      if (listing.equals(""))
        listing += item.getName();
      else
        listing += ", " + item.getName();
    }
    
    return listing;
  }
}
