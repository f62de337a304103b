package jigsaw;

import java.util.Iterator;
import java.util.Vector;

/**
 * Entity with added functionality to keep track of the past locations
 */
public class Protagonist extends Entity {
	
	// variable holds if location has changed
	private boolean location_changed = true;

	// Getter returns if loation has changed
	public boolean getLocationChanged() {

		// The flag starts true, so the first query after construction reports a change until
		// resetLocationChanged is called.
		return location_changed;
	}

	// Vector holds locatios which were visited 
	private Vector visited_locations = new Vector();


	// Setter sets if location has changedd
	public void setLocationChanged(boolean location_changed) {

		this.location_changed = location_changed;
	}

	
	/*------------------------------------------------------------------------
	*  True if the player has not visited this location before
	*-----------------------------------------------------------------------*/
	public boolean isNewLocation() {

		// Visits are compared by identity, so only the same Location instance as the inherited
		// getLocation() counts as visited.
		Iterator iterator = visited_locations.listIterator();
		while(iterator.hasNext()) {
			Location location = (Location)iterator.next();
			if(this.getLocation() == location)
				return false;
		}	
		return true;
	}


	/*------------------------------------------------------------------------
	*  Reset location changed
	*-----------------------------------------------------------------------*/
	public void resetLocationChanged() {

		location_changed = false;
	}

	
	/*------------------------------------------------------------------------
	*  Add current location to visited locations as a new element
	*-----------------------------------------------------------------------*/
	public void addLocationToVisited() {

		// No duplicate check is made, so revisiting adds another entry. Removing one occurrence
		// later may still leave the location marked as visited.
		visited_locations.addElement(this.getLocation());
	}

	
	/*------------------------------------------------------------------------
	*  Removes the first occurence of given loation from the visited location
	*  list
	*-----------------------------------------------------------------------*/
	public void removeLocationFromVisited(Location location) {

		visited_locations.removeElement(location);
	}
}
