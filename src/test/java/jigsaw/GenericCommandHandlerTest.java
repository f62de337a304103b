/*
 * Builds a small world by hand: a Util, a Protagonist inside a JigState, and three items with
 * different flags. Each typed line goes through util.parseInput to
 * GenericCommandHandler.commandHandled, and the test compares what was printed. setUp sends
 * System.out to a shared buffer and tearDown restores it. place must run before a command names an
 * item, since it also sets the player's location.
 */
package jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Builds a small world as a game does and hands it parsed commands.
 */
public class GenericCommandHandlerTest {

  private final PrintStream stdout = System.out;
  private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
  private Util util;
  private ResourceBundle res;
  private Item lamp, desk, wall;
  private Protagonist player;
  private JigState js;
  private GenericCommandHandler handler;

  @Before
  public void setUp() {
    System.setOut(new PrintStream(buffer, true));
    util = new Util();
    res = util.getRes();
    lamp = new Item("lamp", "lamp");
    lamp.addDescription("default", "A brass lamp.");
    desk = new Item("desk", "desk");
    // The desk stays listed in the room, but taking it gives get.not.portable.
    desk.setPortable(false);
    wall = new Item("wall", "wall");
    // As scenery, the wall is left out of the room's item listing yet can still be examined.
    wall.setScenery(true);
    wall.addDescription("default", "Cold stone.");
    player = new Protagonist();
    js = new JigState(new Hashtable(), player, util);
    handler = new GenericCommandHandler(res);
  }

  @After
  public void tearDown() {
    System.setOut(stdout);
  }

  private void place(Location room) {
    room.addItem(lamp);
    room.addItem(desk);
    room.addItem(wall);
    player.setLocation(room);
  }

  /**
   * Hands the handler one typed line and returns what it printed, on one line.
   */
  private String type(String line) {
    // The buffer is cleared first, so the result holds only this command's output.
    buffer.reset();
    handler.commandHandled(util.parseInput(line), js);
    return buffer.toString().replaceAll("\\s+", " ").trim();
  }

  @Test
  public void itemsAreTakenDroppedAndExamined() {
    place(new Location("hall", "Hall", "A hall."));
    // The listing names the lamp and desk only; the scenery wall is not shown.
    assertEquals("Hall A hall. " + res.getString("items.here") + "lamp, desk.", type("look"));
    assertEquals(res.getString("get.taken"), type("take lamp"));
    assertEquals("Hall A hall. " + res.getString("items.here") + "desk.", type("look"));
    assertEquals(res.getString("carrying.msg") + "lamp.", type("inventory"));
    assertEquals("A brass lamp.", type("examine lamp"));
    assertEquals(res.getString("get.not.portable"), type("take desk"));
    assertEquals(res.getString("put.dropped"), type("drop lamp"));
    assertEquals(res.getString("carrying.msg") + res.getString("nothing"), type("inventory"));
    // After the drop, the lamp lies in the room again, so it can still be examined there.
    assertEquals("A brass lamp.", type("examine lamp"));
    assertEquals("Cold stone.", type("examine wall"));
  }

  @Test
  public void aDarkRoomHidesItsItemsUntilLit() {
    LightedLocation cellar = new LightedLocation("cellar", "Cellar", "A cellar.", res);
    place(cellar);
    cellar.lightOff();
    String dark = type("look");
    assertEquals(res.getString("darkness.name") + " " + res.getString("darkness.desc"), dark);
    // In the dark the item line is missing entirely, not merely empty.
    assertFalse(dark.contains(res.getString("items.here").trim()));
    assertEquals(res.getString("get.dark.msg"), type("get lamp"));
    assertEquals(res.getString("look.dark"), type("look lamp"));
    cellar.lightOn();
    assertEquals(res.getString("get.taken"), type("get lamp"));
    // The bare listing has no closing period, unlike the "lamp." in the inventory reply.
    assertEquals("lamp", player.getInventoryListing());
  }

  @Test
  public void printlnBreaksBetweenWordsAndCutsLongWords() {
    Util narrow = new Util(10, Locale.ENGLISH);
    narrow.println("hello big world again");
    narrow.println("abcdefghijklmno");
    String n = System.lineSeparator();
    // With width 10, "hello big" (9 characters) fits, but adding " world" would make 15, so the
    // line breaks there. The 15-letter word has no space, so it is cut after 10 characters.
    assertEquals("hello big" + n + "world" + n + "again" + n + "abcdefghij" + n + "klmno" + n, buffer.toString());
  }
}
