package com.nokia.mid.ui;

/**
 * Stand-in for the phone maker's device API, which no registry serves: there is no backlight to
 * drive on the emulator, so it only keeps the last level that was asked for.
 */
public final class DeviceControl {
    public static int lightLevel;

    /**
     * Here the light number is ignored and only the level is kept.
     */
    public static void setLights(int num, int level) {
        lightLevel = level;
    }
}
