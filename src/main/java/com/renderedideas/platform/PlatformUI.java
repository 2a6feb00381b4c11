package com.renderedideas.platform;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class PlatformUI {

    /**
     * Shows the question with Yes and No and blocks the calling thread (the game loop) until the
     * player answers; then the game screen comes back. The wait gives up the game's lock, so
     * input that is already on its way is not held up.
     */
    public static boolean confirm(String title, String text) {
        final Command yes = new Command("Yes", Command.OK, 1);
        // answer[0] holds the choice and answer[1] that a choice was made; an array lets the
        // listener set them.
        final boolean[] answer = new boolean[2];
        Alert alert = new Alert(title, text, null, null);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(yes);
        alert.addCommand(new Command("No", Command.CANCEL, 1));
        alert.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                // Runs on the UI thread and takes the lock confirm waits on, so notifyAll wakes
                // it.
                synchronized (GameMIDlet.instance) {
                    answer[0] = c == yes;
                    answer[1] = true;
                    GameMIDlet.instance.notifyAll();
                }
            }
        });
        Display display = Display.getDisplay(GameMIDlet.instance);
        // Kept so that the game screen comes back afterwards.
        Displayable game = display.getCurrent();
        display.setCurrent(alert);
        synchronized (GameMIDlet.instance) {
            // Waits again after any wake-up that came without an answer.
            while (!answer[1]) {
                try {
                    GameMIDlet.instance.wait();
                } catch (InterruptedException e) {
                    // An interrupt stops the wait and counts as No.
                    break;
                }
            }
        }
        display.setCurrent(game);
        return answer[0];
    }

    /**
     * Stand-in: on the maker's phones these hooks show and hide an advert around each room load;
     * here nothing is shown.
     */
    public static void onLoadingStarted() {
    }

    public static void onLoadingFinished() {
    }
}
