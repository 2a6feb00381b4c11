/*
 * Drives the birthday room through real taps. Each test starts at the menu and opens room 5 with
 * the candles lit, then presses one of four bottom buttons placed at 0.2, 0.4, 0.6 and 0.8 of the
 * screen width. blow waits for each given cat clip in turn, then for the candles to go idle with
 * the cat standing, and checks that the flames are out. The other tests cover the photo frame and
 * the balloons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Phone;
import com.renderedideas.platform.Storage;

import org.junit.Before;
import org.junit.Test;

public class BirthdayTest {

    @Before
    public void birthday() {
        Game.menu();
        Game.open(Game.right, Game.row(0.2f), 5);
        // Lit flames on entry are the precondition for blow's later check that they went out.
        assertTrue(CandleFlames.lit);
    }

    private static void button(float across) {
        // Taps one button height above the bottom edge; for example, across 0.4 on a 240-wide
        // screen taps x 96.
        Phone.tap((int) (Screen.width * across), Screen.height - GameImages.buttonSize);
    }

    private static void blow(float across, int[] clips) {
        button(across);
        for (int clip : clips) {
            // The waits run one after another, so the clips must appear in the listed order.
            Phone.waitFor("clip " + clip, () -> Cat.instance.animation.currentAnimation == clip);
        }
        Phone.waitFor("come up", () -> Candles.idle && Cat.instance.animation.currentAnimation == 0);
        assertFalse(CandleFlames.lit);
    }

    @Test
    public void blowingPutsTheFlamesOutAndKeepsTheBirthdayTime() {
        PetCareScene.birthdayAlert = true;
        long start = System.currentTimeMillis();
        blow(0.2f, new int[]{1, 2, 3});
        assertFalse(PetCareScene.birthdayAlert);
        // The time is kept as a decimal millisecond string, so it must be no earlier than the
        // moment before the blow.
        assertTrue(Long.parseLong(Storage.get("lastBirthdayTime")) >= start);
        Game.back();
        // After going back to the menu the candles are lit again, ready for the next visit.
        assertTrue(CandleFlames.lit);
    }

    @Test
    public void aHeavyBlowPlaysTheHeavyClips() {
        blow(0.4f, new int[]{4, 5, 6});
        Game.back();
    }

    @Test
    public void thePhotoShowsUntilATap() {
        button(0.6f);
        assertTrue(PhotoFrame.visible);
        // Waits out the opening transition so the next tap is taken as a tap of its own.
        Phone.waitFor("the tap is its own", () -> !SceneOverlay.transition.pending);
        Phone.tap(Screen.width / 2, Screen.height / 3);
        assertFalse(PhotoFrame.visible);
        Game.back();
    }

    @Test
    public void aTappedBalloonBurstsAndCountsAndAllGoneBringsTheConfetti() {
        button(0.8f);
        Phone.waitFor("the tap is its own", () -> !SceneOverlay.transition.pending);
        for (int i = 0; i < Balloons.spots.length; i++) {
            Point spot = Balloons.spots[i];
            // In the middle of the room, clear of the buttons.
            Phone.locked(() -> {
                spot.x = Screen.width / 2;
                spot.y = Screen.height / 2;
                // Each balloon is moved under the tap point before the tap, so every tap must hit:
                // after the third balloon burstCount must be exactly 3.
                Phone.tap(spot.x, spot.y);
            });
            assertEquals(i + 1, Balloons.burstCount);
        }
        // Confetti only follows once every spot has been burst.
        Phone.waitFor("confetti", () -> PartyConfetti.active);
        Game.back();
    }
}
