/*
 * Moves an on-screen pointer with the arrow keys. keyPressed sets a direction for each axis and
 * keyReleased clears it. update, called once per frame, steps the position in that direction and
 * keeps it on the screen. paint draws a red cross once any key has been pressed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The key player's pointer: the arrows move it while they are held, and PetCareScene taps at its
 * position. It shows from the first key on.
 */
public final class Cursor {
    public static final int UP = 104;
    public static final int DOWN = 105;
    public static final int LEFT = 106;
    public static final int RIGHT = 107;

    public static final Point position = new Point(Screen.width / 2, Screen.height / 2);
    private static int dx;
    private static int dy;
    private static boolean shown;

    public static void update() {
        // The step follows the screen width but is never below 2 pixels. A 240-wide screen moves
        // 240/40 = 6 pixels a frame, and a 60-wide one gets 2 instead of 1.
        int step = Math.max(2, Screen.width / 40);
        // Kept within 0 to width - 1, so holding a key at the edge leaves the pointer there.
        position.x = Math.max(0, Math.min(Screen.width - 1, position.x + dx * step));
        position.y = Math.max(0, Math.min(Screen.height - 1, position.y + dy * step));
    }

    public static void paint(Graphics g) {
        if (shown) {
            g.setColor(0xFF0000);
            g.drawLine(position.x - 5, position.y, position.x + 5, position.y);
            g.drawLine(position.x, position.y - 5, position.x, position.y + 5);
        }
    }

    /**
     * Any key shows the pointer, but only the four arrow codes change the direction.
     */
    public static void keyPressed(int key) {
        shown = true;
        switch (key) {
            case UP -> dy = -1;
            case DOWN -> dy = 1;
            case LEFT -> dx = -1;
            case RIGHT -> dx = 1;
            default -> {
            }
        }
    }

    public static void keyReleased(int key) {
        // Releasing either key of an axis stops that axis, even while the opposite key is still
        // held.
        if (key == UP || key == DOWN) {
            dy = 0;
        } else if (key == LEFT || key == RIGHT) {
            dx = 0;
        }
    }
}
