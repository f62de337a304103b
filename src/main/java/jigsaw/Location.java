package jigsaw;

import java.util.Iterator;
import java.util.Vector;

/**
 * Locations are location elements of the game.
 * Has lists of other objects within it.
 * Has lists of exits leaving the location.
 */
public class Location extends Container {
	// Vector holding exits
	private Vector exits = new Vector();


	// Getters
	public String getName() {
		// Name and long text are kept as descriptions under "name" and "long", not as aliases, so
		// this overrides the alias-based name of the base class.
		return getDescription("name");
	}
	public String getLong() {
		return getDescription("long");
	}


	// Setters
	public void setLong(String longDescription) {
		addDescription("long", longDescription);
	}


	/*------------------------------------------------------------------------
	*  Add another exit
	*-----------------------------------------------------------------------*/
	public void addExit(Exit exit) {
		
		exits.addElement(exit);
	}


	/*------------------------------------------------------------------------
	*  searches through the exits searching  for one matching the given alias.
	*-----------------------------------------------------------------------*/
	public Exit getExitMatchingAlias(String alias){

		// Exits are checked in the order they were added and the first match wins. The result is
		// null when no exit matches.
		Iterator iterator = exits.listIterator();
		while(iterator.hasNext()) {
			Exit exit = (Exit) iterator.next();
			if(exit.matchesAlias(alias)) {
				return exit;
			}
		}
		return null;
	}

	/*------------------------------------------------------------------------
	*  Constructors, which chain to each other
	*-----------------------------------------------------------------------*/
	public Location() { }
	
	public Location(String name) {
		this();
		addDescription("name", name);
	}

	public Location(String id, String name) {
		this(name);
		setId(id);
	}

	/**
	 * Each constructor chains to the previous one and adds one more field.
	 */
	public Location(String id, String name, String longDescription) {
		this(id, name);
		addDescription("long", longDescription);
	}
}
