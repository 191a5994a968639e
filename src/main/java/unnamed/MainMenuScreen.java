package unnamed;

/**
 * Main menu screen: a panel that holds a Menu, plus a bar of MenuItems whose submenus open at row
 * positions computed in layoutBar(). Many items are static, so they are shared by every instance.
 */
public class MainMenuScreen extends Layout {
	public static MenuItem logoutButton, logoutAllButton, contactsButton, refreshButton, connectButton, settingsButton, exitButton, helpButton;
	protected Menu menu;
	protected Panel panel;

	protected MenuItem addFriendButton, deleteContactButton, blockContactButton, switchButton, retryButton = null, backButton, cancelButton = null, renameButton;
	protected MenuItem switchAccountButton, infoButton, toggleButton, accountButton, changePasswordButton, editButton, deleteAccountButton, blockButton, sortAscButton, sortDescButton, deleteButton, layoutButton, removeButton;

	/**
	 * 0 or 1. It decides which sort flag buildInfoMenu() reads, which items buildInfoMenu(), buildAccountMenu() and SortLayoutCommand
	 * add, and whether secondListButton is shown.
	 */
	protected short currentMode = 0;
	protected MenuItem homeButton, sectionButton, offlineButton, onlineButton, folderButton, sectionTwoButton, sectionThreeButton, refreshListButton, sectionOneButton;
	protected MenuItem listButton = null, secondListButton = null, aboutButton, helpMenuButton;
	public static MenuItem myProfileButton, browserButton, playersButton, yahooButton;

	public static MenuItem lockButton;

	private MenuItem myAccountButton, findUsersButton;
	public static MenuItem noticeButton;

	/**
	 * Each Y position starts at -1 until layoutBar() computes it. rowHeight is the font metric plus 5
	 * pixels, so a metric of 12 gives 17.
	 */
	protected int refreshPosition = -1, rowHeight = StringUtil.menuFont.getHeight() + 5, sectionTwoY = -1, sectionOneY = -1, listY = -1, folderY = -1, secondListY = -1, lockY = -1;

	static {
		Static.regClass(14);
		cinitclone();
	}

	/**
	 * Offsets y by the same Layout.barHeight - 1 that the constructor takes off the panel height.
	 */
	public void a_(int x, int y) {
		panel.x = x;
		panel.y = y - Layout.barHeight + 1;
	}
	
	/**
	 * Builds the static items that take no screen reference. clears() nulls them, so this must run
	 * again before the items are used after a clears().
	 */
	public static void cinitclone(){
		logoutButton = new MenuItem(Resources.getInstance().R, new LogoutCommand());
		logoutAllButton = new MenuItem(Resources.getInstance().S, new LogoutAllCommand());
		connectButton = new MenuItem(Resources.getInstance().ki, new ConnectCommand());
		settingsButton = new MenuItem(Resources.getInstance().kh, new ShowSettingsCommand());
		exitButton = new MenuItem(Resources.getInstance().kY, new ExitMenuCommand());
		helpButton = new MenuItem(Resources.getInstance().la, new HelpMenuCommand());

	}


	/**
	 * Load the defaults for this panel
	 */
	public MainMenuScreen() {
		super();
		screenMode = 1;
		menu = new Menu();
		// The panel is Layout.barHeight - 1 pixels shorter than the screen, which leaves room for the
		// bar.
		panel = new Panel(0, 0, viewWidth, viewHeight - Layout.barHeight + 1);
		panel.a(menu);
		a(panel);
		panel.a(true);
	}

	/**
	 * Builds the per-screen items, with each command bound to this screen. Several of the fields
	 * set here are static, so a later call on another instance replaces them for all screens.
	 */
	protected void buildItems() {
		refreshButton = new MenuItem(Resources.getInstance().kC, new RefreshCommand(this));
		lockButton = new MenuItem(Resources.getInstance().ak, new LockCommand(this));
		contactsButton = new MenuItem(Resources.getInstance().jg, new DefaultLayoutCommand(this));
		contactsButton.closesMenu = false;
		helpMenuButton = new MenuItem(Resources.getInstance().j, new ReorderLayoutCommand(this));
		helpMenuButton.closesMenu = false;
		// listButton stays null when Flags.entries is null or empty. One entry plays that entry directly,
		// and more than one opens a submenu.
		if (Flags.entries != null) {
			if (Flags.entries.length == 1) {
				listButton = new MenuItem(Flags.entries[0].getTitle(), new PlayFirstItemCommand(this));
			} else if (Flags.entries.length > 1) {
				// Falls back to the shared label ez when Flags.entriesLabel is null.
				listButton = new MenuItem(Flags.entriesLabel == null? Resources.getInstance().ez:Flags.entriesLabel, new ItemListCommand(this));
				listButton.closesMenu = false;
			}
		}
		// Follows the same rules as listButton, using Flags.saves and Flags.savesLabel.
		if (Flags.saves != null) {
			if (Flags.saves.length == 1) {
				secondListButton = new MenuItem(Flags.saves[0].getTitle(), new PlaySecondItemCommand(this));
			} else if (Flags.saves.length > 1) {
				secondListButton = new MenuItem(Flags.savesLabel == null? Resources.getInstance().ez:Flags.savesLabel, new SecondListCommand(this));
				secondListButton.closesMenu = false;
			}
		}
		myProfileButton = new MenuItem(Resources.getInstance().fh, new MeScreenCommand(this));
		playersButton = new MenuItem(Resources.getInstance().jO, new PlayersCommand(this));
		browserButton = new MenuItem(Resources.getInstance().iG, new BrowserCommand(this));
		yahooButton = new MenuItem(Resources.getInstance().bN, new YahooListCommand(this));
		sectionOneButton = new MenuItem(Resources.getInstance().ey, new SortLayoutCommand(this));
		sectionOneButton.closesMenu = false;
		myAccountButton = new MenuItem(Resources.getInstance().aB, new AccountSettingsCommand(this));

		findUsersButton = new MenuItem(Resources.getInstance().cZ, new FindUsersCommand(this));
		aboutButton = new MenuItem(Resources.getInstance().aboutLabel, new SectionLayoutCommand(this));
		aboutButton.closesMenu = false;
		addFriendButton = new MenuItem(Resources.getInstance().w, new AddFriendCommand(this));
		infoButton = new MenuItem(Resources.getInstance().kS, new RefreshInfoCommand(this));
		toggleButton = new MenuItem(Resources.getInstance().ki, new OpenMailboxCommand(this));
		deleteContactButton = new MenuItem(Resources.getInstance().z, new DeleteContactCommand(this));
		blockContactButton = new MenuItem(Resources.getInstance().v, new BlockContactCommand(this));
		switchButton = new MenuItem(Resources.getInstance().eB, new ReloadCommand(this));
		switchButton.closesMenu = false;
		refreshListButton = new MenuItem(Resources.getInstance().ex, new RefreshListCommand(this));
		refreshListButton.closesMenu = false;
		renameButton = new MenuItem(Resources.getInstance().A, new EditNameCommand(this));
		switchAccountButton = new MenuItem(Resources.getInstance().dE, new SwitchAccountCommand(this));
		accountButton = new MenuItem(Resources.getInstance().bR, new ResetLayoutCommand(this));
		accountButton.closesMenu = false;
		editButton = new MenuItem(Resources.getInstance().hU, new ToggleInfoCommand(this));
		editButton.closesMenu = false;
		changePasswordButton = new MenuItem(Resources.getInstance().bU, new ChangePasswordCommand(this));
		deleteAccountButton = new MenuItem(Resources.getInstance().P, new DeleteAccountCommand(this));
		blockButton = new MenuItem(Resources.getInstance().O, new BlockCommand(this));
		deleteButton = new MenuItem(Resources.getInstance().fn, new DeleteCommand(this));
		sortAscButton = new MenuItem(Resources.getInstance().eF, new SortAscCommand(this));
		sortDescButton = new MenuItem(Resources.getInstance().eG, new SortDescCommand(this));
		homeButton = new MenuItem(Resources.getInstance().C, new HomeCommand(this));
		layoutButton = new MenuItem(Resources.getInstance().fw, new LayoutCommand(this));
		removeButton = new MenuItem(Resources.getInstance().dK, new RemoveCommand(this));
		sectionButton = new MenuItem(Resources.getInstance().fU, new SectionCommand(this));
		offlineButton = new MenuItem(Resources.getInstance().cW, new OfflineCommand(this));
		onlineButton = new MenuItem(Resources.getInstance().cX, new OnlineCommand(this));
		folderButton = new MenuItem(Resources.getInstance().gj, new FolderCommand(this));
		sectionTwoButton = new MenuItem(Resources.getInstance().ha, new SectionTwoCommand(this));
		sectionThreeButton = new MenuItem(Resources.getInstance().hb, new SectionThreeCommand(this));
	}

	/**
	 * Replaces four items with alternate commands. buildItems() assigns the same fields, so this only takes
	 * effect if it runs after buildItems().
	 */
	protected void useAltCommands() {
		homeButton = new MenuItem(Resources.getInstance().C, new AltHomeCommand(this));
		layoutButton = new MenuItem(Resources.getInstance().fw, new AltLayoutCommand(this));;
		removeButton = new MenuItem(Resources.getInstance().dK, new AltRemoveCommand(this));;
		deleteButton = new MenuItem(Resources.getInstance().fn, new AltDeleteCommand(this));;
	}

	/**
	 * Asks for the selected contact's new name (a text line). menu.getSelectedContact() must not be null.
	 */
	protected void askRename() {
		String[] labels = {Resources.getInstance().t, Resources.getInstance().s};
		Action[] actions = {new PromptConfirmCommand(this), GameUi.cancelAction};
		GameUi.showDialog(Resources.getInstance().bb + " " + menu.getSelectedContact().getId(), labels, actions, 4);
	}

	/**
	 * k, l and m share one array instance, so changing an element through one of them changes all
	 * three.
	 */
	protected void e(){
		panel.k = new MenuItem[1];
		panel.k[0] = homeButton;
		panel.l = panel.k;
		panel.m = panel.k;
	}
	
		
		
	/**
	 * GameUi.aK is always updated. The list entry is refreshed only when found, and GameUi.D is
	 * told only in mode 0.
	 */
	protected void updateAddress(String address) {
		GameUi.aK = address;
		ContactEntry entry = (ContactEntry) menu.findContact(GameUi.userName);
		if(entry != null){
			entry.setStatus(address);
			entry.refreshText();
			menu.refresh();
		}
		if (currentMode == 0) {
			if(GameUi.D != null) GameUi.D.a(address, GameUi.userName);
		}
	}

	/**
	 * Builds the submenu that ToggleInfoCommand opens. The sort item depends on GameUi.aL in mode
	 * 0 and GameUi.aM in mode 1, and a value of 2 selects sortAscButton.
	 */
	protected void buildInfoMenu() {
		addSubmenuItem(MainMenuForm.kenItem);
		if (currentMode == 0) {
			if (GameUi.aL == 2) {
				addSubmenuItem(sortAscButton);
			} else {
				addSubmenuItem(sortDescButton);
			}
		} else {
			if (GameUi.aM == 2) {
				addSubmenuItem(sortAscButton);
			} else {
				addSubmenuItem(sortDescButton);
			}
		}
		addSubmenuItem(blockButton);
		// deleteButton appears only for a non-group selection whose getStatus() text is non-empty. The
		// cast fails if getSelectedContact() returns anything other than a ContactEntry.
		if (!menu.isGroupSelected()) {
			ContactEntry entry = (ContactEntry) menu.getSelectedContact();
			if (entry != null && entry.getStatus() != null && entry.getStatus().length() > 0) {
				addSubmenuItem(deleteButton);
			}
		}
		if (currentMode == 0) {
			if (GameUi.x.m.j() != null) {
				addSubmenuItem(blockContactButton);
			}
			addSubmenuItem(addFriendButton);
			addSubmenuItem(renameButton);
			addSubmenuItem(deleteContactButton);
		}
	}

	protected void buildAccountMenu(){
		addSubmenuItem(connectButton);
		addSubmenuItem(settingsButton);
		if (currentMode == 0) {
			addSubmenuItem(switchAccountButton);
			addSubmenuItem(changePasswordButton);
		}
		addSubmenuItem(SharedMenuItems.e);
	}

	private void addStatusItems() {
		if (menu.b() == 1) {
			addSubmenuItem(onlineButton);
		} else {
			addSubmenuItem(offlineButton);
		}
		addSubmenuItem(SharedMenuItems.d);
		addSubmenuItem(SharedMenuItems.e);
		addSubmenuItem(SharedMenuItems.h);
	}

	/**
	 * Order matters. Each counter starts counting at its own button, so adding, removing or moving
	 * an item changes the Y positions below. For example, in mode 0 with both lists absent there
	 * are 8 items. With W=320, barHeight=30 and rowHeight=17, sectionOneY = 320-30-8*17 = 154.
	 */
	public void layoutBar() {
		// Each count holds the items from one submenu's button downwards; the submenu opens that many rows above the bottom
		int sectionOneRows = 0, sectionTwoRows = 0, listRows = 0, folderRows = 0, secondListRows = 0, lockRows = 0;
		w();
		a(sectionOneButton);sectionOneRows++;
		a(aboutButton);sectionOneRows++;sectionTwoRows++;
		if (listButton != null) {
			a(listButton);sectionOneRows++;sectionTwoRows++;listRows++;
		}
		if (currentMode == 1 && secondListButton != null) {
			a(secondListButton);sectionOneRows++;sectionTwoRows++;listRows++;secondListRows++;
		}
		a(contactsButton);sectionOneRows++;sectionTwoRows++;listRows++;folderRows++;secondListRows++;
		a(editButton);sectionOneRows++;sectionTwoRows++;listRows++;folderRows++;secondListRows++;lockRows++;
		a(accountButton);sectionOneRows++;sectionTwoRows++;listRows++;folderRows++;secondListRows++;lockRows++;
		// The label must be set before the item is added, because it changes with the mode.
		if (currentMode == 0) {
			switchButton.label = Resources.getInstance().eB;
		} else {
			switchButton.label = Resources.getInstance().bN;
		}
		a(switchButton);sectionOneRows++;sectionTwoRows++;listRows++;folderRows++;secondListRows++;lockRows++;
		a(helpMenuButton);sectionOneRows++;sectionTwoRows++;listRows++;folderRows++;secondListRows++;lockRows++;
		a(noticeButton);sectionOneRows++;sectionTwoRows++;listRows++;folderRows++;secondListRows++;lockRows++;
			// Each Y belongs to the button where its counter starts.
			sectionOneY = GameUi.W - Layout.barHeight - sectionOneRows * rowHeight;
			sectionTwoY = GameUi.W - Layout.barHeight - sectionTwoRows * rowHeight;
			listY = GameUi.W - Layout.barHeight - listRows * rowHeight;
			folderY = GameUi.W - Layout.barHeight - folderRows * rowHeight;
			secondListY = GameUi.W - Layout.barHeight - secondListRows * rowHeight;
			lockY = GameUi.W - Layout.barHeight - lockRows * rowHeight;
	}

	public Menu getMenu() {
		return menu;
	}

	public Panel getPanel() {
		return panel;
	}

	/**
	 * While unsavedChanges is set, the user must confirm before the panel is reset.
	 */
	public void openScreen() {
		if (unsavedChanges) {
			GameUi.showButtonDialog(Resources.getInstance().dc, Resources.getInstance().b, new OpenScreenConfirmCommand(this), 1);
		} else {
			panel.j();
			reloadScreen();
		}
	}

	/**
	 * retry, back and cancel are created once and reused on later reloads. switchButton is added
	 * only for MainMenuForm instances.
	 */
	protected void reloadScreen() {
		w();
		if (retryButton == null) {
			retryButton = new MenuItem(Resources.getInstance().db, new RetryCommand(this));
		}
		a(retryButton);
		if (backButton == null) {
			backButton = new MenuItem(Resources.getInstance().q, new BackCommand(this));
		}
		a(backButton);
		if (this instanceof MainMenuForm) {
			a(switchButton);
		}
		if (cancelButton == null) {
			cancelButton = new MenuItem(Resources.getInstance().E, new CancelCommand(this));
		}
		a(cancelButton);
	}

	/**
	 * The key is passed to the superclass first. deleteButton must already be built by buildItems() or useAltCommands().
	 */
	public void b(int i) {
		super.b(i);
		if (i == 35 || i == 42) {
			deleteButton.action.run();
		}
	}

	/**
	 * Gives the commands access to the private bar items.
	 */
	static MenuItem getMyAccountButton(MainMenuScreen screen) {
		return screen.myAccountButton;
	}

	static MenuItem getFindUsersButton(MainMenuScreen screen) {
		return screen.findUsersButton;
	}

	static void refreshStatusItems(MainMenuScreen screen) {
		screen.addStatusItems();
	}

	public static void clears() {
		logoutButton =  logoutAllButton =  contactsButton =  refreshButton =  connectButton =  settingsButton =  exitButton =  helpButton = null;
		myProfileButton =  playersButton =  browserButton =  yahooButton =  noticeButton =  lockButton = null;

	}
}
