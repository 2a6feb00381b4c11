/*
 * Identity tokens for the game's sounds. The private constructor means these thirteen instances
 * are the only ones. stop asks SoundManager to stop the sound keyed by this token.
 */
package unnamed;

/**
 * The game's sounds, compared by identity as SoundManager's keys.
 */
public final class SoundId {
    public static final SoundId ANGRY = new SoundId();
    public static final SoundId BALLOON_BURST = new SoundId();
    public static final SoundId BEFORE_FALLING = new SoundId();
    public static final SoundId BODY_FALLS = new SoundId();
    public static final SoundId CHEWING = new SoundId();
    public static final SoundId FACE_PUNCH = new SoundId();
    public static final SoundId FOOT_HURT = new SoundId();
    public static final SoundId SLAP = new SoundId();
    public static final SoundId SWALLOW = new SoundId();
    public static final SoundId GOAL = new SoundId();
    public static final SoundId BOTTLE_BURST = new SoundId();
    public static final SoundId CANDLE_BLOW = new SoundId();
    public static final SoundId SHOWER = new SoundId();

    /**
     * Private, so no further instance can exist and comparing with == is enough.
     */
    private SoundId() {
    }

    public void stop() {
        SoundManager.stop(this);
    }
}
