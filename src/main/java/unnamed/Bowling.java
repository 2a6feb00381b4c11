package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * Five bottles in a column on the left. State 0 stands them all up again; the ball knocks down
 * each one it passes.
 */
public final class Bowling {
    public static int state;
    public static int knocked;
    public static float speed = 1.0F;
    static final int BOTTLES = 5;
    private static final boolean[] down = new boolean[BOTTLES];

    static void update() {
        // Stands the bottles up once and moves to state 1, so later updates leave knocked bottles
        // down.
        if (state == 0) {
            for (int i = 0; i < BOTTLES; i++) {
                down[i] = false;
            }
            knocked = 0;
            state = 1;
        }
    }

    private static int bottleX(int i) {
        // Zigzag: even bottles at 6% of the width, odd ones at 12%; from 55% of the height, each
        // one 6% lower.
        return (int) (Screen.width * (0.06f + i % 2 * 0.06f));
    }

    private static int bottleY(int i) {
        return (int) (Screen.height * (0.55f + i * 0.06f));
    }

    /** Knocks down the standing bottle at the ball, if any. */
    static void hit(float x, float y) {
        for (int i = 0; i < BOTTLES; i++) {
            // A hit within 5% of the width and 4% of the height; each bottle scores once until
            // state 0 stands it up again.
            if (!down[i] && Math.abs(x - bottleX(i)) < Screen.width * 0.05f && Math.abs(y - bottleY(i)) < Screen.height * 0.04f) {
                down[i] = true;
                knocked++;
                PlayResults.score++;
                SoundManager.play(SoundId.BOTTLE_BURST);
            }
        }
    }

    static void paint(Graphics g) {
        if (BallGame.current != 408) {
            return;
        }
        for (int i = 0; i < BOTTLES; i++) {
            if (!down[i]) {
                Bitmap.fillRect(g, bottleX(i) - 2, bottleY(i) - 7, 5, 14, "2E8B57");
            }
        }
    }
}
