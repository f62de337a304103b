package jigsaw;

/**
 * A generic command handler interface
 * 
 * 
 */
public interface CommandHandler {
  /**
   * Takes the parsed command and a neutral repository
   * that should contain everything the caller needs, and
   * then handles that command and returns true IFF it 
   * handled that command.
   */
  public boolean commandHandled(Command c, JigState js);
}
