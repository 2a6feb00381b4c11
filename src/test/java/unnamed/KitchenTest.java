/*
 * Exercises the kitchen, room 4. Setup opens the room, taps the bottom-left corner, opens the
 * kitchen door and waits for the cat's dish hint, noting which hint step is showing. cookAndServe
 * taps the plate three times to reach step 3, sets the topping, taps the oven, waits for step 5
 * with the oven shut, and then serves the dish to the cat. The tests compare an eaten dish with
 * topping 3, which the cat refuses, and then drive OutfitHint directly to check how its step
 * advances.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Phone;
import com.renderedideas.platform.Storage;

import org.junit.Before;
import org.junit.Test;

public class KitchenTest {
    private int dish;

    @Before
    public void openTheDoor() {
        Game.menu();
        // Cleared first so the wait below sees the hint made by this door opening, not one left
        // over from an earlier test.
        Cooking.hint = null;
        Game.open(Game.right, Game.row(0.8f), 4);
        Phone.tap(GameImages.buttonSize / 2, Screen.height - GameImages.buttonSize / 2);
        assertFalse("repeat answers only behind the open door", PetCareScene.loading);
        // Taps the middle of the door and 0.7 of its height above the bottom; a door 80 wide and
        // 100 high on a 320-high screen gives (40, 250).
        Phone.tap(GameImages.kitchenDoorImage.getWidth() / 2, (int) (Screen.height - GameImages.kitchenDoorImage.getHeight() * 0.7));
        assertTrue(PetCareScene.kitchenDoorOpened);
        Phone.waitFor("the cat shows its dishes", () -> Cooking.hint != null);
        // Kept so the tests can tell whether a meal moved the hint on.
        dish = OutfitHint.currentStep;
    }

    private static int tableTop() {
        return Screen.height - GameImages.kitchenTableImage.getHeight();
    }

    private static void plate() {
        Phone.tap((int) (Screen.width * 0.35f), tableTop());
    }

    /** Bread, stuffing and topping on the plate, baked in the oven, then served. */
    private static void cookAndServe(int topping) {
        for (int i = 0; i < 3; i++) {
            plate();
        }
        // Each plate tap raises the step by one, from 0 up to 3.
        assertEquals(3, Cooking.step);
        // The topping is set directly and must be in place before baking.
        Cooking.topping = topping;
        Phone.tap((int) (Screen.width * 0.75f), tableTop() - GameImages.ovenImage.getHeight() / 2);
        assertTrue(Oven.open);
        Phone.waitFor("baked", () -> Cooking.step == 5 && !Oven.open);
        plate();
        assertTrue(FoodPlate.served);
        // Serving switches the cat to clip 2; chewing is clip 3.
        assertEquals(2, Cat.instance.animation.currentAnimation);
    }

    @Test
    public void aServedDishIsEatenAndKeepsTheFeedTime() {
        PetCareScene.feedAlert = true;
        long start = System.currentTimeMillis();
        cookAndServe(0);
        Phone.waitFor("chewing", () -> Cat.instance.animation.currentAnimation == 3);
        Phone.waitFor("eaten", () -> Cooking.step == 0 && !FoodPlate.served);
        assertTrue(Long.parseLong(Storage.get("lastFeedTime")) >= start);
        assertFalse(PetCareScene.feedAlert);
        // An eaten dish moves the hint away from the step noted at setup.
        assertNotEquals(dish, OutfitHint.currentStep);
        Game.back();
    }

    @Test
    public void aDishWithOnionsIsNotEaten() {
        // Set to 1 so any write of the feed time would show; the check below requires it to stay
        // "1".
        HungerTimers.setLastFeedTime(1);
        cookAndServe(3);
        Phone.waitFor("not liking", () -> Cat.instance.animation.currentAnimation == CatActions.dislikeAnimation);
        Phone.waitFor("back to cooking", () -> Cooking.step == 0 && !FoodPlate.served);
        assertEquals("1", Storage.get("lastFeedTime"));
        assertEquals(dish, OutfitHint.currentStep);
        // Reset to now so the following tests do not start with a hungry cat.
        HungerTimers.setLastFeedTime(System.currentTimeMillis());
        Game.back();
    }

    @Test
    public void theHintMovesOnOncePerSwallowAndEndsAfterTheLastDish() {
        Phone.locked(() -> {
            // Builds a hint with three steps and forces clip 4 by hand, without going through the
            // kitchen.
            OutfitHint hint = new OutfitHint(1, 2, 3);
            Cat.instance.animation.currentAnimation = 4;
            hint.update();
            assertEquals(1, OutfitHint.currentStep);
            // After each reset, two updates advance the step by only one: 2, then 3, and it stays
            // at 3 after the last dish.
            for (int expected : new int[]{2, 3, 3}) {
                OutfitHint.reset();
                hint.update();
                hint.update();
                assertEquals(expected, OutfitHint.currentStep);
            }
            // Clears the clip that was forced above.
            Cat.instance.stopAnimation();
        });
    }
}
