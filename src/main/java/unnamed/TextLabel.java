/*
 * Draws its text upper-cased and centred across the screen in a font shared by all labels. On setY
 * it records where the next element below should start.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextLabel extends Element {

    private static Font font;
    private static int labelGap;
    private String upperText;

    public TextLabel(String _text) { upperText = _text.toUpperCase(); }

    public final void setY(float _y) {
        y = _y;
        // For example, a font height of 20 and a gap of 6 at y 100 give nextY 126.
        nextY = y + (font.getHeight() + labelGap);
    }

    final void paint(Graphics g) {
        int posX = (Screen.width/2) - (font.stringWidth(upperText)/2);
        font.drawString(upperText, g,  posX, (int) getY());
    }

    public static void setFont(Font _font, int _labelGap) {
        font = _font;
        labelGap = _labelGap;
    }

    public static void releaseFont() { font = null; }
}
