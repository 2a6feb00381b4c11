package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The birthday room's props and the cake: three candles whose flames flicker while they are lit.
 * The cat is blowing them out while blowing is set, and idle again when it has come up.
 */
public final class Candles {
    public static boolean blowing;
    public static boolean idle = true;

    /** The props behind the cat. */
    static void paintBehind(Graphics g) {
        Bitmap.draw(g, GameImages.partyFlagsImage, Screen.width / 2 - GameImages.partyFlagsImage.getWidth() / 2, 0);
        Bitmap.draw(g, GameImages.pictureImage, (int) (Screen.width * 0.05f), (int) (Screen.height * 0.12f));
        Bitmap.draw(g, GameImages.chairImage, (int) (Screen.width * 0.02f), Screen.height - GameImages.chairImage.getHeight());
        Bitmap.draw(g, GameImages.skittlesImage, (int) (Screen.width * 0.72f), (int) (Screen.height * 0.45f));
    }

    /** The table and cake in front of the cat; after a heavy blow the cake is splashed. */
    static void paint(Graphics g, boolean heavy) {
        Bitmap table = GameImages.birthdayTableImage;
        int tableTop = Screen.height - table.getHeight();
        Bitmap.draw(g, table, Screen.width / 2 - table.getWidth() / 2, tableTop);
        Bitmap.draw(g, GameImages.giftsImage, (int) (Screen.width * 0.78f), Screen.height - GameImages.giftsImage.getHeight());
        Bitmap cake = GameImages.cakeImage;
        int cakeX = Screen.width / 2 - cake.getWidth() / 2;
        int cakeY = tableTop - cake.getHeight();
        Bitmap.draw(g, cake, cakeX, cakeY);
        // Both flame pictures swap every 200 ms, and all candles show the same one.
        Bitmap flame = System.currentTimeMillis() / 200 % 2 == 0 ? GameImages.flame1Image : GameImages.flame2Image;
        for (int i = 1; i <= 3; i++) {
            // Candles at a quarter, half and three quarters of the cake's width, standing on its
            // top.
            int x = cakeX + cake.getWidth() * i / 4 - GameImages.candleImage.getWidth() / 2;
            int y = cakeY - GameImages.candleImage.getHeight();
            Bitmap.draw(g, GameImages.candleImage, x, y);
            if (CandleFlames.lit) {
                Bitmap.draw(g, flame, x, y - flame.getHeight());
            }
        }
        // The splash shows only after a heavy blow has put the flames out and the cat is idle
        // again.
        if (heavy && !CandleFlames.lit && idle) {
            Bitmap[] patches = {GameImages.cakePatch1Image, GameImages.cakePatch2Image, GameImages.cakePatch3Image};
            for (int i = 0; i < 3; i++) {
                // Three patches across the cake's thirds, a third of the way down.
                Bitmap.draw(g, patches[i], cakeX + cake.getWidth() * i / 3, cakeY + cake.getHeight() / 3);
            }
        }
    }
}
