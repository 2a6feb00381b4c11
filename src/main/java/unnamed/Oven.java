package unnamed;

/** Open while the dish bakes. */
public final class Oven {
    /**
     * Set while Cooking's step is 4; Cooking.update clears it when the timer ends.
     */
    public static boolean open;
}
