package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Filter and sort screen of the user list ("olaList"): shows the search fields and the selected
 * user. The bar opens the filter menu, resets the fields, clears the list, opens the entry and
 * help menus, and (right soft key) applies the selected user and leaves.
 */
public class FilterScreen extends Layout {
	private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/** The list state (selection and filter). */
	public final Model model;
	public final int rowHeight = StringUtil.menuFont.getHeight() + 5;
	/** Search fields by number (0 = user name); null = not set. */
	private final String[] fields = new String[12];

	public FilterScreen(ScreenState state) {
		model = new Model(state);
		Resources r = Resources.getInstance();
		bar(r.menu, new BuildFilterMenuAction(this), false);
		bar(r.clearText, new ResetFiltersAction(this), true);
		bar(r.deleteText, new ClearOlaListAction(this), true);
		if (Flags.entries != null && Flags.entries.length == 1) {
			bar(r.ez, new SelectDefaultAction(this), true);
		} else if (Flags.entries != null && Flags.entries.length > 1) {
			bar(r.ez, new BuildSelectMenuAction(this), false);
		}
		bar(r.help, new BuildBasicMenuAction(this), false);
		bar(r.searchLabel, new ApplyFilterAction(this), true);
	}

	/**
	 * Shows the screen on the buddy selected in the main menu (the menu's items act on
	 * GameUi.selected).
	 */
	static void open() {
		ScreenState state = new ScreenState();
		if (GameUi.current instanceof MainMenuScreen) {
			state.selected = ((MainMenuScreen) GameUi.current).getMenu().getSelectedContact();
		}
		GameUi.selected = state.selected == null ? null : ((BuddyEntry) state.selected).getName();
		GameUi.show(new FilterScreen(state));
	}

	/** Appends to the bar (addItem is the pop-up here). */
	private void bar(String label, Action action, boolean closes) {
		MenuItem item = new MenuItem(label, action);
		item.closesMenu = closes;
		topMenu.add(item);
	}

	/** Menu items built by the Build*MenuActions go to the pop-up. */
	public void addItem(MenuItem item) {
		addMenuEntry(item);
	}

	/** Filters by the given user (field 0): the server answers with the users whose name holds it ("olaList"). */
	public void apply(BuddyEntry entry) {
		fields[0] = entry == null ? null : entry.getName();
		if (fields[0] != null) {
			GameUi.showWaiting();
			AppController.getInstance().send(new Packet(118).add(fields[0]));
		}
	}

	/** Clears one search field. */
	public void reset(short field) {
		fields[field] = null;
		GameUi.repaintScreen();
	}

	/** Leaves the screen for the one it was opened from. */
	static void finish(FilterScreen s) {
		GameUi.goBack();
	}

	static int getListFocus(FilterScreen s) {
		return GameUi.screenHeight - barHeight - Flags.entries.length * s.rowHeight;
	}

	protected void paint(Graphics g) {
		g.setFont(FONT);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		g.setColor(0x3366CC);
		g.fillRect(0, 0, width, rowHeight);
		g.setColor(0xFFFFFF);
		g.drawString(Resources.getInstance().searchLabel, 2, 2, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x000000);
		int y = rowHeight + 2;
		Object selected = model.getState() == null ? null : model.getState().getSelected();
		if (selected instanceof BuddyEntry) {
			g.drawString("> " + ((BuddyEntry) selected).getName(), 2, y, Graphics.TOP | Graphics.LEFT);
			y += rowHeight;
		}
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] != null) {
				g.drawString(i + ": " + fields[i], 2, y, Graphics.TOP | Graphics.LEFT);
				y += rowHeight;
			}
		}
	}

	/** GameUi.lists: "olaList", the users of the last filter reply (118), shown as a message; clear(..) empties it. */
	public static class Users extends GameUi.Model {
		public final java.util.Vector names = new java.util.Vector();

		public void clear(String list) {
			names.removeAllElements();
		}

		/** A filter reply: ok, "", "olaList", names. */
		static void show(Packet r) {
			Users users = (Users) GameUi.lists;
			users.clear("olaList");
			StringBuffer b = new StringBuffer(Resources.getInstance().searchLabel).append(':');
			for (int i = 3; i < r.size(); i++) {
				users.names.addElement(r.get(i));
				b.append('\n').append(r.get(i));
			}
			GameUi.hideWaiting();
			GameUi.showMessage(b.toString());
		}
	}

	/** Holds the list state the actions read. */
	public static class Model {
		private final ScreenState state;

		Model(ScreenState state) {
			this.state = state;
		}

		public ScreenState getState() {
			return state;
		}
	}
}
