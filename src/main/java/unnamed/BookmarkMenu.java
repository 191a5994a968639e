package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A server page with links (feed or bookmark page): up/down select a link, fire opens it,
 * left/right go to the previous/next stored bookmark. The bar holds the page menu, the links
 * menu, home, settings, clear bookmarks, more and back.
 */
public class BookmarkMenu extends Layout {
	/** The link rows of the page (Bookmark); removeAt drops one. */
	public static class Entries extends Vector {
		public void removeAt(int i) {
			removeElementAt(i);
		}
	}

	/** The page shown (opened again by refresh). */
	public String title;
	public final Entries entries = new Entries();
	/** The stored bookmarks (BookmarkItem) and the index of this page among them (-1: none). */
	public final Vector bookmarks = new Vector();
	public int index = -1;
	/** Set by the next/previous actions before the page is requested: the direction, and whether the list must be rebuilt. */
	public int pendingMove;
	public boolean needsRefresh = true;
	public int rowHeight = SettingsForm.rowHeight();
	private final MenuItem openItem, refreshItem, addressItem, deleteItem;
	private int focus;

	public BookmarkMenu(String title) {
		this.title = title;
		loadBookmarks();
		Resources r = Resources.getInstance();
		openItem = new MenuItem(r.loadLabel, new OpenSelectedAction(this));
		refreshItem = new MenuItem(r.kC, new RefreshMenuAction(this));
		addressItem = new MenuItem(r.iG, new ShowMenuOptionsAction(this));
		deleteItem = new MenuItem(r.deleteText, new OpenBookmarkMenuAction(this));
		addItem(new MenuItem(r.menu, new BuildBookmarkMenuAction(this)));
		addItem(new MenuItem(r.optionsLabel, new BuildLinksMenuAction(this)));
		addItem(new MenuItem(r.startLabel, new OpenHomeAction(this)));
		addItem(new MenuItem(r.settingsLabel, new OpenSettingsAction(this)));
		addItem(new MenuItem(r.clearText, new ShowBookmarkOptionsAction(this)));
		addItem(new MenuItem(r.ex, new BuildMoreMenuAction(this)));
		addItem(new MenuItem(r.back, new ExitScreenAction()));
	}

	/**
	 * A links page from the server (fields: ok, text, "links", name, rows): shown as this screen
	 * (it replaces a links page on screen, so next/previous do not pile up), and it becomes the
	 * current feed that "set title" bookmarks.
	 */
	static void show(Packet r) {
		if (GameUi.current instanceof BookmarkMenu) {
			GameUi.goBack();
		}
		BookmarkMenu m = new BookmarkMenu(r.get(3));
		for (int i = 4; i < r.size(); i++) {
			m.entries.addElement(new Bookmark(r.get(i), 0, r.get(i)));
		}
		Flags.currentFeed = m.title;
		GameUi.show(m);
	}

	/** Reads the stored bookmarks (they change while the page is shown) and finds this page among them. */
	private void loadBookmarks() {
		bookmarks.removeAllElements();
		index = -1;
		String[][] marks = Statistics.getInstance().getBookmarks();
		for (int i = 0; i < marks.length; i++) {
			bookmarks.addElement(new BookmarkItem(this, marks[i][1], i, 0));
			if (marks[i][1].equals(title)) {
				index = i;
			}
		}
	}

	static MenuItem getOpenItem(BookmarkMenu s) {
		return s.openItem;
	}

	static MenuItem getRefreshItem(BookmarkMenu s) {
		return s.refreshItem;
	}

	static MenuItem getAddressItem(BookmarkMenu s) {
		return s.addressItem;
	}

	static MenuItem getDeleteItem(BookmarkMenu s) {
		return s.deleteItem;
	}

	/** The list view is the screen itself (its entries). */
	static BookmarkMenu getListView(BookmarkMenu s) {
		return s;
	}

	static int getSelection(BookmarkMenu s) {
		return s.focus;
	}

	/** Compact: no stored bookmarks to move between. */
	static boolean isCompact(BookmarkMenu s) {
		return s.bookmarks.size() == 0;
	}

	/** Opens the selected link. */
	public void openSelected() {
		if (focus < entries.size() && ((Bookmark) entries.elementAt(focus)).url != null) {
			GameUi.showLoading();
			NetClient.getInstance().openPage(((Bookmark) entries.elementAt(focus)).url);
		}
	}

	/** Requests this page again. */
	public void refresh() {
		GameUi.showLoading();
		NetClient.getInstance().openPage(title);
	}

	/** The address dialog: go to the address, save it as a link, or bookmark this feed under the typed name. */
	public void showOptions() {
		new SetRssAddressAction(this).run();
		Resources r = Resources.getInstance();
		GameUi.showDialog(r.siteLabel, new String[] {r.okLabel, r.saveLabel, r.setTitleLabel, r.cancel},
				new Action[] {new SetRssUrlAction(this, ""), new AppendFeedUrlAction(this, ""), new SaveFeedUrlAction(this),
					GameUi.cancelAction}, 4);
	}

	public void onKeyPressed(int key) {
		int n = entries.size();
		if ((key == -1 || key == 50) && n > 0) {
			focus = (focus + n - 1) % n;
		} else if ((key == -2 || key == 56) && n > 0) {
			focus = (focus + 1) % n;
		} else if (key == -3 || key == 52) {
			loadBookmarks();
			new PreviousBookmarkAction(this).run();
		} else if (key == -4 || key == 54) {
			loadBookmarks();
			new NextBookmarkAction(this).run();
		} else if (key == -5 || key == 53) {
			openSelected();
		}
	}

	public void onPointerPressed(int x, int y) {
		int i = SettingsForm.rowAt(this, y, entries.size(), focus);
		if (i >= 0) {
			focus = i;
			openSelected();
		}
	}

	protected void paint(Graphics g) {
		String[] rows = new String[entries.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = ((Bookmark) entries.elementAt(i)).url;
		}
		SettingsForm.drawList(g, this, title, rows, focus);
	}
}
