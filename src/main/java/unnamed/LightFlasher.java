package unnamed;

import com.nokia.mid.ui.DeviceControl;

/**
 * Keeps the device backlight on by setting it to full brightness every 10 seconds while flashing
 * is true.
 */
public class LightFlasher extends java.util.TimerTask implements Runnable {
    private boolean flashing = false;

    LightFlasher() {
    }

    public void run() {
        // flashing is not volatile, so a stopFlashing call on another thread may not be seen
        // promptly; the loop also only rechecks it after each sleep, up to 10 s later.
        while (this.flashing) {
            DeviceControl.setLights(0, 100);
            try {
                Thread.sleep(10000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each call starts a new thread; calling it twice while running leaves two loops going until
     * stopFlashing.
     */
    public final void startFlashing() {
        this.flashing = true;
        new Thread(this).start();
    }

    public final void stopFlashing() {
        this.flashing = false;
    }
}
