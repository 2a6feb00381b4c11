/*
 * Draws text in one bold medium system font and one fixed colour. drawString sets both on the
 * Graphics at each call, so colours left by other drawing do not leak in, and (x, y) is the text's
 * top-left corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The game's text: the phone's bold system font in one colour.
 */
public final class Font {
    private final javax.microedition.lcdui.Font font = javax.microedition.lcdui.Font.getFont(
            javax.microedition.lcdui.Font.FACE_SYSTEM, javax.microedition.lcdui.Font.STYLE_BOLD,
            javax.microedition.lcdui.Font.SIZE_MEDIUM);
    private final int colour;

    public Font(int _colour) {
        colour = _colour;
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public void drawString(String text, Graphics g, int x, int y) {
        g.setFont(font);
        g.setColor(colour);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
