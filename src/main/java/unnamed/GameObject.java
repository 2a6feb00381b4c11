/*
 * Declares the fields and callbacks that scene entities share: a per-frame update, a blocking
 * test, three paint passes, a show hook, and pointer press, release and drag handlers.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Layer;

/**
 * Base class for all game entities with transform and scene data.
 */
public abstract class GameObject {
    public Layer screen;
    public AnimationPlayer animation;
    public Point position, extraBounds;
    /**
     * Subclasses give active their own meaning; for example, ClothesItem sets it while the item is
     * worn.
     */
    public boolean active;

    public abstract void update();

    public abstract void paint(Graphics g);

    public abstract boolean blocks(GameObject o);

    public abstract void onShow();

    public abstract void onPointerPressed(int x, int y);

    public abstract void onPointerReleased(int x, int y);

    public abstract void onPointerDragged(int x, int y);

    public abstract void paintTop(Graphics g);

    public abstract void paintOverlay(Graphics g);
}
