/*
 * Tests the dressing room. Each test starts at the menu with the dressing tutorial pending and
 * opens the bedroom. It drags clothes by a point just inside their corner onto the cat or
 * elsewhere, then checks whether they are worn and where they end up. It also checks how the
 * guide, the tutorial ring and the stored tutorial flag respond.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Phone;
import com.renderedideas.platform.Storage;

import org.junit.Before;
import org.junit.Test;

public class BedroomTest {

    @Before
    public void bedroom() {
        Game.menu();
        // Set before the room opens, so the bedroom starts with the dressing tutorial owed.
        Progress.tutorialPending = true;
        Game.open(Game.right, Game.row(0.6f), 2);
    }

    private static ClothesItem item(int type) {
        // dress stores type t at index t - 1.
        return SceneOverlay.overlay.clothes[type - 1];
    }

    /** Drags an item by a point just inside its corner and lets it go at (x, y). */
    private static void drag(int type, int x, int y) {
        Point p = item(type).position;
        Phone.press(p.x + 3, p.y + 3);
        Phone.drag(x, y);
        Phone.release(x, y);
    }

    private static void tap(int type) {
        Phone.tap(item(type).position.x + 3, item(type).position.y + 3);
    }

    private static Point face() {
        // A point a quarter of the cat's animation height above its centre, used as the drop
        // target for wearing.
        return new Point(Cat.instance.position.x, Cat.instance.position.y - Cat.instance.animation.getHeight() / 4);
    }

    @Test
    public void aDressLetGoOnTheCatIsWornAndATapTakesItOffForGood() {
        Phone.waitFor("the guide", () -> SceneOverlay.overlay.hintVisible);
        // Kept before wearing, so the test can check that the tap sends the dress back home.
        int homeX = item(1).position.x;
        drag(1, face().x, face().y);
        assertTrue(item(1).active);
        // Centred on the cat's touch point: the placeholder dresses are 22 wide.
        assertEquals(Cat.instance.getTouchPoint().x - 11, item(1).position.x);
        assertTrue(item(1).position.y < Cat.instance.getTouchPoint().y);
        assertFalse(SceneOverlay.overlay.hintVisible);
        tap(1);
        assertFalse(item(1).active);
        assertEquals(homeX, item(1).position.x);
        // By now, the tutorial is recorded as done both in storage and in Progress.
        assertEquals("false", Storage.get("CLOTHES_TUTS"));
        assertFalse(Progress.tutorialPending);
    }

    @Test
    public void letGoElsewhereAnItemGoesHome() {
        Point home = new Point(item(6).position.x, item(6).position.y);
        drag(6, Screen.width - 5, Screen.height - 5);
        assertFalse(item(6).active);
        assertEquals(home.x, item(6).position.x);
        assertEquals(home.y, item(6).position.y);
    }

    @Test
    public void typeFourFillsBothSlotsSoOtherItemsShowTheTutorialUntilItIsOff() {
        // With item 4 worn, both a dress (1) and shorts (5) must be refused.
        drag(4, face().x, face().y);
        assertTrue(item(4).active);
        for (int type : new int[]{1, 5}) {
            // Cleared before each drag, so the assertion shows that this drag raised the ring.
            SceneOverlay.overlay.tutorialActive = false;
            Point before = new Point(item(type).position.x, item(type).position.y);
            drag(type, face().x, face().y);
            assertEquals(before.x, item(type).position.x);
            assertFalse(item(type).active);
            assertTrue(SceneOverlay.overlay.tutorialActive);
        }
        tap(4);
        // With 4 taken off, shorts fit again; they are dropped a third of the animation height
        // below the cat's centre.
        drag(5, face().x + 5, Cat.instance.position.y + Cat.instance.animation.getHeight() / 3);
        assertTrue(item(5).active);
    }
}
