package unnamed;

/** Set when the shower, the last step of a bath, has run. */
public final class BathProgress {
    /**
     * One flag for the whole game, not one for each bath.
     */
    public static boolean completed;
}
