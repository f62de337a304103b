package jigsaw;

import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Handles generic commands common to all games.
 * 
 * 
 */
public class GenericCommandHandler implements CommandHandler {
  
  public Hashtable locations;
  public Protagonist player;
  public Util util;
  public Location loc;
  public String verb = null;
  public String direct_object = null;
  private ResourceBundle res = null;
  
  /**
   * Order matters. falseQuit must run before handleSpecial so the confirmation happens first.
   * handleMovement runs before handleGeneric, so "move.fail" only appears when no exit matches.
   * handleUnhandled always returns true, so this method never returns false.
   */
  public boolean commandHandled(Command c, JigState js) {
    /* Set up shortcut variables for comfort. */
    locations = js.getLocations();
    player = js.getPlayer();
    util = js.getUtil();
    loc = player.getLocation();
    verb = c.getVerb();
    direct_object = c.getDirect_object();

    /* Check to see if the verb is recognized by any of our 
     * handlers.
     */
    if (falseQuit()) {
      // Clearing the verb stops processInput from returning QUIT for a declined quit.
      c.setVerb("");
      return true;
    }
    else if (handleSpecial())
      return true;
    else if (handleInventory())
      return true;
    else if (handleGet())
      return true;
    else if (handlePut())
      return true;
    else if (handleLook())
      return true;
    else if (handleXyzzy())
      return true;
    else if (handleMovement())
      return true;
    else if (handleGeneric())
      return true;
    else if (handleUnhandled())
      return true;
    else
      return false;
    
  }
  
  /**
   * Asks the user if they're perhaps a little too hasty to quit.
   * 
   * @return boolean on whether to false quit or not.
   */  
  public boolean falseQuit () {
    String input;
    
    if (!verb.equals(res.getString("quit")))
      return false;
    
    /* Ask if they really want to quit. */
    util.print(res.getString("quit.msg"));
    
    /* Read the answer. */
    input = util.readInput();
    
    /* If EOF was reached, just quit out. */
    if (input == null) {
      // At EOF this returns false, so handleSpecial claims the verb and the game quits.
      return false;
    }
    
    /* If they answered something other than "yes", it's a 
     * "false quit", so don't let them quit.
     */
    if (!input.equals(res.getString("yes"))) {
      // Any answer other than the exact localized "yes" cancels the quit.
      return true;
    } else
      return false;
  }
  
  /**
   * Handles special or control commands. 
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */
  public boolean handleSpecial () {
    if (verb.equals(res.getString("quit")))
      return true;
    
    return false;
  }
  
  /**
   * Handles command to display the player's inventory.
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */  
  public boolean handleInventory () {
    /* Handle inventory command. */
    if (verb.equals(res.getString("inventory")) 
        || verb.equals(res.getString("inventory.1"))
        || verb.equals(res.getString("inventory.2"))) {
      String s = res.getString("carrying.msg");
      String listing = player.getInventoryListing();
      
      if (listing.equals(""))
        s += res.getString("nothing");
      else 
        s = s + listing + ".";
      
      util.println(s);
      return true;
    }
    return false;
  }
  
  /**
   * Handles movement commands in general and movement between
   * locations in particular.
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */  
  public boolean handleMovement () {
    // move() returns true for an impassable exit too. The cannot-pass message is already printed
    // and locationChanged is false, so the early return below fires.
    if (move(player, verb) == true) {
      /* Update main loc instance. */
      loc = player.getLocation();
      
      /* Display new location. */
      if (!player.getLocationChanged()) {
        return true;
      }

      // Only the first visit shows the full description and items. Returning to a room prints just
      // its name.
      if (player.getLocationChanged() && player.isNewLocation()) {
        player.addLocationToVisited();
        player.resetLocationChanged();
        displayLocation(loc);
      } else { 
        util.println();
        util.println(loc.getName());
      }
      
      return true;
    } 
    return false;
  }
  
  /**
   * Handles commands to "get" or "take" items.
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */
  public boolean handleGet () {
    if (verb.equals(res.getString("get"))
        || verb.equals(res.getString("take"))) {
      Item i;
      
      /* If we're in a LightedLocation and it isn't lit, we
       * just say "it's too dark".
       */
      if (loc instanceof LightedLocation) {
        // A dark LightedLocation refuses every get before the object is even looked up.
        if (!((LightedLocation) loc).isVisible()) {
          util.println(res.getString("get.dark.msg"));
          return true;
        }
      }

      /* Check if the direct object is non-null. */
      if (direct_object == null)
        i = null;
      else 
        i = loc.getItemMatchingAlias(direct_object);

      /* Handle specific cases of direct object parsing. */
      if (direct_object == null)
        util.println(res.getString("get.what"));
      else if (i == null)
        util.println(res.getString("get.not.here"));
      else if (i.isPortable()) {
        // The item moves from the room to the player. Portability is the only check.
        player.addItem(i);
        loc.removeItem(i);
        util.println(res.getString("get.taken"));
      } else {
        util.println(res.getString("get.not.portable"));
      }

      return true;
    }
    return false;
  }
  
  /**
   * Handles commands to "drop" or "put" items.
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */  
  public boolean handlePut () {
    if (verb.equals(res.getString("put")) || verb.equals(res.getString("drop"))) {
      Item i;
      /* Check if the direct object is non-null. */
      if (direct_object == null)
        i = null;
      else 
        i = player.getItemMatchingAlias(direct_object);
      
      /* Handle specific cases of direct object parsing. */
      if (direct_object == null)
        util.println(res.getString("put.what"));
      else if (i == null)
        util.println(res.getString("put.not.have"));
      else {
        loc.addItem(i);
        player.removeItem(i);
        util.println(res.getString("put.dropped"));
      }
      
      return true;
    }
    return false;
  }
  
  /**
   * Handles commands to "look" in general, and "look" at objects
   *  in particular.
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */  
  public boolean handleLook () {
    /* Handle look command. */
    if (verb.equals(res.getString("look")) 
        || verb.equals(res.getString("look.1"))) {
      if (direct_object != null) {
        /* Nothing; defer to next block. */
      } else {
        // Looking with no object shows the room even in a dark LightedLocation. The darkness check
        // below applies only to looking at an object.
        displayLocation(loc);
        return true; /* Return if no direct object. */
      }
    }

    /* Handle examine command.
     * This is a little redundant with the look command.
     */
    if (verb.equals(res.getString("examine")) 
        || verb.equals(res.getString("examine.1")))
      if (direct_object != null) {
        /* Nothing; defer to next block. */
      } else {
        util.println(res.getString("examine.what"));
        return true;
      }
    
    /* Handle search command.
     * This is a little redundant with the look command.
     */
    if (verb.equals(res.getString("search")))
      if (direct_object != null) {
        /* Nothing; defer to next block. */
      } else {
        util.println(res.getString("search.nothing"));
        return true;
      }

    /* Like the look command, this handles lighting. */
    if (verb.equals(res.getString("look"))
        || verb.equals(res.getString("look.1"))
        || verb.equals(res.getString("examine"))
        || verb.equals(res.getString("examine.1"))
        || verb.equals(res.getString("search"))
        ) {
      if (loc instanceof LightedLocation) {
        if (!((LightedLocation) loc).isVisible()) {
          util.println(res.getString("look.dark"));
          return true;
        }
      }
      
      /* Optimism dictates that we first check the location
       * the player's currently in, then check the player's
       * inventory. */
      Item i = loc.getItemMatchingAlias(direct_object);
      if (i == null)
        i = player.getItemMatchingAlias(direct_object);
      
      /* Now that we've checked the location and the player's
       * inventory, check to see if we came up with anything.
       */
      if (i == null)
        util.println(res.getString("look.not.here"));
      else {
        util.println(i.getDescription());
      }
      
      return true;
    }
    return false;
  }
  
  /**
   * Handles the xyzzy keywords. 
   * 
   * @return True if this handler found a known command, 
   * false otherwise.
   */  
  public boolean handleXyzzy () {
    /* Handle XYZZY. */
    if (util.isVerbInList(verb, res.getString("xyzzy.commands"))) {
      util.println(res.getString("xyzzy.fool"));
      return true;
    }
    return false;
  }
  
  /**
   * This is a "catch-all" for command that require
   * nothing more than a canned message to handle
   * them.
   * 
   * @return true if this handler found a known command, 
   * false otherwise.
   */  
  public boolean handleGeneric () {
    /* Handle wait */
    if (verb.equals(res.getString("wait"))) {
      util.println(res.getString("wait.msg"));
      return true;
    }
    /* Handle movement commands */
    if (util.isVerbInList(verb, res.getString("movement.commands"))) {
      util.println(res.getString("move.fail"));
      return true;
    }
    return false;
  }
  
  /**
   * This is a "catch-all" for any in-context command that
   * hasn't been handled by the game-specific handler.
   * 
   * @return true
   */  
  public boolean handleUnhandled () {
    util.println(res.getString("i.dont.understand"));
    return true;
  }
  
  /**
   * "Moves" the player in a particular direction.
   * 
   * @param p Protagonist to move.
   * @param direction Direction to move.
   * @return True if the direction was handled as movement,
   * even when the exit could not be passed.
   */
  public boolean move(Protagonist p, String direction) {
    /* Does the exit exist? */
    Exit e = p.getLocation().getExitMatchingAlias(direction);
    // No exit means the verb is not movement, so later handlers get a chance at it.
    if (e == null)
      return false;
    
    if (!e.canPass()) {
      util.println(res.getString(e.getCannotPassMessageKey()));
      // Clears locationChanged so handleMovement skips the room display.
      p.setLocationChanged(false);
      return true;
    }
    /* Set the new location to the location the exit points to. */
    Location new_loc = e.getLocation();
    // A null destination returns false, and the command falls through to handleGeneric.
    if (new_loc == null)
      return false;
    
    p.setLocation(new_loc);
    p.setLocationChanged(true);
    return true;
  }
  
  public void displayLocation (Location l) {
    util.println();
    util.println(l.getName());
    // The long description is indented five spaces under the room name.
    util.println("     " + l.getLong());
    String listing = l.getItemListing();
    if (!listing.equals(""))
      util.println(res.getString("items.here") + listing + ".");
  }

  /**
   * Creates a generic command handler.
   *
   */
  public GenericCommandHandler (ResourceBundle res) {
    this.res = res;
  }
}
