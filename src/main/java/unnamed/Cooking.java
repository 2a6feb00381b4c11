package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Graphics;

/**
 * The kitchen behind its door. The cat shows three dishes it wants, one after the other, in its
 * cloud (OutfitHint). For each the player taps the plate for the bread, the stuffing and a random
 * topping, the oven to bake it until the timer runs out, and the plate again to serve it. The cat
 * will not eat a dish with onions on it.
 */
public final class Cooking {
    /**
     * The dish so far: 0 empty plate, 1 bread, 2 stuffing, 3 topping, 4 baking, 5 ready, 6 served;
     * eaten() sets it back to 0.
     */
    public static int step;
    static OutfitHint hint;
    static int topping;
    /**
     * The topping number that eaten() answers with the dislike clip instead of chewing.
     */
    private static final int ONIONS = 3;
    /**
     * Set by paint(), so taps are tested against where the plate and oven were last drawn; all
     * zero before the first paint.
     */
    private static int plateX;
    private static int plateY;
    private static int ovenX;
    private static int ovenY;

    /** The door has opened: three different dishes, and the cat points to its mouth. */
    static void start(Cat cat) {
        int first = Utility.randomBetween(1, 10);
        int second;
        int third;
        // Draws again until the three dishes all differ.
        do {
            second = Utility.randomBetween(1, 10);
        } while (second == first);
        do {
            third = Utility.randomBetween(1, 10);
        } while (third == first || third == second);
        hint = new OutfitHint(first, second, third);
        OutfitHint.reset();
        // Clip 6 is the first clip that eaten() chains on from when it ends.
        cat.animation.play(6, 1);
    }

    static void tap(Cat cat, int x, int y) {
        boolean onPlate = inside(x, y, plateX, plateY, GameImages.singlePlateImage);
        // Three plate taps add bread, stuffing and topping; plate taps at steps 3 and 4 fall
        // through and do nothing.
        if (onPlate && step < 3) {
            // The cloud shows the recipe once the cooking has begun.
            OutfitHint.showingResult = true;
            // The topping is picked on the third tap, the one that moves to step 3.
            if (step == 2) {
                topping = GameImages.loadRandomTopping();
            }
            step++;
        } else if (step == 3 && inside(x, y, ovenX, ovenY, GameImages.ovenImage)) {
            Oven.open = true;
            // Bakes for 3000 ms; update() moves to step 5 when the timer ends.
            KitchenTimer.start(3000);
            step = 4;
        } else if (step == 5 && onPlate) {
            FoodPlate.served = true;
            step = 6;
            OutfitHint.reset();
            cat.animation.play(2, 1);
        }
    }

    static void update() {
        if (hint != null) {
            hint.update();
        }
        // KitchenTimer.update() is true only once, so the oven closes and the step advances once.
        if (step == 4 && KitchenTimer.update()) {
            Oven.open = false;
            step = 5;
        }
    }

    /**
     * The eating clips in turn: mouth opening, then chewing or not liking, then swallowing; the
     * swallowed dish keeps the feed time. False when the clip is none of these.
     */
    static boolean eaten(Cat cat, int clip) {
        if (clip == 6 || clip == 7) {
            // Each eating clip starts the next: 6 goes on to 7, 7 to 8; when 8 ends nothing here
            // matches and the cat stands.
            cat.animation.play(clip + 1, clip == 6 ? 2 : 1);
        } else if (clip == 2 && topping == ONIONS) {
            cat.animation.play(CatActions.dislikeAnimation, 1);
        } else if (clip == 2 || clip == 3) {
            // Chewing sounds as clip 3 starts, swallowing as clip 4 starts.
            SoundManager.play(clip == 2 ? SoundId.CHEWING : SoundId.SWALLOW);
            cat.animation.play(clip + 1, 1);
        } else if (clip == 4 || clip == CatActions.dislikeAnimation) {
            // Only a swallowed dish counts as a feed; a disliked one still clears the plate.
            if (clip == 4) {
                HungerTimers.setLastFeedTime(System.currentTimeMillis());
                SceneOverlay.timers = new HungerTimers();
                PetCareScene.feedAlert = false;
            }
            step = 0;
            FoodPlate.served = false;
            // False so clipEnded() stands the cat up once the dish is done.
            return false;
        } else {
            return false;
        }
        return true;
    }

    private static boolean inside(int x, int y, int left, int top, Bitmap b) {
        // Right and bottom edges are outside: a 20 px wide image at 10 covers x 10 to 29.
        return x >= left && x < left + b.getWidth() && y >= top && y < top + b.getHeight();
    }

    /** The table along the bottom with the plate and what is on it, the oven and its timer. */
    static void paint(Graphics g) {
        Bitmap table = GameImages.kitchenTableImage;
        int tableTop = Screen.height - table.getHeight();
        Bitmap.draw(g, table, Screen.width / 2 - table.getWidth() / 2, tableTop);
        // The plate is centred at 35% of the width with its middle on the table's top edge: a 240
        // wide screen centres it at x 84.
        plateX = (int) (Screen.width * 0.35f) - GameImages.singlePlateImage.getWidth() / 2;
        plateY = tableTop - GameImages.singlePlateImage.getHeight() / 2;
        Bitmap.draw(g, GameImages.singlePlateImage, plateX, plateY);
        // The oven is centred at 75% of the width and stands on the table's top edge.
        ovenX = (int) (Screen.width * 0.75f) - GameImages.ovenImage.getWidth() / 2;
        ovenY = tableTop - GameImages.ovenImage.getHeight();
        Bitmap.draw(g, GameImages.ovenImage, ovenX, ovenY);
        KitchenTimer.paint(g, ovenX, ovenY - GameImages.timerImage.getHeight());
        if (step >= 1 && step <= 3) {
            onPlate(g, GameImages.breadImage);
        }
        if (step >= 2 && step <= 3 && OutfitHint.currentStep <= 6) {
            onPlate(g, GameImages.stuffingImage);
        }
        if (step == 3) {
            onPlate(g, GameImages.stuffingToppingImage);
        }
        if (step == 5) {
            onPlate(g, GameImages.readyFoodImage);
        }
    }

    private static void onPlate(Graphics g, Bitmap b) {
        Bitmap.draw(g, b, plateX + GameImages.singlePlateImage.getWidth() / 2 - b.getWidth() / 2, plateY + GameImages.singlePlateImage.getHeight() / 2 - b.getHeight() / 2);
    }
}
