package unnamed;

/**
 * Something laid out in a column: its y, and the y where the next one goes.
 */
public class Element {
    float y;
    /**
     * Both fields are package-private; getY is the only public reader.
     */
    float nextY;

    public final float getY() {
        return y;
    }
}
