/*
 * Keeps one position and one burst time per balloon, where a time of 0 means it still floats.
 * spawn fills both arrays; tap stamps a time, update moves floating balloons and watches for the
 * end, and paint picks each picture from the same times. The arrays start empty, so the other
 * calls do nothing before spawn.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * Ten balloons that rise through the room at ScreenLayout's random cells. A tap bursts one (two
 * pictures, then it is gone); when all are gone the confetti falls.
 */
public final class Balloons {
    public static boolean bursting;
    public static int burstCount;
    static Point[] spots = new Point[0];
    private static long[] burstAt = new long[0];

    static void spawn() {
        ScreenLayout l = new ScreenLayout();
        l.layoutRandomItems();
        // ScreenLayout's ten random cells give ten balloons, and the burst times are sized to
        // match.
        spots = new Point[]{l.cellPosA, l.cellPosB, l.cellPosC, l.cellPosD, l.cellPosE, l.cellPosF, l.cellPosG, l.cellPosH, l.cellPosI, l.cellPosJ};
        burstAt = new long[spots.length];
    }

    static void tap(int x, int y) {
        Bitmap b = GameImages.balloonImage;
        for (int i = 0; i < spots.length; i++) {
            // The hit box is the balloon picture centred on its spot. The return after the first
            // hit means one tap bursts at most one balloon.
            if (burstAt[i] == 0 && x >= spots[i].x - b.getWidth() / 2 && x < spots[i].x + b.getWidth() / 2
                    && y >= spots[i].y - b.getHeight() / 2 && y < spots[i].y + b.getHeight() / 2) {
                burstAt[i] = System.currentTimeMillis();
                burstCount++;
                SoundManager.play(SoundId.BALLOON_BURST);
                return;
            }
        }
    }

    static void update() {
        long now = System.currentTimeMillis();
        bursting = false;
        // This starts false when there are no balloons, so an empty room never starts the
        // confetti.
        boolean allGone = spots.length > 0;
        for (int i = 0; i < spots.length; i++) {
            if (burstAt[i] == 0) {
                allGone = false;
                // A balloon rises one pixel per update. Once it is more than its own height above
                // the top, it jumps to its height below the bottom; with a height of 40, y = -41
                // becomes Screen.height + 40.
                spots[i].y = spots[i].y < -GameImages.balloonImage.getHeight() ? Screen.height + GameImages.balloonImage.getHeight() : spots[i].y - 1;
            } else if (now - burstAt[i] < 300) {
                bursting = true;
            }
        }
        if (allGone) {
            PartyConfetti.active = true;
        }
    }

    static void paint(Graphics g) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < spots.length; i++) {
            // 0–149 ms after the tap shows the first burst picture, 150–299 ms the second, and
            // from 300 ms on nothing is drawn.
            Bitmap b = burstAt[i] == 0 ? GameImages.balloonImage : now - burstAt[i] < 150 ? GameImages.balloonBurst1Image : now - burstAt[i] < 300 ? GameImages.balloonBurst2Image : null;
            if (b != null) {
                Bitmap.draw(g, b, spots[i].x - b.getWidth() / 2, spots[i].y - b.getHeight() / 2);
            }
        }
    }
}
