/*
 * Exercises room 6, the ball games, where game 407 is selected on entry. start taps a right-side
 * row to choose a game and checks that it begins with 5 throws. throwAt taps a target, waits until
 * one throw is used, then waits until the cat is free, no ball is flying and no transition is
 * pending. The tests score in the basketball net, the football net and the bottle game.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Phone;
import com.renderedideas.platform.Storage;

import org.junit.Before;
import org.junit.Test;

public class PlaygroundTest {

    @Before
    public void playground() {
        Game.menu();
        Game.open(Game.left, Game.row(0.4f), 6);
        assertEquals(407, BallGame.current);
    }

    private static void start(float row, int game) {
        Phone.tap(Game.right, Game.row(row));
        // Each row picks its own game: 0.28 gives 407, 0.5 gives 406 and 0.73 gives 408.
        assertEquals(game, BallGame.current);
        assertEquals(5, Ball.throwsLeft);
        ready();
    }

    private static void ready() {
        Phone.waitFor("ready to throw", () -> !Cat.busy && !Ball.inFlight && !SceneOverlay.transition.pending);
    }

    /** A throw at (x, y): the cat's clip, then the flight until the ball stops. */
    private static void throwAt(int x, int y) {
        int left = Ball.throwsLeft;
        Phone.tap(x, y);
        // Captured before the tap, so the wait ends after exactly one throw.
        Phone.waitFor("thrown", () -> Ball.throwsLeft == left - 1);
        ready();
    }

    @Test
    public void aBasketballGameScoresInTheNetAndEndsOnTheResultsScreen() {
        PetCareScene.playAlert = true;
        long start = System.currentTimeMillis();
        start(0.28f, 407);
        // Taps the centre of the net, which sits at 12% of the width and 20% of the height.
        throwAt((int) (Screen.width * 0.12f) + GameImages.basketBallNetImage.getWidth() / 2, (int) (Screen.height * 0.2f) + GameImages.basketBallNetImage.getHeight() / 2);
        assertEquals(1, PlayResults.score);
        for (int i = 0; i < 4; i++) {
            // Throws at the bottom edge miss, so the score stays 1 and the fifth throw ends the
            // game on the results screen, room 7.
            throwAt(Screen.width / 2, Screen.height - 2);
        }
        assertEquals(1, PlayResults.score);
        Phone.waitFor("results", () -> PetCareScene.currentState == 7);
        assertTrue(PlayResults.best >= 1);
        // The best score is stored as a decimal string and is at least this game's 1.
        assertEquals(Integer.toString(PlayResults.best), Storage.get("BEST_SCORE"));
        assertFalse(PetCareScene.playAlert);
        assertTrue(Long.parseLong(Storage.get("lastPlayTime")) >= start);
        // A tap on the results screen returns to room 6 with the score and throws reset.
        Phone.tap(Screen.width / 2, Screen.height / 2);
        assertEquals(6, PetCareScene.currentState);
        assertEquals(0, PlayResults.score);
        assertEquals(5, Ball.throwsLeft);
    }

    @Test
    public void aKickIntoTheFootballNetScores() {
        start(0.5f, 406);
        // x 2 is almost at the left edge, at 57% of the screen height.
        throwAt(2, (int) (Screen.height * 0.57f));
        assertEquals(1, PlayResults.score);
    }

    @Test
    public void allBottlesDownStandsThemUpAgainWithTwoMoreThrows() {
        start(0.73f, 408);
        int used = 0;
        // Aims at the bottles from the last to the first, alternating x between 6% and 12% by
        // parity with y at 55% plus 6% per index; i 3 gives (0.12, 0.73). The loop stops once
        // every bottle is down.
        for (int i = Bowling.BOTTLES - 1; i >= 0 && PlayResults.score < Bowling.BOTTLES; i--) {
            throwAt((int) (Screen.width * (0.06f + i % 2 * 0.06f)), (int) (Screen.height * (0.55f + i * 0.06f)));
            used++;
        }
        assertEquals(Bowling.BOTTLES, PlayResults.score);
        // Two throws are added back; four throws used leaves 5 - 4 + 2 = 3.
        int left = 5 - used + 2;
        Phone.waitFor("two more throws", () -> Ball.throwsLeft == left);
        Phone.waitFor("bottles up", () -> Bowling.knocked == 0);
    }
}
