package unnamed;

public final class Direction {
    float dx;
    float dy;

    /**
     * Vector from firstPoint to secondPoint, not normalized.
     */
    public static Direction fromPoints(Point firstPoint, Point secondPoint) {
        Direction direction = new Direction();
        direction.dx = (float) (secondPoint.x - firstPoint.x);
        direction.dy = (float) (secondPoint.y - firstPoint.y);
        return direction;
    }

    /**
     * A zero-length input divides 0 by 0 and yields NaN components.
     */
    public static Direction normalize(Direction direction) {
        Direction direction2 = direction;
        double denominator = Math.sqrt((double) ((direction2.dx * direction2.dx) + (direction2.dy * direction2.dy)));
        Direction normalized = new Direction();
        normalized.dx = (float) (((double) direction.dx) / denominator);
        normalized.dy = (float) (((double) direction.dy) / denominator);
        return normalized;
    }
}
