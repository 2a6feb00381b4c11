/*
 * Answers menu action ids, and only 202 has an effect. perform builds a settings form whose two
 * checkboxes start from the current sound and tutorial state. It remembers the screen that was
 * showing and puts the form in its place. When a command is chosen, commandAction stores both
 * choices, applies them and puts the remembered screen back.
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Settings;
import com.renderedideas.platform.Sound;
import com.renderedideas.platform.Storage;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The menu's actions by id. 202, the setting button, shows the settings: sound and tutorials,
 * kept in storage when the player leaves them with OK.
 */
public final class MenuActions implements CommandListener {
    private final ChoiceGroup choices = new ChoiceGroup("", ChoiceGroup.MULTIPLE, new String[]{"Sound", "Tutorials"}, null);
    private final Displayable game;

    private MenuActions(Displayable _game) {
        game = _game;
    }

    public static void perform(int action) {
        if (action != 202) {
            return;
        }
        Display display = Display.getDisplay(GameMIDlet.instance);
        // The current screen is read before the form replaces it, so commandAction has a screen to
        // return to.
        MenuActions settings = new MenuActions(display.getCurrent());
        // Index 0 is Sound and index 1 is Tutorials, in the order the ChoiceGroup was built.
        settings.choices.setSelectedIndex(0, !Sound.muted);
        settings.choices.setSelectedIndex(1, Settings.tutorialsOn);
        Form form = new Form("Settings");
        form.append(settings.choices);
        form.addCommand(new Command("OK", Command.OK, 1));
        form.setCommandListener(settings);
        display.setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        // Holds the lock on the MIDlet, as ListenThread and the tests do, while the shared
        // settings change.
        synchronized (GameMIDlet.instance) {
            Storage.save("SOUND", choices.isSelected(0) ? "on" : "off");
            Storage.save("TUTORIALS", choices.isSelected(1) ? "on" : "off");
            Settings.tutorialsOn = choices.isSelected(1);
            Screen.refreshAudio();
        }
        // Any command on the form ends here; the form only adds OK.
        Display.getDisplay(GameMIDlet.instance).setCurrent(game);
    }
}
