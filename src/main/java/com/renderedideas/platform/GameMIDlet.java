package com.renderedideas.platform;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.Cursor;
import unnamed.PetCareScene;
import unnamed.Screen;

/**
 * The MIDlet the host starts. It runs the frame loop into an off-screen buffer that a full-screen
 * Canvas shows, and hands the Canvas's input to Screen. The loop and the input hold this MIDlet's
 * lock, so a frame never sees half of an input.
 */
public final class GameMIDlet extends MIDlet implements Runnable {
    public static GameMIDlet instance;

    GameCanvas canvas;
    private Screen screen;
    private Image buffer;
    private volatile boolean running;
    private boolean gestures;

    protected void startApp() {
        // The host calls startApp again after a pause; only the first call builds the game, and
        // later calls only resume it.
        if (instance != null) {
            Screen.resume();
            return;
        }
        instance = this;
        canvas = new GameCanvas();
        Display.getDisplay(this).setCurrent(canvas);
        // The buffer takes the canvas's size, which is read only after the full-screen canvas is
        // current.
        buffer = Image.createImage(getWidth(), getHeight());
        // Screen first: other classes read its sizes in their field initialisers.
        screen = new Screen();
        Screen.refreshAudio();
        Screen.currentScreen = new PetCareScene();
        running = true;
        new Thread(this).start();
    }

    public void run() {
        long last = System.currentTimeMillis();
        while (running) {
            long now = System.currentTimeMillis();
            synchronized (this) {
                Screen.update();
                // After exit() the scene's images are gone, so nothing is drawn any more.
                if (running) {
                    // frameTime is in seconds between the starts of two frames: a 40 ms sleep plus
                    // 10 ms of work gives 0.05.
                    Screen.render(buffer.getGraphics(), (now - last) / 1000f);
                }
            }
            last = now;
            // Outside the lock, so input is not held up while the UI thread copies the buffer.
            canvas.repaint();
            try {
                // At most about 25 frames a second: 40 ms plus the frame's own work.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }

    protected void pauseApp() {
        Screen.pause();
    }

    protected void destroyApp(boolean unconditional) {
        // Only stops the loop at the top of its next frame.
        running = false;
    }

    public int getWidth() {
        return canvas.getWidth();
    }

    public int getHeight() {
        return canvas.getHeight();
    }

    /** Stand-in: MIDP has no swipe gestures, so this only records that the game wants them. */
    public void enableGestures() {
        gestures = true;
    }

    public void disableGestures() {
        gestures = false;
    }

    public void exit() {
        ((PetCareScene) Screen.currentScreen).releaseResources();
        // The scene's images are released first; with running false the render check skips drawing
        // for a frame already under way.
        running = false;
        notifyDestroyed();
    }

    /** The one table from the device's keys to the game's codes. */
    static int gameKey(Canvas c, int keyCode) {
        // Soft keys -6, -7 and -8 all give 101. Key 5 is checked before the game actions so it
        // gives 108 even where it also acts as FIRE.
        if (keyCode == -6 || keyCode == -7 || keyCode == -8) {
            return 101;
        }
        if (keyCode == Canvas.KEY_NUM5) {
            return 108;
        }
        switch (c.getGameAction(keyCode)) {
            case Canvas.FIRE:
                return 103;
            case Canvas.UP:
                return Cursor.UP;
            case Canvas.DOWN:
                return Cursor.DOWN;
            case Canvas.LEFT:
                return Cursor.LEFT;
            case Canvas.RIGHT:
                return Cursor.RIGHT;
            default:
                // Keys with no game action pass through, so other digit keys keep their KEY_NUM
                // codes.
                return keyCode;
        }
    }

    final class GameCanvas extends Canvas {
        GameCanvas() {
            setFullScreenMode(true);
        }

        protected void paint(Graphics g) {
            g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
        }

        protected void pointerPressed(int x, int y) {
            synchronized (GameMIDlet.this) {
                screen.pointerPressed(0, x, y);
            }
        }

        protected void pointerDragged(int x, int y) {
            synchronized (GameMIDlet.this) {
                Screen.pointerDragged(0, x, y);
            }
        }

        protected void pointerReleased(int x, int y) {
            synchronized (GameMIDlet.this) {
                Screen.pointerReleased(0, x, y);
            }
        }

        protected void keyPressed(int keyCode) {
            synchronized (GameMIDlet.this) {
                screen.keyPressed(gameKey(this, keyCode));
            }
        }

        protected void keyReleased(int keyCode) {
            synchronized (GameMIDlet.this) {
                Screen.keyReleased(gameKey(this, keyCode));
            }
        }

        protected void keyRepeated(int keyCode) {
            synchronized (GameMIDlet.this) {
                Screen.keyRepeated(gameKey(this, keyCode));
            }
        }

        protected void hideNotify() {
            // Showing confirm's Alert also hides the canvas, so a question pauses the game and its
            // answer resumes it.
            Screen.pause();
        }

        protected void showNotify() {
            Screen.resume();
        }
    }
}
