package unnamed;

/** Whether the cake's candles burn. */
public final class CandleFlames {
    /**
     * Starts lit; reset lights the candles again for the next cake.
     */
    static boolean lit = true;

    public static void reset() {
        lit = true;
    }
}
