package game;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import jigsaw.CloseableExit;
import jigsaw.Command;
import jigsaw.CommandHandler;
import jigsaw.Exit;
import jigsaw.GenericCommandHandler;
import jigsaw.JigGame;
import jigsaw.JigState;
import jigsaw.Location;
import jigsaw.Protagonist;
import jigsaw.Util;

/**
 * A text-based game.
 * This is Ophelia's side of the story.
 * 
 */
public class Ophelia implements JigGame {

  /* Flow control variables for processInput. */
  static final int QUIT    = -1;
  /**
   * Flow signals returned by processInput. doLoop stops on QUIT and keeps reading on any other
   * value.
   */
  static final int NOTHING =  0;

  /* Data Structures */
  Hashtable rooms;
  Protagonist player;
  Util util;
  CommandHandler genericHandler;
  CommandHandler gameHandler;
  JigState js;

  /* Score */
  int score = 0;
  /**
   * doLoop ends as soon as score reaches this value, so a single point is enough to finish the
   * game.
   */
  final int MAX_SCORE = 1;
  
  /* To get message strings for localization */
  ResourceBundle res;
  
  /**
   * Exactly one argument is taken as a language code with no country. Zero arguments, or more than
   * one, fall back to the default locale.
   */
  public static void main(String args[]) {
    Locale locale = null;

    /* If a language is set, then use it.  Otherwise attempt
     * to use the default local for this OS/hardware.
     */
    if (args.length == 1)
      locale = new Locale(args[0],"");
    else
      locale = Locale.getDefault();

    /* Create the game object */
    Ophelia game = new Ophelia(locale);

    /* Standard Main() */
    game.doInit();
    game.doLoop();
    game.doFinalize();
  }

  public void doInit () {
    String s;

    /* Print the intro message. */
    util.println();
    s = res.getString("intro");
    util.println(s);

    /* Print the title. */
    util.println();
    s = res.getString("title");
    util.println(s);

    /* Display initial room description. */
    player.addLocationToVisited();
    // The starting room is marked visited before anything else. A synthetic look command then goes
    // straight to the generic handler and prints the full description. Its verb comes from util's
    // bundle, the same bundle that handler compares against.
    Command c = new Command();
    c.setVerb(util.getRes().getString("look"));
    genericHandler.commandHandled(c,js);
  }
  
  /**
   * Create the rooms needed for this game.
   */
  public void setupRooms () {
    /**************************/
    /* Create the LOCATIONS
    /**************************/
    createRoom("ophelia's_room");
    // Every room is created before any exit, because each createExit call looks up both of its
    // ends by id in rooms. Each id also needs "<id>.name" and "<id>.desc" keys in the game bundle,
    // or getString throws MissingResourceException.
    createRoom("sewing_closet");
    createRoom("end_of_hallway_west");
    createRoom("hallway_west");
    createRoom("linen_closet");
    createRoom("hallway_central");
    createRoom("hallway_east");
    createRoom("end_of_hallway_east");
    createRoom("hallway_north");
    createRoom("hallway_south");
    createRoom("end_of_hallway_south");
    createRoom("privy");
    createRoom("broom_closet");
    createRoom("3to4_stairs");
    createRoom("2to3_stairs");
    // Destination of every false exit. It has no exits of its own, and no exit into it can be
    // passed.
    createRoom("nowhere");

    /* Hidden locations */
    createRoom("plot_room");
    createRoom("setting_room");
    createRoom("theme_room");
    createRoom("story_arc_room");
    createRoom("character_room");

    /***********************************/
    /* Create and assign Ophelia's room
    /* exits.
    /***********************************/
    createExit("ophelia's_room_to_sewing_closet", "east");
    // Exit ids take the form "<from>_to_<to>" and are split at the first "_to_". No room id used
    // on the from side may contain "_to_".
    createExit("ophelia's_room_to_end_of_hallway_west", "south");
    
    /***********************************/
    /* Create and assign Sewing room exits.
    /***********************************/
    createExit("sewing_closet_to_ophelia's_room", "west");
    
    /***********************************/
    /* Create and assign End of Hallway West
    /* exits.
    /***********************************/
    createExit("end_of_hallway_west_to_ophelia's_room", "north");
    createExit("end_of_hallway_west_to_hallway_west", "east");
    createExit("end_of_hallway_west_to_linen_closet", "south");
    // A false exit makes the direction word count as movement. It prints the cannot-pass message
    // instead of falling through to the generic "move.fail" reply.
    createFalseExit("end_of_hallway_west_to_nowhere", "west");
    
    /***********************************/
    /* Create and assign Linen
    /* exits.
    /***********************************/
    createExit("linen_closet_to_end_of_hallway_west", "north");
    
    /***********************************/
    /* Create and assign Hallway West
    /* exits.
    /***********************************/
    createFalseExit("hallway_west_to_nowhere", "north");
    createExit("hallway_west_to_hallway_central", "east");
    // This id is shared with the north exit above. Only the direction aliases tell the two exits
    // apart.
    createFalseExit("hallway_west_to_nowhere", "south");
    createExit("hallway_west_to_end_of_hallway_west", "west");
    
    /***********************************/
    /* Create and assign Hallway Central
    /* exits.
    /***********************************/
    createExit("hallway_central_to_hallway_north", "north");
    createExit("hallway_central_to_hallway_east", "east");
    /* Passage south is initially closed */
    createCloseableExit("hallway_central_to_hallway_south", "south");
    createExit("hallway_central_to_hallway_west", "west");

    /***********************************/
    /* Create and assign Hallway North
    /* exits.
    /***********************************/
    createFalseExit("hallway_north_to_nowhere", "north");
    createFalseExit("hallway_north_to_nowhere", "east");
    createExit("hallway_north_to_hallway_central", "south");
    createExit("hallway_north_to_privy", "west");

    /***********************************/
    /* Create and assign Privy
    /* exits.
    /***********************************/
    createExit("privy_to_hallway_north", "east");
   
    /***********************************/
    /* Create and assign Hallway East
    /* exits.
    /***********************************/
    createFalseExit("hallway_east_to_nowhere", "north");
    createExit("hallway_east_to_end_of_hallway_east", "east");
    createExit("hallway_east_to_broom_closet", "south");
    createExit("hallway_east_to_hallway_central", "west");
    
    /***********************************/
    /* Create and assign Broom Closet
    /* exits.
    /***********************************/
    createExit("broom_closet_to_hallway_east", "north");
    
    /***********************************/
    /* Create and assign End of Hallway East
    /* exits.
    /***********************************/
    createFalseExit("end_of_hallway_east_to_nowhere", "north");
    createFalseExit("end_of_hallway_east_to_nowhere", "east");
    createFalseExit("end_of_hallway_east_to_nowhere", "south");
    createExit("end_of_hallway_east_to_hallway_east", "west"); 
   
    /***********************************/
    /* Create and assign Hallway South
    /* exits.
    /***********************************/
    createExit("hallway_south_to_hallway_central", "north");
    createExit("hallway_south_to_plot_room", "east");
    createExit("hallway_south_to_end_of_hallway_south", "south");
    createExit("hallway_south_to_setting_room", "west");
    createExit("hallway_south_to_2to3_stairs", "down");
    // The "up" and "down" directions need their own "up", "up.1", "down" and "down.1" keys in
    // util's bundle.
    createExit("hallway_south_to_3to4_stairs", "up");
    
    /***********************************/
    /* Plot Room Exits
    /***********************************/
    createExit("plot_room_to_hallway_south", "west");
    /***********************************/
    /* Setting Room Exits
    /***********************************/
    createExit("setting_room_to_hallway_south", "east");
    
    /***********************************/
    /* Create and assign Stairs.
    /***********************************/
    createExit("2to3_stairs_to_hallway_south", "up");
    createFalseExit("2to3_stairs_to_nowhere", "down");
    createFalseExit("3to4_stairs_to_nowhere", "up");
    createExit("3to4_stairs_to_hallway_south", "down");
    
    /***********************************/
    /* Create and assign End of Hallway South
    /* exits.
    /***********************************/
    createExit("end_of_hallway_south_to_hallway_south", "north");
    createExit("end_of_hallway_south_to_theme_room", "east");
    createExit("end_of_hallway_south_to_character_room", "south");
    createExit("end_of_hallway_south_to_story_arc_room", "west");
   
    /***********************************/
    /* Create and assign Character Room
    /* exits.
    /***********************************/
    createExit("character_room_to_end_of_hallway_south", "north");
    
    /***********************************/
    /* Create and assign Theme Room
    /* exits.
    /***********************************/
    createExit("theme_room_to_end_of_hallway_south", "west");
    
    /***********************************/
    /* Create and assign Story Arc Room
    /* exits.
    /***********************************/
    createExit("story_arc_room_to_end_of_hallway_south", "east");

  }
  
  /**
   * Creates the protagonist
   */
  public void setupProtagonist() {
    player = new Protagonist();
    // The start room must already be in rooms. An unknown id would leave the player at a null
    // location.
    player.setLocation((Location)rooms.get("ophelia's_room"));
  }
  
  /**
   * The main game loop.
   */
  public void doLoop () {
    // NOTHING keeps the loop going until processInput returns QUIT or the score check sets it.
    int flow = NOTHING;
    
    // Loop until the user quits or wins.
    while (flow != QUIT) {
      // Retrieve and process input
      util.println();
      util.print("> ");
      String line = util.readInput();
      // End of input quits. Every other line, including one that parses to no verb, goes through
      // processInput.
      flow = (line == null) ? QUIT : processInput(util.parseInput(line));
      
      // Check if game over
      if (score >= MAX_SCORE) {
        // Winning ends the loop right after the command that scored, without the quit
        // confirmation.
        flow = QUIT;
      }
    }
  }
  
  /**
   * The id is both the Hashtable key and the prefix for the name and description keys in the game
   * bundle.
   */
  private void createRoom(String id) {
    Location L = new Location(id, res.getString(id + ".name"), 
        res.getString(id + ".desc"));
    rooms.put(id,L);
  }
  
  /**
   * Adds to the from room an exit whose destination is the to room. Both rooms must already exist
   * in rooms.
   */
  private void createExit(String id, String direction) {
    String room1_id, room2_id;
    
    int start, end, start2, end2;
    
    /* Split the exit id, which is in the form "room_to_room",
     * into the two room ids.  */
    start = 0;
    // Example: for "end_of_hallway_west_to_linen_closet", end is 19 and start2 is 23, giving
    // "end_of_hallway_west" and "linen_closet". With no "_to_", end is -1 and substring throws
    // StringIndexOutOfBoundsException.
    end = id.indexOf("_to_");
    start2 = end+4;
    end2 = id.length();
    room1_id = id.substring(start,end);
    room2_id = id.substring(start2,end2);
    
    /* First, find the rooms from the hash table. */
    Location from_room, to_room;
    // Hashtable.get returns null for an unknown id. A null from_room throws NullPointerException
    // at addExit. A null to_room gives an exit that move() does not treat as movement.
    from_room = (Location)rooms.get(room1_id);
    to_room = (Location)rooms.get(room2_id);
    
    /* The aliases for this exit are the localized
     * words for the direction.
     */
    String alias  = util.getRes().getString(direction);
    String alias2 = util.getRes().getString(direction + ".1");
    
    /* Create the exit. */
    Exit e = new Exit(to_room, id, alias, alias2);

    /* ...and add the exit to the room */
    from_room.addExit(e);
  }
  
  /**
   * Same id splitting and lookup as createExit, but the exit is marked impassable.
   */
  private void createFalseExit(String id, String direction) {
    /* Create an exit that cannot be passed. */
    String room1_id, room2_id;
    
    int start, end, start2, end2;
    
    start = 0;
    end = id.indexOf("_to_");
    start2 = end+4;
    end2 = id.length();
    room1_id = id.substring(start,end);
    room2_id = id.substring(start2,end2);
    
    Location from_room, to_room;
    from_room = (Location)rooms.get(room1_id);
    to_room = (Location)rooms.get(room2_id);
    
    String alias  = util.getRes().getString(direction);
    String alias2 = util.getRes().getString(direction + ".1");
    
    Exit e = new Exit(to_room, id, alias, alias2);
    // move() checks canPass first, so this exit prints the "exit.cannot.pass" message and the
    // player stays put.
    e.setPassable(false);

    from_room.addExit(e);
  }
  
  /**
   * No setPassable call is needed here, because CloseableExit decides canPass from its own open or
   * closed state.
   */
  private void createCloseableExit(String id, String direction) {
    /* Like above, but creates a CloseableExit that can be
     * opened and closed.
     */
    String room1_id, room2_id;
    
    int start, end, start2, end2;
    
    start = 0;
    end = id.indexOf("_to_");
    start2 = end+4;
    end2 = id.length();
    room1_id = id.substring(start,end);
    room2_id = id.substring(start2,end2);
    
    Location from_room, to_room;
    from_room = (Location)rooms.get(room1_id);
    to_room = (Location)rooms.get(room2_id);
    
    String alias  = util.getRes().getString(direction);
    String alias2 = util.getRes().getString(direction + ".1");
    
    CloseableExit e = new CloseableExit(to_room, id, alias, alias2);

    from_room.addExit(e);
  }
  
  /**
   * Processes the line of input read from the player.
   * 
   * @param c Command to process.
   * @return Control flow signal.
   */
  public int processInput (Command c) {
    
    // A command with no verb reaches neither handler and never quits.
    if (c.getVerb() == null)
      return NOTHING;

    boolean handled = false;
    // The game handler runs first, so its verbs take priority over the generic ones. The generic
    // handler's chain always ends in handleUnhandled, which returns true.
    handled = gameHandler.commandHandled(c,js);
    
    if (!handled)
      handled = genericHandler.commandHandled(c,js);
    
    // The quit check runs after the handlers on purpose. When the player declines the
    // confirmation, falseQuit clears the verb to "", this comparison fails and the game goes on. A
    // confirmed quit, or EOF at the prompt, leaves the verb unchanged.
    if (c.getVerb().equals(util.getRes().getString("quit")))
      return QUIT;
    
    return NOTHING;
  }
  
  /**
   * Increments the score and prints the message traditionally
   * used in adventure games.
   * 
   * @param points Points to increment.
   */
  public void incrementScore (int points) {
    /* Modify score. */
    score += points;
    
    /* Find the correct string to use (point vs points). */
    String p;
    // Only exactly 1 takes the singular word. Zero and negative amounts take the plural.
    if (points == 1)
      p = res.getString("point");
    else
      p = res.getString("points");
    
    // With points = 2 this prints "(" + the increment message + "2 " + the plural word + ".)".
    util.println("(" + res.getString("score.increment.msg")+points+" "+p+".)");
  }
  
  public void doFinalize() {
    /* Print the highly original final message. */
    util.println();
    util.println(res.getString("thankyou"));
  }
  
  /**
   * The inner class reads Ophelia's game bundle through res. Its verbs are compared against fixed
   * English literals, so they do not follow the locale.
   */
  class GameCommandHandler implements CommandHandler {
    public Hashtable locations;
    public Protagonist player;
    public Util util;
    public Location loc;
    public String verb = null;
    public String direct_object = null;
    
    /**
     * All fields are refreshed from js on every call, because the player's location changes
     * between commands.
     */
    public boolean commandHandled(Command c, JigState js) {
      locations = js.getLocations();
      player = js.getPlayer();
      util = js.getUtil();
      loc = player.getLocation();
      verb = c.getVerb();
      direct_object = c.getDirect_object();

      if (handleGame())
        return true;
      else
        return false;
    }
    public boolean handleGame () {
      String loc_id = loc.getId();
      // Strips the last five characters whenever "_room" appears anywhere in the id. This assumes
      // the suffix sits at the end, which holds for every hidden room; for example,
      // "story_arc_room" becomes "story_arc".
      String loc_id_basic = "";
      
      /* Find loc_id_basic by removing the _room part. */
      if (loc_id.indexOf("_room") != -1)
        loc_id_basic = 
          loc_id.substring(0, loc_id.length()-5);
      
      /* Opening in the central hallway opens the passage south. */
      if (verb.equals("open") && loc_id.equals("hallway_central")) {
        // Relies on one of the localized aliases of the south exit being exactly "south". Opening
        // an already open passage leaves it open and prints the success message again.
        if (!((CloseableExit)loc.getExitMatchingAlias("south")).open())
          System.out.println("ERROR: could not open");
        else
          util.println(res.getString("open.succeed"));
        return true;
      }
      
      /* Handle the hidden rooms. */
      if ((loc_id.equals("plot_room") 
          && (
              verb.equals("escape")
              ||
              verb.equals("explore")
              ||
              verb.equals("investigate")
              ||
              verb.equals("live")
              )
      ) ||
      (loc_id.equals("setting_room") 
          && (
              verb.equals("elsinore")
              ||
              verb.equals("castle")
              ||
              verb.equals("brook")
              )
      ) ||
      (loc_id.equals("character_room") 
          && (
              verb.equals("ophelia")
              ||
              verb.equals("gertrude")
              ||
              verb.equals("hamlet")
              ||
              verb.equals("polonius")
              ||
              verb.equals("claudius")
              ||
              verb.equals("laertes")
              ||
              verb.equals("portnoy")
              ||
              verb.equals("fuchsia")
              )
      ) ||
      (loc_id.equals("theme_room") 
          && (
              verb.equals("death")
              ||
              verb.equals("disapproving")
              ||
              verb.equals("empowerment")
              ||
              verb.equals("disappointing")
              )
      ) ||
      (loc_id.equals("story_arc_room") 
          && (
              verb.equals("portnoy")
              ||
              verb.equals("despair")
              ||
              verb.equals("diary")
              ||
              verb.equals("penpal")
              )
      ) 
      ) {
      
          /* They've given the correct commands for these hidden rooms. */
        String msg_key = loc_id_basic+"."+verb;
        // Example: "portnoy" in story_arc_room looks up "story_arc.portnoy", while in
        // character_room it looks up "character.portnoy". A missing key throws
        // MissingResourceException.
        util.println(res.getString(msg_key));
        // A correct answer scores, so doLoop's win check ends the game.
        incrementScore(1);
        return true;
      }
      
      // Returning false lets the generic handler take the command.
      return false;
    }

    public GameCommandHandler() {}
  }
    
  /**
   * Construction order matters. createRoom needs res, createExit needs util, setupProtagonist
   * needs the rooms, and JigState needs the player.
   */
  private Ophelia(Locale l) {
    /* Load the resource bundle for this locale. */
    try {
      // A missing bundle ends the process with status 1 before any other setup.
      res = ResourceBundle.getBundle("game.Ophelia", l);
    } catch (MissingResourceException mre) {
      System.out.println("ERROR: Could not open the resource file for the given locale.");
      System.exit(1);
    }
    
    /* Create the utility object. */
    util = new Util(80,l);
    
    /* Create rooms and initialize storage */
    rooms = new Hashtable();
    // Fills rooms and attaches all exits. The rooms table must exist before this call.
    setupRooms();
    
    /* Set up the player */
    setupProtagonist();

    /* Create generic game state info */
    js = new JigState(rooms,player,util);

    /* Create command handlers */
    genericHandler = new GenericCommandHandler(util.getRes());
    gameHandler = new GameCommandHandler();
  }
}
