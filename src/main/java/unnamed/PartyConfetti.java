package unnamed;

import com.renderedideas.platform.Utility;

import javax.microedition.lcdui.Graphics;

/** Confetti all over the room once every balloon has burst. */
public final class PartyConfetti {
    public static boolean active;

    static void paint(Graphics g) {
        // Forty new squares in random places and colours every frame; none while inactive.
        for (int i = 0; active && i < 40; i++) {
            g.setColor(Utility.randomInt(0x1000000));
            g.fillRect(Utility.randomInt(Screen.width), Utility.randomInt(Screen.height), 3, 3);
        }
    }
}
