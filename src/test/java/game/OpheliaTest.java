/*
 * Plays Ophelia.main end to end by swapping System.in for a scripted byte stream and System.out
 * for a buffer. It then checks the printed text against strings read from the game.Ophelia and
 * jigsaw.Jigsaw bundles, so the tests follow any change of wording there. play puts both streams
 * back in a finally block, so a failing run cannot leave later tests reading the script.
 * assertInOrder and count both work on play's whitespace-flattened output. The ten-second timeouts
 * turn a script that never ends the game into a failure rather than a hang.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Plays the game through Ophelia.main, as a player would, on scripted input.
 */
public class OpheliaTest {

  private final ResourceBundle game = ResourceBundle.getBundle("game.Ophelia");
  private final ResourceBundle jig = ResourceBundle.getBundle("jigsaw.Jigsaw");

  /**
   * Runs the game on the given input and returns what it printed, with every run of
   * white space made one space, so that wrapped lines read as they were written.
   */
  static String play(String input, String... args) {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    try {
      // The script ends where the input ends, so a game still asking for a command then sees end
      // of input.
      System.setIn(new ByteArrayInputStream(input.getBytes()));
      System.setOut(new PrintStream(buffer, true));
      Ophelia.main(args);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    // Leading and trailing breaks also become one space, which is why the endings checked below
    // carry a trailing space.
    return buffer.toString().replaceAll("\\s+", " ");
  }

  /**
   * Asserts that each text appears in the output after the one before it.
   */
  static void assertInOrder(String output, String... texts) {
    int from = 0;
    for (String text : texts) {
      // Only the ends are trimmed, so a bundle text with a double space or line break inside would
      // never match the flattened output.
      int at = output.indexOf(text.trim(), from);
      assertTrue("\"" + text + "\" after position " + from + " in: " + output, at >= 0);
      // Searching from just past the last match makes repeated texts, such as the same room twice,
      // each need their own occurrence.
      from = at + text.trim().length();
    }
  }

  private String room(String id) {
    // The full view of a room, name then description, as shown on a first visit or a look.
    return game.getString(id + ".name") + " " + game.getString(id + ".desc");
  }

  private static int count(String output, String text) {
    // Pattern.quote matches the text literally, and limit -1 keeps trailing empty pieces, so
    // "a,b,a" split on "a" gives three pieces and a count of two.
    return output.split(Pattern.quote(text), -1).length - 1;
  }

  @Test(timeout = 10000)
  public void startShowsIntroTitleFirstRoomAndThanks() {
    String output = play("quit\nyes\n");
    assertInOrder(output, game.getString("intro"), game.getString("title"),
        room("ophelia's_room"), jig.getString("quit.msg"), game.getString("thankyou"));
    // The run with the argument "fr" must print exactly the same text as the run without it.
    assertEquals(output, play("quit\nyes\n", "fr"));
  }

  @Test(timeout = 10000)
  public void movingShowsAFirstVisitInFullAndAReturnByName() {
    String output = play("e\nwest\ngo east\nmove west\nquit\nyes\n");
    assertEquals(1, count(output, room("sewing_closet")));
    // The closet's name appears twice: once inside its full view on the first visit, and once
    // alone on the later return.
    assertEquals(2, count(output, game.getString("sewing_closet.name")));
    assertEquals(1, count(output, room("ophelia's_room")));
    // The start room's name appears three times: the opening full view, plus two returns shown by
    // name only.
    assertEquals(3, count(output, game.getString("ophelia's_room.name")));
  }

  @Test(timeout = 10000)
  public void falseMissingAndClosedExitsKeepThePlayerUntilOpened() {
    // w from the west end and up from there fail without moving. s from the central hallway fails
    // until open is typed.
    String output = play("s\nw\nlook\nup\ne\ne\ns\nlook\nopen\ns\nquit\nyes\n");
    assertInOrder(output, room("end_of_hallway_west"), jig.getString("exit.cannot.pass"),
        room("end_of_hallway_west"), jig.getString("move.fail"), room("hallway_central"),
        jig.getString("exit.cannot.pass.closed"), room("hallway_central"),
        game.getString("open.succeed"), room("hallway_south"));
  }

  @Test(timeout = 10000)
  public void hiddenRoomsAnswerTheirOwnWordsAndAnAnswerWins() {
    String scored = "(" + game.getString("score.increment.msg") + "1 " + game.getString("point") + ".)";
    // The script has no quit, so the run ends on the answer "portnoy". "death" is not understood
    // in this room.
    String output = play("s\ne\ne\nopen\ns\ns\ns\ndeath\nportnoy\nlook\n");
    assertInOrder(output, room("character_room"), jig.getString("i.dont.understand"),
        game.getString("character.portnoy"));
    assertTrue(output.endsWith(scored + " " + game.getString("thankyou") + " "));
    output = play("s\ne\ne\nopen\ns\ns\ns\nn\nw\nportnoy\n");
    assertInOrder(output, room("story_arc_room"), game.getString("story_arc.portnoy"), scored);
  }

  @Test(timeout = 10000)
  public void genericVerbsWithNothingToActOn() {
    String output = play("look\nexamine\nsearch\nlook lamp\ninventory\nget\nget lamp\n"
        + "drop\ndrop lamp\nwait\nxyzzy\nfrobnicate\nquit\nyes\n");
    // Only the opening view and the bare look show the room; none of the other commands print it
    // again.
    assertEquals(2, count(output, room("ophelia's_room")));
    assertInOrder(output, room("ophelia's_room"), room("ophelia's_room"),
        jig.getString("examine.what"), jig.getString("search.nothing"),
        jig.getString("look.not.here"), jig.getString("carrying.msg") + jig.getString("nothing"),
        jig.getString("get.what"), jig.getString("get.not.here"), jig.getString("put.what"),
        jig.getString("put.not.have"), jig.getString("wait.msg"), jig.getString("xyzzy.fool"),
        jig.getString("i.dont.understand"));
  }

  @Test(timeout = 10000)
  public void quitAsksAndEndOfInputEndsTheGame() {
    String thanks = game.getString("thankyou");
    String output = play("quit\nno\nlook\nquit\nyes\n");
    // The first quit is answered "no", so play goes on until the second quit.
    assertEquals(2, count(output, jig.getString("quit.msg").trim()));
    assertInOrder(output, jig.getString("quit.msg"), room("ophelia's_room"), jig.getString("quit.msg"), thanks);
    // A quit followed by end of input, or no input at all, still ends with the thanks.
    assertTrue(play("quit\n").endsWith(thanks + " "));
    assertTrue(play("").endsWith(thanks + " "));
  }
}
