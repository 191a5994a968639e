package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The sound option: its item turns sound on, or stops the playing sound (SoundToggleAction).
 */
public class OptionsScreen extends Layout {
	public OptionsScreen() {
		addItem(new MenuItem("Sound", new SoundToggleAction(this)));
		addItem(new MenuItem(Resources.getInstance().back, new ExitScreenAction()));
	}

	protected void paint(Graphics g) {
		SettingsForm.drawList(g, this, Resources.getInstance().optionsLabel,
				new String[] {"Sound: " + (GameUi.soundEnabled ? "On" : "Off")}, 0);
	}
}
