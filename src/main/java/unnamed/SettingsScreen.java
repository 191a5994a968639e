package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The startup presence setting: online or appear offline (settings slot 19). Left/right or fire
 * change the choice; OK asks and then SaveSettingsAction stores and applies it.
 */
public class SettingsScreen extends Layout {
	/** Selection 1 = appear offline ("1" in slot 19, applied at login; Menu.b() is 1 then too). */
	public final SettingsForm.Choice optionGroup;

	public SettingsScreen() {
		Resources r = Resources.getInstance();
		optionGroup = new SettingsForm.Choice(r.statusLabel, new String[] {r.cX, r.cW},
				"1".equals(Statistics.values[19]) ? 1 : 0, null);
		addItem(new MenuItem(r.okLabel, new ConfirmSettingsAction(this)));
		addItem(new MenuItem(r.back, new ExitScreenAction()));
	}

	public void onKeyPressed(int key) {
		if (key == -3 || key == -4 || key == -5 || key == 52 || key == 53 || key == 54) {
			optionGroup.selected = 1 - optionGroup.selected;
		}
	}

	public void onPointerPressed(int x, int y) {
		if (SettingsForm.rowAt(this, y, 1, 0) == 0) {
			optionGroup.selected = 1 - optionGroup.selected;
		}
	}

	protected void paint(Graphics g) {
		SettingsForm.drawList(g, this, Resources.getInstance().settingsLabel,
				new String[] {optionGroup.label + ": " + optionGroup.options[optionGroup.selected]}, 0);
	}
}
