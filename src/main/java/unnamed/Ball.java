package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The ball of the playground. A tap on the field aims the next throw there; the cat plays its
 * clip and then lets the ball go (launch), straight toward the tap. In football and basketball
 * the ball scores when it reaches the goal; in bowling it rolls through the bottles. When it stops
 * and all bottles are down the bowling loop starts, and with no throws left the game is done.
 */
public final class Ball {
    public static boolean inFlight;
    public static int throwsLeft;
    private static Point target;
    private static float x;
    private static float y;
    private static Direction direction;

    static void aim(Cat cat, int tx, int ty) {
        // One throw at a time: none while the ball flies, the cat is busy or no throws are left.
        if (inFlight || Cat.busy || throwsLeft <= 0) {
            return;
        }
        target = new Point(tx, ty);
        // Only aims; launch lets the ball go once the cat's clip is done.
        cat.playBall();
    }

    static void launch(Cat cat) {
        // With no pending aim there is nothing to throw, so a second launch does nothing.
        if (target == null) {
            return;
        }
        x = cat.position.x;
        y = cat.position.y;
        // A unit direction, so the ball's speed comes only from step.
        direction = Direction.normalize(Direction.fromPoints(cat.position, target));
        target = null;
        throwsLeft--;
        inFlight = true;
    }

    /** The goal of football (a net on the left) and basketball (the basket up left). */
    private static boolean inGoal() {
        if (BallGame.current == 406) {
            // The same box paint outlines: x under 12% of the width, y between 45% and 70% of the
            // height.
            return x < Screen.width * 0.12f && y > Screen.height * 0.45f && y < Screen.height * 0.7f;
        }
        Bitmap net = GameImages.basketBallNetImage;
        int netX = (int) (Screen.width * 0.12f);
        int netY = (int) (Screen.height * 0.2f);
        return BallGame.current == 407 && x >= netX && x < netX + net.getWidth() && y >= netY && y < netY + net.getHeight();
    }

    static void update() {
        if (!inFlight) {
            return;
        }
        // Pixels a frame: 4% of the width times Bowling.speed, e.g. 9.6 on a 240 wide screen at
        // speed 1.
        float step = Screen.width * 0.04f * Bowling.speed;
        x += direction.dx * step;
        y += direction.dy * step;
        if (BallGame.current == 408) {
            Bowling.hit(x, y);
        }
        boolean goal = inGoal();
        // A goal scores once, because the ball stops in this same update.
        if (goal) {
            PlayResults.score++;
            SoundManager.play(SoundId.GOAL);
        }
        // A throw ends on a goal or when the ball leaves the screen.
        if (goal || !(x > 0 && x < Screen.width && y > 0 && y < Screen.height)) {
            inFlight = false;
            // All bottles down wins over running out of throws, so the last throw that clears them
            // starts the loop and does not end the game.
            if (BallGame.current == 408 && Bowling.knocked == Bowling.BOTTLES) {
                PetCareScene.bottleLoop = true;
            } else if (throwsLeft == 0) {
                PetCareScene.bottleDone = true;
            }
        }
    }

    /** The goals, the ball and the score board. */
    static void paint(Graphics g) {
        if (BallGame.current == 407) {
            Bitmap.draw(g, GameImages.basketBallNetImage, (int) (Screen.width * 0.12f), (int) (Screen.height * 0.2f));
        } else if (BallGame.current == 406) {
            g.setColor(0xFFFFFF);
            g.drawRect(0, (int) (Screen.height * 0.45f), (int) (Screen.width * 0.12f), (int) (Screen.height * 0.25f));
        }
        if (inFlight) {
            g.setColor(0xE07020);
            g.fillArc((int) x - 5, (int) y - 5, 10, 10, 0, 360);
        }
        Bitmap board = GameImages.scoreBoardImage;
        Bitmap.draw(g, board, Screen.width / 2 - board.getWidth() / 2, 0);
        // Score, then throws left.
        String text = PlayResults.score + " / " + throwsLeft;
        TextUtil.font.drawString(text, g, Screen.width / 2 - TextUtil.font.stringWidth(text) / 2, board.getHeight() / 2 - TextUtil.font.getHeight() / 2);
    }
}
