package unnamed;

/** The playground's game: 406 football, 407 basketball, 408 bowling. */
public final class BallGame {
    /**
     * Cat.playBall plays clip current - 405, so these three give slots 1 to 3.
     */
    public static int current;
}
