package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A save of the game hub (caro) and of the own page: its rows open, play, manage and share the
 * save; up/down and fire (or a tap) run a row. The bar holds the menu (resume, open, sort,
 * filter), the options, exit and back. clearItems/addItem/placeItems fill and open the pop-up
 * (the bar is filled with super.addItem).
 */
public class SaveListScreen extends Layout {
	private static final int PAGE = 5;
	/** name: the save (for own saves the user name); type 0 = own local save, 1 = server save, 2 = shared with a recipient. */
	public String name, path;
	public int type;
	/** Set when a save is opened: the list is stale. */
	public boolean dirty;
	private final MenuItem resumeItem, openItem, prevItem, nextItem;
	private final MenuItem[] rows;
	private int focus, page, count;

	public SaveListScreen(String name, String path, int type) {
		this.name = name;
		this.path = path;
		this.type = type;
		Resources r = Resources.getInstance();
		resumeItem = new MenuItem(r.continueLabel, new ResumeAction(this));
		openItem = new MenuItem(r.viewLabel, new OpenGameAction(this));
		prevItem = new MenuItem(r.back, new PagePrevAction(this));
		nextItem = new MenuItem(r.ex, new PageNextAction(this));
		rows = new MenuItem[] {
			new MenuItem(r.playText, new NewGameAction(this)),
			new MenuItem(r.replayLabel, new PlaySavedAction(this, name)),
			new MenuItem(r.gj, new ShowSavesAction(this)),
			new MenuItem(r.loadLabel, new DeleteSaveAction(this)),
			new MenuItem(r.ez, new BuildLevelsAction(this)),
			new MenuItem(r.startLabel, new PlayLevelAction(this)),
			new MenuItem(r.showLabel, new ShowLevelsAction(this)),
			new MenuItem(r.statsText, new OpenTopListAction(this)),
			new MenuItem(r.menuNotice, new GoHomeAction(this)),
			new MenuItem(r.saveLabel, new ClearAction(this)),
			new MenuItem(r.renameLabel, new RenameAction(this)),
			new MenuItem(r.sendLabel, new SendAction(this)),
			new MenuItem(r.sharePrefix, new ShareListAction(this)),
			new MenuItem(r.resetTitle, new ConfirmResetAction(this)),
			new MenuItem(r.deleteText, new ConfirmDeleteAction2(this)),
			new MenuItem(r.dK, new RemoveAction2(this)),
			new MenuItem(r.uploadLabel, new UploadAction(this)),
			new MenuItem(r.sendMessageLabel, new XTAction(this)),
			new MenuItem(r.clearText, new ResetBoardAction(this)),
			new MenuItem(r.playAgain, new ResetAltBoardAction(this)),
			new MenuItem(r.setTitleLabel, new ResetNameAction(this)),
			new MenuItem("Sound", new ToggleSoundAction(this)),
			new MenuItem(r.settingsLabel, new ShowSettingsAction(this)),
			new MenuItem(r.helpText, new OpenHelpAction(this)),
			new MenuItem(r.aboutLabel, new OpenHelpTopicAction(this))
		};
		super.addItem(new MenuItem(r.menu, new RefreshMenuAction3(this)));
		super.addItem(new MenuItem(r.optionsLabel, new BuildOptionsAction(this)));
		super.addItem(new MenuItem(r.exitText, new ExitAppAction(this)));
		super.addItem(new MenuItem(r.back, new ExitScreenAction()));
	}

	// ---- the pop-up under this screen's names ----

	public void clearItems() {
		clearSubmenu();
		count = 0;
	}

	public void addItem(MenuItem item) {
		addSubmenuItem(item);
		count++;
	}

	public void placeItems(int x, int y) {
		showSubmenu(x, y);
	}

	/** Top row of a pop-up of the current size that ends at the bar. */
	private int bottomY() {
		return height - barHeight - count * SettingsForm.rowHeight();
	}

	static int getBottomY(SaveListScreen s) {
		return s.bottomY();
	}

	static int nextPageY(SaveListScreen s) {
		return s.bottomY();
	}

	static int prevPageY(SaveListScreen s) {
		return s.bottomY();
	}

	/** Just below the title. */
	static int getTopY(SaveListScreen s) {
		return SettingsForm.rowHeight();
	}

	static MenuItem getFirstItem(SaveListScreen s) {
		return s.resumeItem;
	}

	static MenuItem getSecondItem(SaveListScreen s) {
		return s.openItem;
	}

	static boolean isLocal(SaveListScreen s) {
		return s.type == 0;
	}

	// ---- the slot pages (Flags.slots, PAGE per page, with back/more items) ----

	private void showPage(int p) {
		clearItems();
		page = Math.max(0, p);
		int n = Flags.slots == null ? 0 : Flags.slots.length;
		for (int i = page * PAGE; i < n && i < page * PAGE + PAGE; i++) {
			addItem(new MenuItem(Flags.slots[i], new LoadSlotAction(this, i)));
		}
		if (page > 0) {
			addItem(prevItem);
		}
		if (n > page * PAGE + PAGE) {
			addItem(nextItem);
		}
	}

	static void showSaves(SaveListScreen s) {
		s.showPage(0);
		s.placeItems(13, s.bottomY());
	}

	static void nextPage(SaveListScreen s) {
		s.showPage(s.page + 1);
	}

	static void prevPage(SaveListScreen s) {
		s.showPage(s.page - 1);
	}

	/**
	 * A user's page entries from the server (fields: ok, text, "entries", owner, names; "name@from"
	 * is one received from another user): an entry screen whose entry is no longer listed (stale)
	 * goes back, then a pop-up lists the entries (each opens its screen) and a new-entry item.
	 * Joined here because the viewer's "load" item (LoadMailAction, request(name, 0)) asks for
	 * them; on one's own profile they are own entries.
	 */
	static void showEntries(Packet r) {
		boolean stale = GameUi.current instanceof SaveListScreen;
		for (int i = 4; stale && i < r.size(); i++) {
			stale = !r.get(i).equals(((SaveListScreen) GameUi.current).name);
		}
		if (stale) {
			GameUi.goBack();
		}
		Layout s = GameUi.current;
		if (s == null) {
			return;
		}
		final String owner = r.get(3);
		s.clearSubmenu();
		for (int i = 4; i < r.size(); i++) {
			final String entry = r.get(i);
			s.addSubmenuItem(new MenuItem(entry, new Action() {
				public void run() {
					GameUi.show(new SaveListScreen(entry, owner,
							entry.indexOf('@') > 0 ? 2 : owner.equals(GameUi.userName) ? 0 : 1));
				}
			}));
		}
		if (owner.equals(GameUi.userName)) {
			s.addSubmenuItem(new MenuItem(Resources.getInstance().saveLabel, new ClearAction(null)));
		}
		s.showSubmenu(13, -1);
	}

	/** The entry editor: text to store (time 0) or to update (the entry with that time). */
	static void showSlot(String text, long time) {
		Resources r = Resources.getInstance();
		GameUi.showDialog(r.uploadTitle, new String[] {r.saveLabel, r.cancel},
				new Action[] {new SaveRecordAction(time), GameUi.cancelAction}, 4);
		GameUi.messageField.setText(text);
	}

	/** Sound on/off, kept in the settings store. */
	static void toggleSound(SaveListScreen s) {
		GameUi.setSoundEnabled(!GameUi.soundEnabled);
		Statistics.getInstance().save();
		GameUi.showMessage(GameUi.soundEnabled ? "Sound on" : "Sound off");
	}

	// ---- input and drawing ----

	public void onKeyPressed(int key) {
		if (key == -1 || key == 50) {
			focus = (focus + rows.length - 1) % rows.length;
		} else if (key == -2 || key == 56) {
			focus = (focus + 1) % rows.length;
		} else if (key == -5 || key == 53) {
			rows[focus].action.run();
		}
	}

	public void onPointerPressed(int x, int y) {
		int i = SettingsForm.rowAt(this, y, rows.length, focus);
		if (i >= 0) {
			focus = i;
			rows[i].action.run();
		}
	}

	protected void paint(Graphics g) {
		String[] labels = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			labels[i] = rows[i].label;
		}
		SettingsForm.drawList(g, this, name, labels, focus);
	}
}
