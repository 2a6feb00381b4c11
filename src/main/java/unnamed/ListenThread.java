package unnamed;

import com.renderedideas.platform.GameMIDlet;

/**
 * The mike button: the cat listens (clip 10) for listenTimeMs, then talks (clip 11) and stands
 * again when that clip has played.
 */
public final class ListenThread extends Thread {
    private final Cat cat;

    public ListenThread(PetCareScene scene) {
        cat = Cat.instance;
    }

    public void run() {
        // Animation changes are made under the MIDlet's lock, the same one the frames and tests
        // take.
        synchronized (GameMIDlet.instance) {
            cat.animation.play(10, -1);
        }
        try {
            // Sleeps outside the lock so frames keep running while the cat listens.
            Thread.sleep(PetCareScene.listenTimeMs);
        } catch (InterruptedException e) {
            // Interrupted: ends without the cat talking.
            return;
        }
        synchronized (GameMIDlet.instance) {
            // Only if the menu's player is still listening.
            if (PetCareScene.currentState == 1 && cat.animation.currentAnimation == 10) {
                cat.animation.play(11, 1);
            }
        }
    }
}
