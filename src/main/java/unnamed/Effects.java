package unnamed;

import com.renderedideas.platform.Sound;
import com.renderedideas.platform.Storage;

/**
 * The press effect of the buttons (the click that Screen preloads) and the sound setting.
 */
public final class Effects {
    public static final Effects instance = new Effects();
    public boolean enabled;
    public boolean tapped;
    private Sound click;

    public void onPressed() {
        // The click is loaded on the first press, not when the class loads.
        if (click == null) {
            click = new Sound(100, "/audio/click.wav", 1);
        }
        click.play();
    }

    /** Applies the stored sound setting: every sound is muted while it is "off". */
    public static void refresh() {
        // Any stored value but "off", including none, leaves sound on.
        Sound.muted = "off".equals(Storage.get("SOUND"));
    }
}
