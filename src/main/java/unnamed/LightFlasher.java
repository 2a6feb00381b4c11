package unnamed;

import com.nokia.mid.ui.DeviceControl;

/**
 * Keeps the device backlight on by setting it to full brightness every 10 seconds while flashing
 * is true.
 */
public class LightFlasher extends java.util.TimerTask implements Runnable {
    private volatile boolean flashing = false;
    private volatile Thread thread;

    LightFlasher() {
    }

    public void run() {
        // The loop rechecks the flag only after each sleep, up to 10 s after stopFlashing; a
        // loop that a later startFlashing replaced ends then too.
        while (this.flashing && thread == Thread.currentThread()) {
            DeviceControl.setLights(0, 100);
            try {
                Thread.sleep(10000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each call starts a new thread; the loop of an earlier call ends at its next check, so one
     * loop stays.
     */
    public final void startFlashing() {
        this.flashing = true;
        thread = new Thread(this);
        thread.start();
    }

    public final void stopFlashing() {
        this.flashing = false;
    }
}
