package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Frame;

import javax.microedition.lcdui.Graphics;

/**
 * Plays one of its clips on a GameObject, drawn centred on the object's position. A clip runs for
 * its duration a given number of times, or forever for -1.
 */
public final class AnimationPlayer {
    /** The clips' frames by slot; GameImages clears a slot whose frames it evicts. */
    public final Frame[][] frames = new Frame[16][];
    private final int[] durations = new int[16];
    private final GameObject owner;
    private int count;
    private int times;
    private long start;
    private boolean ended;
    public int currentAnimation;
    public int mode;

    public AnimationPlayer(GameObject _owner) {
        owner = _owner;
    }

    public void addAnimation(Frame[] clip, int ms) {
        // Clips take slots in the order they are added, at most 16.
        frames[count] = clip;
        durations[count++] = ms;
    }

    public void play(int clip, int _times) {
        currentAnimation = clip;
        times = _times;
        start = System.currentTimeMillis();
        ended = false;
    }

    /** True once, on the first update after the clip has played its times. */
    public boolean update() {
        // A clip ends after duration times times ms: a 1000 ms clip played twice ends 2000 ms
        // after play. Times -1 never ends.
        if (ended || times < 0 || System.currentTimeMillis() - start < (long) durations[currentAnimation] * times) {
            return false;
        }
        ended = true;
        return true;
    }

    private Frame frame() {
        // A slot that GameImages cleared falls back to slot 0; with that gone too, nothing is
        // drawn.
        Frame[] clip = frames[currentAnimation] != null ? frames[currentAnimation] : frames[0];
        if (clip == null) {
            return null;
        }
        // Once ended, t holds the last ms, so the last frame stays. Max(1, ...) keeps a 0 ms clip
        // from dividing by zero.
        long t = ended ? durations[currentAnimation] - 1 : (System.currentTimeMillis() - start) % Math.max(1, durations[currentAnimation]);
        // Scales t to the frame count: 10 frames over 1000 ms show frame 3 at t = 350.
        return clip[(int) (t * clip.length / Math.max(1, durations[currentAnimation]))];
    }

    public void paint(Graphics g) {
        Frame f = frame();
        if (f != null) {
            Bitmap.draw(g, f, owner.position.x - f.getWidth() / 2, owner.position.y - f.getHeight() / 2);
        }
    }

    public int getWidth() {
        Frame f = frame();
        return f == null ? 0 : f.getWidth();
    }

    public int getHeight() {
        Frame f = frame();
        return f == null ? 0 : f.getHeight();
    }
}
