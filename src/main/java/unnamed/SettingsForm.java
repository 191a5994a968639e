package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The settings form (GameUi.openSettings): one row per option. Left/right (or fire) change the
 * focused option and run its Set*Action, then the settings store is written. The bar holds the
 * help-pages menu (RestoreDefaultsAction), help, clear, reset, the status and sound screens and back.
 */
public class SettingsForm extends Layout {
	/** One option row; the Set*Actions read getSelectedIndex(). */
	public static class Choice {
		public String label;
		public String[] options;
		public int selected;
		Action action;

		public Choice(String label, String[] options, int selected, Action action) {
			this.label = label;
			this.options = options;
			this.selected = selected;
			this.action = action;
		}

		public int getSelectedIndex() {
			return selected;
		}

		public int getSelection() {
			return selected;
		}
	}

	private static final String[] ON_OFF = {"On", "Off"};
	private static final int SOUND = 0, VOLUME = 1, VIBRATE = 2, BACKLIGHT = 3, NIGHT = 4, NOTIFY = 5, ONLINE = 6,
			AUTOSAVE = 7, HISTORY = 8, KEYLOCK = 9, SCROLL = 10, QUALITY = 11, TRACK = 12, LANGUAGE = 13;
	private final Choice[] choices;
	private int focus;

	public SettingsForm() {
		// Loads the stored values into GameUi before they are read.
		Statistics.getInstance();
		choices = new Choice[] {
			new Choice("Sound", ON_OFF, GameUi.soundEnabled ? 0 : 1, new SetSoundAction(this)),
			new Choice("Volume", new String[] {"Mute", "Low", "Medium", "High"}, volume(), new SetVolumeAction(this)),
			new Choice("Vibrate", ON_OFF, Flags.vibrate ? 0 : 1, new SetVibrateAction(this)),
			new Choice("Backlight", ON_OFF, Flags.backlight ? 0 : 1, new SetBacklightAction(this)),
			new Choice("Night mode", ON_OFF, GameUi.nightMode ? 0 : 1, new SetNightModeAction(this)),
			new Choice("Notify", ON_OFF, Flags.notifyEnabled ? 0 : 1, new SetNotifyAction(this)),
			new Choice("Online", ON_OFF, GameUi.onlineEnabled ? 0 : 1, new SetOnlineAction(this)),
			new Choice("Auto save", ON_OFF, Flags.autoSave ? 0 : 1, new SetAutoSaveAction(this)),
			new Choice("History", ON_OFF, Flags.saveHistory ? 0 : 1, new SetHistoryAction(this)),
			new Choice("Key lock", ON_OFF, Flags.keyLock ? 0 : 1, new SetKeyLockAction(this)),
			new Choice("Scrolling", new String[] {"Smooth", "Step"}, GameUi.smoothScroll ? 0 : 1, new SetScrollAction(this)),
			new Choice("Quality", new String[] {"High", "Low"}, Flags.quality == 0 ? 0 : 1, new SetQualityAction(this)),
			new Choice("Track", ON_OFF, Flags.trackEnabled ? 0 : 1, new SetTrackAction(this)),
			new Choice("Language", new String[] {"English", "Vietnamese", "French", "Other"}, Math.min(Flags.language, 3),
					new SetLanguageAction(this))
		};
		Resources r = Resources.getInstance();
		addItem(new MenuItem(r.menu, new RestoreDefaultsAction(this)));
		addItem(new MenuItem(r.helpText, new ShowHelpAction(this)));
		addItem(new MenuItem(r.clearText, new ClearOptionsAction(this)));
		addItem(new MenuItem(r.resetTitle, new ResetOptionsAction(this)));
		// The startup-presence and sound screens open from here (nothing else opens them).
		addItem(new MenuItem(r.statusLabel, new Action() {
			public void run() {
				GameUi.show(new SettingsScreen());
			}
		}));
		addItem(new MenuItem(r.optionsLabel, new Action() {
			public void run() {
				GameUi.show(new OptionsScreen());
			}
		}));
		addItem(new MenuItem(r.back, new ExitScreenAction()));
	}

	private static int volume() {
		try {
			return Math.max(0, Math.min(3, Integer.parseInt(Statistics.values[Statistics.VOLUME])));
		} catch (Throwable t) {
			return 0;
		}
	}

	/** Sets option i (-1: every option) to choice k, wrapping, applies it and writes the settings store. */
	private void choose(int i, int k) {
		for (int j = i < 0 ? 0 : i; j < (i < 0 ? choices.length : i + 1); j++) {
			Choice c = choices[j];
			c.selected = (k + c.options.length) % c.options.length;
			c.action.run();
		}
		Statistics.getInstance().save();
		invalidate();
	}

	/** Every option to its second choice ("off"). */
	public static void clearOptions(SettingsForm f) {
		f.choose(-1, 1);
	}

	/** The choices of a first run (Statistics' defaults and the flags' first values): sound on, volume mute, smooth, high, English, the rest off. */
	private static final int[] FIRST_RUN = {0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0};

	/** Every option back to its first-run choice. */
	public static void resetOptions(SettingsForm f) {
		for (int i = 0; i < FIRST_RUN.length; i++) {
			f.choose(i, FIRST_RUN[i]);
		}
	}

	/** Shown again (back from the Options screen, which turns sound on or off): the rows show the current values. */
	protected void onShow() {
		choices[SOUND].selected = GameUi.soundEnabled ? 0 : 1;
	}

	// The RestoreDefaultsAction pop-up: the panels are its rows.
	public void removePanels() {
		clearSubmenu();
	}

	public void addPanel(MenuItem panel) {
		addSubmenuItem(panel);
	}

	public void setFocus(int x, int y) {
		showSubmenu(x, y);
	}

	public void onKeyPressed(int key) {
		if (key == -1 || key == 50) {
			focus = (focus + choices.length - 1) % choices.length;
		} else if (key == -2 || key == 56) {
			focus = (focus + 1) % choices.length;
		} else if (key == -3 || key == 52) {
			choose(focus, choices[focus].selected - 1);
		} else if (key == -4 || key == 54 || key == -5 || key == 53) {
			choose(focus, choices[focus].selected + 1);
		}
	}

	public void onPointerPressed(int x, int y) {
		int i = rowAt(this, y, choices.length, focus);
		if (i >= 0) {
			focus = i;
			choose(i, choices[i].selected + 1);
		}
	}

	protected void paint(Graphics g) {
		String[] rows = new String[choices.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = choices[i].label + ": " + choices[i].options[choices[i].selected];
		}
		drawList(g, this, Resources.getInstance().settingsLabel, rows, focus);
	}

	public static Choice getSoundChoice(SettingsForm f) { return f.choices[SOUND]; }
	public static Choice getVolumeChoice(SettingsForm f) { return f.choices[VOLUME]; }
	public static Choice getVibrateChoice(SettingsForm f) { return f.choices[VIBRATE]; }
	public static Choice getBacklightChoice(SettingsForm f) { return f.choices[BACKLIGHT]; }
	public static Choice getNightModeChoice(SettingsForm f) { return f.choices[NIGHT]; }
	public static Choice getNotifyChoice(SettingsForm f) { return f.choices[NOTIFY]; }
	public static Choice getOnlineChoice(SettingsForm f) { return f.choices[ONLINE]; }
	public static Choice getAutoSaveChoice(SettingsForm f) { return f.choices[AUTOSAVE]; }
	public static Choice getHistoryChoice(SettingsForm f) { return f.choices[HISTORY]; }
	public static Choice getKeyLockChoice(SettingsForm f) { return f.choices[KEYLOCK]; }
	public static Choice getScrollChoice(SettingsForm f) { return f.choices[SCROLL]; }
	public static Choice getQualityChoice(SettingsForm f) { return f.choices[QUALITY]; }
	public static Choice getTrackChoice(SettingsForm f) { return f.choices[TRACK]; }
	public static Choice getLanguageChoice(SettingsForm f) { return f.choices[LANGUAGE]; }

	// ---- drawing shared by the simple list screens (settings, saves, bookmarks, options) ----

	static int rowHeight() {
		return StringUtil.menuFont.getHeight() + 5;
	}

	/** First row shown so that row focus is visible. */
	private static int firstRow(Layout s, int focus) {
		int visible = Math.max(1, (s.height - Layout.barHeight) / rowHeight() - 1);
		return Math.max(0, focus - visible + 1);
	}

	/** The row under y of a list drawn by drawList with that focus, or -1. */
	static int rowAt(Layout s, int y, int count, int focus) {
		int i = firstRow(s, focus) + y / rowHeight() - 1;
		return y >= rowHeight() && y < s.height - Layout.barHeight && i < count ? i : -1;
	}

	/** Title bar, then the rows with the focused one highlighted, scrolled to keep it visible. */
	static void drawList(Graphics g, Layout s, String title, String[] rows, int focus) {
		int rh = rowHeight(), first = firstRow(s, focus);
		g.setColor(0xffffff);
		g.fillRect(0, 0, s.width, s.height);
		g.setColor(0x202840);
		g.fillRect(0, 0, s.width, rh);
		StringUtil.menuFont.setColor(0xffffff);
		StringUtil.menuFont.drawString(g, title, s.width / 2, 2, 1);
		for (int i = first, y = rh; i < rows.length && y + rh <= s.height - Layout.barHeight; i++, y += rh) {
			if (i == focus) {
				g.setColor(0x3366cc);
				g.fillRect(0, y, s.width, rh);
			}
			StringUtil.menuFont.setColor(i == focus ? 0xffffff : 0);
			StringUtil.menuFont.drawString(g, rows[i], 4, y + 2, 0);
		}
	}
}
