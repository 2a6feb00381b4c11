/*
 * Walks through a whole bath. From the menu it opens the bathroom, taps each tool at Game.right in
 * turn and waits for the bath step to advance. It then checks that the shower ends the bath,
 * clears the alert, takes the cat out of the tub and stores a bath time no earlier than the test's
 * start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Phone;
import com.renderedideas.platform.Storage;

import org.junit.Test;

public class BathroomTest {

    /**
     * Taps the tool at this fraction of the screen height and waits, because the step advances
     * only when the cat's clip ends.
     */
    private static void step(float row, int next) {
        Phone.tap(Game.right, Game.row(row));
        Phone.waitFor("step " + next, () -> PetCareScene.selectedItem == next);
    }

    @Test
    public void aWholeBathRunsEachToolInTurnAndKeepsTheBathTime() {
        Game.menu();
        // Raised first, so the test can see the finished bath clear it.
        PetCareScene.bathAlert = true;
        long start = System.currentTimeMillis();
        Game.open(Game.right, Game.row(0.4f), 3);
        assertEquals(1001, PetCareScene.selectedItem);
        // Only the tool of the current step answers.
        Phone.tap(Game.right, Game.row(0.6f));
        assertEquals(3, SceneOverlay.overlay.mode);
        step(0.2f, 1002);
        // Puts the cat in the tub and plays clip 2, which setMode chooses for 402 and 403. The
        // step then advances on its own when the clip ends.
        Phone.tap(Game.right, Game.row(0.4f));
        assertTrue(Cat.instance.inTub);
        assertEquals(2, Cat.instance.animation.currentAnimation);
        Phone.waitFor("step 1003", () -> PetCareScene.selectedItem == 1003);
        step(0.6f, 1004);
        assertFalse(BathProgress.completed);
        Phone.tap(Game.right, Game.row(0.8f));
        assertEquals(3, Cat.instance.animation.currentAnimation);
        // The shower's sound is held by SoundManager while it plays, until clipEnded stops it.
        assertTrue(SoundManager.sounds.containsKey(SoundId.SHOWER));
        Phone.waitFor("bath complete", () -> BathProgress.completed);
        assertFalse(PetCareScene.bathAlert);
        assertFalse(Cat.instance.inTub);
        assertTrue(Long.parseLong(Storage.get("lastBathTime")) >= start);
        Game.back();
    }
}
