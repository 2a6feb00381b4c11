/*
 * Counts down to an absolute end time. start stores now plus the duration, and update reports the
 * end once, clearing running. paint draws the timer image and then one dot for each started second
 * still left.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The oven's timer: a dot for every second left.
 */
public final class KitchenTimer {
    public static boolean running;
    private static long end;

    static void start(long ms) {
        end = System.currentTimeMillis() + ms;
        running = true;
    }

    public static void stop() {
        running = false;
    }

    /** True once, when a running timer reaches its end. */
    static boolean update() {
        if (!running || System.currentTimeMillis() < end) {
            return false;
        }
        running = false;
        return true;
    }

    static void paint(Graphics g, int x, int y) {
        Bitmap.draw(g, GameImages.timerImage, x, y);
        // With 2500 ms left, the loop runs at 2500, 1500 and 500 and draws three dots. When the
        // timer is not running, it draws none.
        for (long left = running ? end - System.currentTimeMillis() : 0, i = 0; left > 0; left -= 1000, i++) {
            Bitmap.draw(g, GameImages.dotImage, x + GameImages.timerImage.getWidth() + (int) i * (GameImages.dotImage.getWidth() + 1), y);
        }
    }
}
