/*
 * Adds a lit/dark flag to a Location, starting lit; while dark, the name and long text come from
 * the resource bundle's darkness entries and the item listing is empty.
 */
package jigsaw;

import java.util.ResourceBundle;

/**
 * Location that can be lit or dark; when dark its name, description
 * and items are hidden.
 */
public class LightedLocation extends Location {

	private boolean isIlluminated = true;

	private ResourceBundle res = null;

	public void lightOn() {
		isIlluminated = true;
	}

	public void lightOff() {
		isIlluminated = false;
	}

	public boolean isVisible() {
		return isIlluminated;
	}

	public String getName() {
		if(isIlluminated) 
			return super.getName();
		// A null bundle from the constructor only fails here, once the location has been made
		// dark.
		return res.getString("darkness.name");
	}

	public String getLong() {
		if(isIlluminated) 
			return super.getLong();
		return res.getString("darkness.desc");
	}

	public String getItemListing() {
		if(isIlluminated) 
			return super.getItemListing();
		return "";
	}

	public LightedLocation(String id, String name, String longDescription, ResourceBundle res) {
		super(id, name, longDescription);
		this.res = res;
	}
	
}
