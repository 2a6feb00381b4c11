package com.renderedideas.platform;

/**
 * The MIDlet's own settings (JAD or manifest attributes), and the player's tutorial choice.
 */
public final class Settings {
    /**
     * Read once when the class loads; only a stored "on" turns tutorials on, and no stored value
     * leaves them off.
     */
    public static boolean tutorialsOn = "on".equals(Storage.get("TUTORIALS"));

    public static String get(String key) {
        return GameMIDlet.instance.getAppProperty(key);
    }
}
