package unnamed;

/**
 * The overlay modes of the cat's actions that have no number of their own in PetCareScene, and
 * the kitchen player's slot for the not-liking clip.
 */
public final class CatActions {
    public static final int shower = 404;
    public static final int balloons = 409;
    /**
     * A clip slot, unlike the two overlay mode numbers above.
     */
    public static int dislikeAnimation;
}
