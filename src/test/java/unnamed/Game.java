package unnamed;

import com.renderedideas.platform.Phone;

/**
 * Where the game's buttons are, from the same layout PetCareScene builds, and the way back to
 * the menu between tests.
 */
final class Game {
    static int right;
    static int left;

    static void menu() {
        Phone.start();
        Phone.waitFor("started", () -> Screen.currentScreen != null && Cat.instance != null);
        if (PetCareScene.currentState != 1) {
            // Pressing and releasing key -7 goes back when a room other than 1 is open.
            Phone.keyDown(-7);
            Phone.keyUp(-7);
        }
        loaded(1);
        // Buttons sit 0.6 button sizes in from each edge: width 240 with size 40 gives right 216
        // and left 24.
        right = (int) (Screen.width - GameImages.buttonSize * 0.6f);
        left = (int) (GameImages.buttonSize * 0.6f);
        Phone.waitFor("the cat stands", () -> Cat.instance.animation.currentAnimation == 0 && Cat.touchEnabled);
    }

    static int row(float fraction) {
        return (int) (Screen.height * fraction);
    }

    static void loaded(int room) {
        Phone.waitFor("room " + room + " loaded", () -> PetCareScene.currentState == room && !PetCareScene.loading);
    }

    /** Taps a menu button and waits for its room. */
    static void open(int x, int y, int room) {
        Phone.tap(x, y);
        loaded(room);
    }

    static void back() {
        // The back button is the top-left square, tapped at its centre.
        Phone.tap(GameImages.buttonSize / 2, GameImages.buttonSize / 2);
        loaded(1);
    }
}
