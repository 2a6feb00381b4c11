package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What Screen forwards frames and input to.
 */
public abstract class BaseScene {

    public abstract void update();

    public abstract void render(Graphics g, float frameTime);

    public abstract void keyPressed(int key);

    public abstract void keyReleased(int key);

    public abstract void pointerPressed(int x, int y);

    /**
     * Only a drag carries the pointer's id.
     */
    public abstract void pointerDragged(int id, int x, int y);

    public abstract void pointerReleased(int x, int y);

    public abstract void goBack();

    /** Swipes are not used unless a scene handles them. */
    public void handleSwipe(int dir) {
    }
}
