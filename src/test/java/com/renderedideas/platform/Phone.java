package com.renderedideas.platform;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * The player of the tests: starts the game once in MicroEmulator's headless host and then
 * touches and keys it through its Canvas, as the host hands a player's input on.
 */
public final class Phone {

    /**
     * Starts the emulator only once per JVM; synchronized so two tests cannot both start it.
     */
    public static synchronized void start() {
        if (GameMIDlet.instance == null) {
            org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", GameMIDlet.class.getName()});
        }
    }

    public static void press(int x, int y) {
        GameMIDlet.instance.canvas.pointerPressed(x, y);
    }

    public static void drag(int x, int y) {
        GameMIDlet.instance.canvas.pointerDragged(x, y);
    }

    public static void release(int x, int y) {
        GameMIDlet.instance.canvas.pointerReleased(x, y);
    }

    /**
     * A press and a release at one point, with no drag between.
     */
    public static void tap(int x, int y) {
        press(x, y);
        release(x, y);
    }

    /** A device key code: -7 the right soft key (back), -5 fire, -1 to -4 the arrows. */
    public static void keyDown(int keyCode) {
        GameMIDlet.instance.canvas.keyPressed(keyCode);
    }

    public static void keyUp(int keyCode) {
        GameMIDlet.instance.canvas.keyReleased(keyCode);
    }

    public static Displayable shown() {
        return Display.getDisplay(GameMIDlet.instance).getCurrent();
    }

    /** Chooses a command on the screen shown (an alert or a form), as the player would. */
    public static void choose(String label) throws Exception {
        Displayable d = shown();
        // Opened with setAccessible, so these need not be public.
        java.lang.reflect.Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        java.lang.reflect.Method commands = Displayable.class.getDeclaredMethod("getCommands");
        listener.setAccessible(true);
        commands.setAccessible(true);
        // The first command with the label is chosen; if none has it, an AssertionError is thrown.
        for (Object c : (java.util.Vector) commands.invoke(d)) {
            if (((javax.microedition.lcdui.Command) c).getLabel().equals(label)) {
                ((CommandListener) listener.invoke(d)).commandAction((javax.microedition.lcdui.Command) c, d);
                return;
            }
        }
        throw new AssertionError("No command " + label);
    }

    /** Runs a step of a test under the game's lock, so no frame runs in the middle of it. */
    public static void locked(Runnable step) {
        // The same lock ListenThread and MenuActions take around their changes.
        synchronized (GameMIDlet.instance) {
            step.run();
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 20 ms for up to 15 s, then asserts once more, so a late success still
        // passes.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
