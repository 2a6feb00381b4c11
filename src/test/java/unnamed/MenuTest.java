/*
 * Covers the main room, room 1: touches on the cat, the microphone button, the settings form, the
 * care meters, the stored device id and the sound cache. Each test starts at the menu. After every
 * test the four care times are reset to now, the four alerts are cleared and the cat's clip is
 * stopped, so a meter test cannot leave the cat hungry or alerting for the next one. ages writes
 * all four times before it replaces SceneOverlay.timers, so the timers object is made after the
 * new times are stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Phone;
import com.renderedideas.platform.Settings;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.Storage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuTest {
    /**
     * One second in milliseconds, used to age the stored care times.
     */
    private static final long SECOND = 1000;

    @Before
    public void menu() {
        Game.menu();
    }

    @After
    public void fedAndRested() {
        Phone.locked(() -> {
            long now = System.currentTimeMillis();
            ages(now, now, now, now);
            PetCareScene.playAlert = PetCareScene.bathAlert = PetCareScene.birthdayAlert = PetCareScene.feedAlert = false;
            Cat.instance.stopAnimation();
        });
    }

    private static void ages(long feed, long play, long bath, long birthday) {
        // The feed time goes through HungerTimers, while the other three are saved straight to
        // storage as decimal strings.
        HungerTimers.setLastFeedTime(feed);
        Storage.save("lastPlayTime", Long.toString(play));
        Storage.save("lastBathTime", Long.toString(bath));
        Storage.save("lastBirthdayTime", Long.toString(birthday));
        SceneOverlay.timers = new HungerTimers();
    }

    private static int at(float fraction, boolean across) {
        Cat cat = Cat.instance;
        // Gives a point offset from the cat's position by a fraction of its size; negative
        // fractions land above or to the left. For example, y 150, height 100 and fraction -0.3
        // give 120.
        return across ? cat.position.x + (int) (cat.animation.getWidth() * fraction) : cat.position.y + (int) (cat.animation.getHeight() * fraction);
    }

    @Test
    public void aTouchedFacePlaysItsClipAndOtherTouchesWaitUntilTheCatStands() {
        Phone.tap(at(0, true), at(-0.3f, false));
        // A tap on the face plays clip 1, and a second tap during that clip leaves it unchanged.
        assertEquals(1, Cat.instance.animation.currentAnimation);
        Phone.tap(at(0.05f, true), at(0.1f, false));
        assertEquals(1, Cat.instance.animation.currentAnimation);
        Phone.waitFor("stands again", () -> Cat.instance.animation.currentAnimation == 0 && Cat.touchEnabled);
        Phone.tap(at(-0.15f, true), at(0.4f, false));
        // Once the cat stands again with touch enabled, a tap low on the left plays clip 6.
        assertEquals(6, Cat.instance.animation.currentAnimation);
    }

    @Test
    public void theMikeListensForTheSetTimeThenTalks() {
        assertEquals(5000, PetCareScene.listenTimeMs);
        // Shortened from the 5000 ms default so the test does not wait five seconds, and restored
        // at the end.
        PetCareScene.listenTimeMs = 300;
        Phone.tap(Game.left, Game.row(0.6f));
        Phone.waitFor("listens", () -> Cat.instance.animation.currentAnimation == 10);
        Phone.tap(at(0, true), at(-0.3f, false));
        // Touching the face while it listens does not interrupt clip 10.
        assertEquals(10, Cat.instance.animation.currentAnimation);
        Phone.waitFor("talks", () -> Cat.instance.animation.currentAnimation == 11);
        Phone.waitFor("stands", () -> Cat.instance.animation.currentAnimation == 0);
        PetCareScene.listenTimeMs = 5000;
    }

    private static void settings(boolean sound, boolean tutorials) throws Exception {
        Phone.tap(Game.left, Game.row(0.8f));
        Phone.waitFor("settings shown", () -> Phone.shown() instanceof Form);
        // The form's first item is a choice group: index 0 switches sound and index 1 switches
        // tutorials.
        ChoiceGroup choices = (ChoiceGroup) ((Form) Phone.shown()).get(0);
        choices.setSelectedIndex(0, sound);
        choices.setSelectedIndex(1, tutorials);
        Phone.choose("OK");
        // Waits for the game canvas so the next step does not act while the form is still showing.
        Phone.waitFor("back in the game", () -> Phone.shown() instanceof Canvas);
    }

    @Test
    public void theSettingsSwitchSoundAndTutorialsAndKeepThem() throws Exception {
        settings(false, true);
        // The choices are kept as "on" and "off" strings, and sound off means muted.
        assertEquals("off", Storage.get("SOUND"));
        assertEquals("on", Storage.get("TUTORIALS"));
        assertTrue(Sound.muted);
        assertTrue(Settings.tutorialsOn);
        // The second pass turns sound back on and tutorials off, so the next tests are not muted.
        settings(true, false);
        assertFalse(Sound.muted);
        assertFalse(Settings.tutorialsOn);
    }

    @Test
    public void anOldFeedTimeRaisesTheKitchenAlertAndThenEmptiesTheMeter() {
        // The feed time is 2000 seconds old and the rest are current, so only the kitchen alert
        // and then the hungry clip 7 should follow.
        Phone.locked(() -> ages(System.currentTimeMillis() - 2000 * SECOND, System.currentTimeMillis(), System.currentTimeMillis(), System.currentTimeMillis()));
        Phone.waitFor("kitchen alert", () -> PetCareScene.feedAlert);
        Phone.waitFor("hungry", () -> Cat.instance.animation.currentAnimation == 7);
    }

    @Test
    public void theMetersWarnBelowThreeTenthsAndEmptyAtZeroOneChangeAFrameInOrder() {
        Phone.locked(() -> {
            long now = System.currentTimeMillis();
            // Feed 1000 s old, play 4000 s, bath current and birthday 5000 s old.
            ages(now - 1000 * SECOND, now - 4000 * SECOND, now, now - 5000 * SECOND);
            HungerTimers timers = SceneOverlay.timers;
            // Outside room 1, an update raises no feed alert; back in room 1 it does.
            PetCareScene.currentState = 2;
            timers.update();
            assertFalse(PetCareScene.feedAlert);
            PetCareScene.currentState = 1;
            timers.update();
            assertTrue(PetCareScene.feedAlert);
            assertFalse(PetCareScene.playAlert);
            // Each update makes one change, in order: feed alert, play alert, play emptied with
            // clip 8, birthday alert, birthday emptied. At 1000 s the feed meter warns but does
            // not empty, and the current bath time never alerts.
            timers.update();
            assertFalse(timers.feedEmptied);
            assertTrue(PetCareScene.playAlert);
            timers.update();
            assertTrue(timers.playEmptied);
            assertEquals(8, Cat.instance.animation.currentAnimation);
            timers.update();
            assertFalse(PetCareScene.bathAlert);
            assertTrue(PetCareScene.birthdayAlert);
            timers.update();
            assertTrue(timers.birthdayEmptied);
        });
    }

    @Test
    public void theFirstInputsMakeADeviceIdThatIsStoredOnce() {
        for (int i = 0; i < 3; i++) {
            // The id shows up in storage after the first three taps at slightly different points,
            // and a later tap leaves it unchanged.
            Phone.tap(120 + i, 45 + i);
        }
        String id = Storage.get("UUID");
        assertNotNull(id);
        Phone.tap(30, 200);
        assertEquals(id, Storage.get("UUID"));
    }

    @Test
    public void playingASoundThatIsNotLoadedDropsTheOthers() {
        Phone.locked(() -> {
            SoundManager.init();
            assertTrue(SoundManager.sounds.containsKey(SoundId.FACE_PUNCH));
            // SLAP is not loaded after init, so playing it loads SLAP and drops FACE_PUNCH.
            SoundManager.play(SoundId.SLAP);
            assertTrue(SoundManager.sounds.containsKey(SoundId.SLAP));
            assertFalse(SoundManager.sounds.containsKey(SoundId.FACE_PUNCH));
            SoundManager.clear();
            // Once the sounds are cleared, play leaves the map null instead of loading anything.
            SoundManager.play(SoundId.SLAP);
            assertNull(SoundManager.sounds);
            // Loads the sounds again so later tests find them.
            SoundManager.init();
        });
    }
}
