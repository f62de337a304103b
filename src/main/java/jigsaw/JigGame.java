package jigsaw;

/**
 * The core methods used to start a jigsaw game.
 * 
 * 
 */
public interface JigGame {

  /* Game flow control variables. */
  static final int QUIT    = -1;
  /**
   * Ophelia declares its own QUIT and NOTHING with these same values.
   */
  static final int NOTHING =  0;
  static final int MOVED   =  1;

  /* Main Methods */

  /* Sets up the game before the main loop runs. */
  void doInit ();

  /* Runs the main input loop. */
  void doLoop ();

  /* Finishes the game after the main loop ends. */
  void doFinalize ();
}
