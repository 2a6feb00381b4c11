/*
 * Holds the screen size and the current scene. It forwards the platform's update, render, key,
 * pointer, swipe and back events to that scene, and logs a message when no scene is set. pause,
 * resume, keyRepeated, sensor input and commands only log when no scene is set and otherwise do
 * nothing. Key and pointer presses also feed a one-time device id: their values are concatenated
 * into a seed until it is long enough, then turned into an id by Utility.generateUuid and saved
 * under "UUID".
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.Storage;
import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

public final class Screen {

    /**
     * uuidSeed collects press values until an id exists. uuidReady becomes true once an id is
     * found in Storage or generated during this run.
     */
    private static String uuidSeed = "";
    private static String uuid = "";
    private static boolean uuidReady = false;
    /**
     * Set by the constructor from the MIDlet's size and used across the game for layout fractions.
     * Objects that read them before the constructor runs get zero.
     */
    public static int width;
    public static int height;

    public static BaseScene currentScreen;

    public Screen() {

        width = GameMIDlet.instance.getWidth();
        height = GameMIDlet.instance.getHeight();

        Sound.preload("/audio/click.wav");
        boolean poly = false;
        String supports = System.getProperty("supports.mixing");
        if (supports != null) {
            poly = supports.trim().toLowerCase().equals("true");
        }

        // An id saved in an earlier run stops any further seeding.
        uuidReady = Storage.get("UUID") != null;

    }

    public static void update() {
        try {
            if (currentScreen != null) {
                currentScreen.update();
            } else {
                System.out.println("Game.update:->currentCanvas null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void render(Graphics g,float _dt) {
        try {
            if (currentScreen != null) {
                currentScreen.render(g,_dt);
            } else {
                System.out.println("Game.paint:->currentCanvas null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (currentScreen == null) {
            System.out.println("Game.pause:->currentCanvas null");
        }
    }

    public static void resume() {
        if (currentScreen == null) {
            System.out.println("Game.resume:->currentCanvas null");
        }
    }

    public final void keyPressed(int key_code) {
        if (currentScreen != null) {
            currentScreen.keyPressed(key_code);
        } else {
            System.out.println("Game.keyPressed:->currentCanvas null");
        }
        // A key press seeds the id with its key code twice, once as x and once as y.
        recordTouch(key_code, key_code);
    }

    public static void keyReleased(int key_code) {
        if (currentScreen != null) {
            currentScreen.keyReleased(key_code);
        } else {
            System.out.println("Game.keyReleased:->currentCanvas null");
        }
    }

    public static void keyRepeated(int key_code) {
        if (currentScreen == null) {
            System.out.println("Game.keyRepeated:->currentCanvas null");
        }
    }

    public static void pointerDragged(int pt_id, int x, int y) {
        if (currentScreen != null) {
            currentScreen.pointerDragged(pt_id, x, y);
        } else {
            System.out.println("Game.pointerDragged:->currentCanvas null");
        }
    }

    public final void pointerPressed(int pt_id, int x, int y) {
        if (currentScreen != null) {
            // Unlike pointerDragged, press and release pass only the coordinates to the scene and
            // drop the pointer id.
            currentScreen.pointerPressed(x, y);
        } else {
            System.out.println("Game.pointerPressed:->currentCanvas null");
        }
        recordTouch(x, y);
    }

    public static void pointerReleased(int pt_id, int x, int y) {
        if (currentScreen != null) {
            currentScreen.pointerReleased(x, y);
        } else {
            System.out.println("Game.pointerReleased:->currentCanvas null");
        }
    }

    public static void handleSwipe(int dir) {
        if (currentScreen != null) {
            currentScreen.handleSwipe(dir);
        } else {
            System.out.println("Game.handleSwipe:->currentCanvas null");
        }
    }

    public static void onBackKey() {
        if (currentScreen != null) {
            currentScreen.goBack();
        } else {
            System.out.println("Game.onBackKey:->currentCanvas null");
        }
    }

    public static void onSensorInput(double x, double y, double z, double rotX, double rotY) {
        if (currentScreen == null) {
            System.out.println("Game.onBackKey:->currentCanvas null");
        }
    }

    public static void onCommand(Command c) {
        if (currentScreen == null) {
            System.out.println("Game.commandAction:->currentCanvas null");
        }
    }

    // Builds a device id from the first inputs and stores it once
    private static void recordTouch(int x, int y) {
        if (!uuidReady) {
            // For example, presses at (12, 34) and (56, 78) append "1234" and then "5678", giving
            // an 8-character seed. Generation waits until the seed is longer than 13 characters.
            uuidSeed = uuidSeed + x + y;
        }
        if (!uuidReady && uuidSeed.length() > 13) {
            uuid = Utility.generateUuid(uuidSeed);
            uuidReady = true;
            Storage.save("UUID", uuid);
        }
    }


    public static void refreshAudio() {
        Effects.refresh();
    }
}
