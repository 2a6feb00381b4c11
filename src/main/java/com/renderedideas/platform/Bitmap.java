/*
 * Loads a PNG resource into a MIDP Image once, at construction, and reports its size from that
 * Image. Its static helpers draw a Bitmap anchored at its top-left corner and fill rectangles in a
 * colour given as hex text or as RGB parts.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image from the game's resources; paths may leave out ".png" and the leading "/".
 */
public class Bitmap {
    public final Image image;

    public Bitmap(String path) {
        Image img;
        try {
            // For example, "cat" becomes "/cat.png", while "/cat.png" is used as it stands.
            img = Image.createImage((path.startsWith("/") ? "" : "/") + path + (path.endsWith(".png") ? "" : ".png"));
        } catch (java.io.IOException e) {
            // The checked IOException becomes an unchecked one, so callers need not declare it.
            throw new RuntimeException("Missing image: " + path);
        }
        image = img;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public static void draw(Graphics g, Bitmap bmp, int x, int y) {
        g.drawImage(bmp.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void fillRect(Graphics g, int x, int y, int w, int h, String hexColour) {
        // The text is read as base 16 with no prefix, so "2E8B57" gives 0x2E8B57; text with a "#"
        // throws NumberFormatException.
        g.setColor(Integer.parseInt(hexColour, 16));
        g.fillRect(x, y, w, h);
    }

    public static void fillRectRgb(Graphics g, int x, int y, int w, int h, int r, int gr, int b) {
        g.setColor(r, gr, b);
        g.fillRect(x, y, w, h);
    }
}
