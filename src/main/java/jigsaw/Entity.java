package jigsaw;

/**
 * Something that stands at a location and carries items, such as the player.
 */
public class Entity extends Container {

	// Variable holds the location the entity stands at
	private Location location = null;

	// Getter returns the location
	public Location getLocation() {

		return location;
	}

	// Setter sets the location
	public void setLocation(Location location) {

		this.location = location;
	}


	/*------------------------------------------------------------------------
	*  Return the listing of the items carried, "" when nothing is carried
	*-----------------------------------------------------------------------*/
	public String getInventoryListing() {

		return getItemListing();
	}
}
