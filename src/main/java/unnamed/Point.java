/*
 * A mutable pair of integer screen coordinates.
 */
package unnamed;

public final class Point {
    public int x;
    public int y;

    public Point() {
    }

    public Point(int _x, int _y) {
        x = _x;
        y = _y;
    }
}
