package jigsaw;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Representation of a game exit from a room.
 * 
 * 
 */
public class Exit {

  /**
   * The Exit(...) constructors with a destination set id, aliases and descriptions themselves.
   * These initializers are only relied on by the no-argument constructor.
   */
  private String id = "";
  private Vector aliases = new Vector();
  private Hashtable descriptions = new Hashtable();
  /**
   * This is the destination the exit leads to, not the room that holds it. A null value makes
   * move() return false.
   */
  private Location location = null;
  private boolean passable = true;
  
  /**
   * Adds an alias to this exit.  For example, an exit
   * leading north might also be listed by the aliases
   * "n" and "north".
   * 
   * @param alias Alias to add to this exit.
   */
  public void addAlias (String alias) {
    aliases.addElement(alias);
  }
  
  /**
   * Does this exit match the given alias?
   * 
   * @param alias Alias to check.
   * @return Returns true if this exit matches the alias,
   *         false otherwise.
   */
  public boolean matchesAlias (String alias) {
    Iterator i = aliases.listIterator();
    
    while (i.hasNext()) {
      String a = (String) i.next();
      // The argument must not be null or equals throws NullPointerException. A null stored alias
      // never matches.
      if (alias.equals(a))
        return true;
    }
    
    return false;
  }
  
  /**
   * Set's this exit's pointer to the associated location.
   * This always happens if the exit is associated with a room.
   * 
   * @param l The location to associate with this exit.
   */
  public void setLocation (Location l) {
    location = l;
  }
  
  /**
   * Has no effect on a CloseableExit, because CloseableExit overrides canPass.
   */
  public void setPassable (boolean flag) {
    passable = flag;
  }
  
  /**
   * Returns true if this exit is passable, false otherwise.
   * 
   * @return Boolean for passability of this exit.
   */
  public boolean canPass () {
    return passable;
  }
  
  /**
   * Returns the location this exit leads to.
   * 
   * @return The location pointed to by this exit.
   */
  public Location getLocation () {
    return location;
  }
  
  /**
   * Gets the unique id for this exit.  If no id has been 
   * explicitly set, the default value is the empty string. 
   * 
   * @return The id of this exit, or an empty string if
   * no id was explicitly set.
   */
  public String getId() {
    return id;
  }
  
  /**
   * Gets the key that is used to determine the message that
   * will be printed when the player tries to use this exit
   * when it is not passable. Subclasses may override this.
   * It is only relevant when the exit is not passable.
   * 
   * @return A message key value for this exit when it is not 
   *         passable.
   */
  public String getCannotPassMessageKey () {
    return "exit.cannot.pass";
  }
  
  /**
   * Aliases are stored in argument order, and any of them matches in matchesAlias.
   */
  public Exit(Location dest, String id, String alias, String alias2, String alias3, String alias4) {
    this.location = dest;
    this.id = id;
    this.aliases = new Vector();
    this.descriptions = new Hashtable();
    aliases.addElement(alias);
    aliases.addElement(alias2);
    aliases.addElement(alias3);
    aliases.addElement(alias4);
  }
  
  public Exit(Location dest, String id, String alias, String alias2, String alias3) {
    this.location = dest;
    this.id = id;
    this.aliases = new Vector();
    this.descriptions = new Hashtable();
    aliases.addElement(alias);
    aliases.addElement(alias2);
    aliases.addElement(alias3);
  }
  
  public Exit(Location dest, String id, String alias, String alias2) {
    this.location = dest;
    this.id = id;
    this.aliases = new Vector();
    this.descriptions = new Hashtable();
    aliases.addElement(alias);
    aliases.addElement(alias2);
  }
  
  public Exit(Location dest, String id, String alias) {
    this.aliases = new Vector();
    this.id = id;
    this.descriptions = new Hashtable();
    aliases.addElement(alias);
    this.location = dest;
  }
  
  /**
   * Leaves id as "", no aliases and a null destination. Such an exit never matches a direction,
   * and move() treats a null destination as not movement.
   */
  public Exit() {
  }
}
