/*
 * Checks start-up behaviour from the menu: each room opens and returns, leaving room 3 with key -7
 * releases the bath tub image, the quit question answered No stays in the game, and the arrow and
 * select keys drive an on-screen cursor. It also checks that a failed clip load evicts cached
 * frames, and that Button.openConnection reaches a local HTTP server and rejects an empty or null
 * URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nokia.mid.ui.DeviceControl;
import com.renderedideas.platform.Dictionary;
import com.renderedideas.platform.Frame;
import com.renderedideas.platform.Phone;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class StartTest {

    @Before
    public void menu() {
        Game.menu();
    }

    @Test
    public void theMenuOpensEachRoomAndBackReturns() {
        assertNotNull(GameImages.birthdayBgImage);
        // The game asks for light level 100 on start, which the device class records.
        assertEquals(100, DeviceControl.lightLevel);
        // Each entry is {x, y, room} for one menu button.
        int[][] rooms = {{Game.right, Game.row(0.6f), 2}, {Game.right, Game.row(0.4f), 3}, {Game.right, Game.row(0.8f), 4}, {Game.right, Game.row(0.2f), 5}, {Game.left, Game.row(0.4f), 6}};
        for (int[] room : rooms) {
            Game.open(room[0], room[1], room[2]);
            Game.back();
        }
        Game.open(Game.right, Game.row(0.4f), 3);
        assertNotNull(GameImages.bathTubImage);
        // Key -7 from room 3 returns to the menu and releases the bath tub image.
        Phone.keyDown(-7);
        Game.loaded(1);
        assertNull(GameImages.bathTubImage);
    }

    @Test
    public void theQuitQuestionAnsweredNoKeepsTheGame() throws Exception {
        Phone.tap(Game.left, Game.row(0.2f));
        Phone.waitFor("asked", () -> Phone.shown() instanceof Alert);
        // Choosing "No" on the alert must return to the canvas with room 1 still current.
        assertEquals("Quit Game?", ((Alert) Phone.shown()).getString());
        Phone.choose("No");
        Phone.waitFor("back in the game", () -> Phone.shown() instanceof Canvas);
        assertEquals(1, PetCareScene.currentState);
    }

    @Test
    public void arrowsMoveTheCursorAndSelectTapsAtIt() {
        int x = Cursor.position.x;
        // The cursor moves only while the key is held, so the key is released before the cursor is
        // set directly.
        Phone.keyDown(-4);
        Phone.waitFor("moved right", () -> Cursor.position.x > x);
        Phone.keyUp(-4);
        Phone.locked(() -> {
            // Places the cursor on the room-2 button, so select taps there and opens room 2.
            Cursor.position.x = Game.right;
            Cursor.position.y = Game.row(0.6f);
        });
        Phone.keyDown(-5);
        Phone.keyUp(-5);
        Game.loaded(2);
        Phone.keyDown(-5);
        Phone.keyUp(-5);
        Phone.keyDown(-7);
        Game.loaded(1);
    }

    @Test
    public void aFailedClipLoadEvictsTheCachedClipsAndClearsThePlayersSlots() {
        Phone.locked(() -> {
            // A fresh cache with three frame keys; loading index 0 twice returns the same frames,
            // and its use count is 2.
            GameImages.cache = new Dictionary();
            GameImages.frameKeys = new String[]{"player/standing/stand", "player/menu/face", "player/none"};
            Frame[] stand = GameImages.animationFrames(0);
            assertSame(stand, GameImages.animationFrames(0));
            assertEquals(2, ((CachedFrames) GameImages.cache.get("player/standing/stand")).useCount);
            Cat.instance.animation.frames[1] = GameImages.animationFrames(1);
            // Index 2 fails to load: the whole cache is emptied and the cat's slot 1, which held
            // index 1's frames, is cleared.
            assertNull(GameImages.animationFrames(2));
            assertEquals(0, GameImages.cache.keys().length);
            assertNull(Cat.instance.animation.frames[1]);
            // Rebuilds the cat's menu frames after the slots were cleared.
            Cat.instance.prepareMenu();
        });
    }

    @Test
    public void openConnectionReachesThisMachineAndRefusesAnEmptyUrl() throws Exception {
        // Port 0 lets the system pick a free port, and the handler replies 200 with no body
        // (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpConnection c = Button.openConnection("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            assertEquals(200, c.getResponseCode());
            c.close();
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }
        // An empty string and null must both throw IllegalArgumentException with "empty" in its
        // message.
        for (String empty : new String[]{"", null}) {
            try {
                Button.openConnection(empty);
                throw new AssertionError("opened " + empty);
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().contains("empty"));
            }
        }
    }
}
