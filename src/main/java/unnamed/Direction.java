/*
 * Builds 2D direction vectors from the difference between two points, and makes unit-length copies
 * of them.
 */
package unnamed;

public final class Direction {
    float dx;
    float dy;

    public static Direction fromPoints(Point firstPoint, Point secondPoint) {
        Direction direction = new Direction();
        direction.dx = secondPoint.x - firstPoint.x;
        direction.dy = secondPoint.y - firstPoint.y;
        return direction;
    }

    public static Direction normalize(Direction direction) {
        // Divides each component by the vector's length, so (3, 4) becomes (0.6, 0.8); a zero
        // vector gives NaN components.
        double denominator = Math.sqrt((direction.dx * direction.dx) + (direction.dy * direction.dy));
        Direction normalized = new Direction();
        normalized.dx = (float) (direction.dx / denominator);
        normalized.dy = (float) (direction.dy / denominator);
        return normalized;
    }
}
