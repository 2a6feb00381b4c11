package com.renderedideas.platform;

import java.util.Vector;

/**
 * One picture of an animation clip. The pictures of clip "player/standing/stand" are the
 * resources /player/standing/stand1.png, stand2.png and so on.
 */
public final class Frame extends Bitmap {

    private Frame(String path) {
        super(path);
    }

    public static Frame[] load(String key) {
        Vector frames = new Vector();
        // Counts up from 1 and stops at the first missing number, so stand1, stand2 and stand4
        // load only two frames.
        while (Frame.class.getResource("/" + key + (frames.size() + 1) + ".png") != null) {
            frames.addElement(new Frame(key + (frames.size() + 1)));
        }
        // A clip needs at least one frame, so a missing clip fails here and not at draw time.
        if (frames.isEmpty()) {
            throw new RuntimeException("Missing clip: " + key);
        }
        Frame[] result = new Frame[frames.size()];
        frames.copyInto(result);
        return result;
    }
}
