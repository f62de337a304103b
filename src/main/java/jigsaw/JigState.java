/*
 * Groups the shared game state (a table of locations, the player and the input/output helper) in
 * one object whose three references are set by the constructor and read back through getters.
 */
package jigsaw;

import java.util.Hashtable;

public class JigState {

	// Variable holding locations
	Hashtable locations;

	/*------------------------------------------------------------------------
	*  Getter returning locations
	*-----------------------------------------------------------------------*/
	public Hashtable getLocations() {

		return locations;
	}


	// Variable holding protagonist
	Protagonist player;

	/*------------------------------------------------------------------------
	*  Getter returning protagonist
	*-----------------------------------------------------------------------*/
	public Protagonist getPlayer() {

		return player;
	}


	// Variable holding util
	Util util;

	/*------------------------------------------------------------------------
	*  Getter returning util
	*-----------------------------------------------------------------------*/
	public Util getUtil() {

		return util;
	}


	/*------------------------------------------------------------------------
	*  Constructor
	*-----------------------------------------------------------------------*/
	public JigState(Hashtable locations, Protagonist player, Util util) {

		// References are kept as passed, not copied, so later changes to the same Hashtable show
		// through here; null arguments are not checked.
		this.locations = locations;
		this.player = player;
		this.util = util;
	}

}
