package unnamed;

import com.renderedideas.platform.Frame;

/**
 * A clip's frames in GameImages.cache, with how often they were asked for.
 */
final class CachedFrames {
    final Frame[] frames;
    /**
     * How often the frames were asked for.
     */
    int useCount;

    CachedFrames(Frame[] _frames, int _useCount) {
        frames = _frames;
        useCount = _useCount;
    }
}
