package unnamed;

/**
 * The own characters (one team): fire on a character opens its menu (play, make active, end the
 * turn, delete, inventory). The bar holds connect, the settings/exit/quit menu, the server's extra
 * items, restart and log out. One character of the team is active (status -8).
 */
public class CharacterListScreen extends MenuScreen {
	/** The list, plus the team that holds the characters. */
	public static class Rows extends MenuScreen.ListView {
		final BuddyItem team = new BuddyItem();

		/** The team holding c, or null (a group row). */
		public BuddyItem findParent(Contact c) {
			for (int i = 0; team.entries != null && i < team.entries.length; i++) {
				if (team.entries[i] == c) {
					return team;
				}
			}
			return null;
		}
	}

	public final Rows list = new Rows();

	public CharacterListScreen(Contact[] chars) {
		super.list = contactList = list;
		Resources r = Resources.getInstance();
		header.setTitle(r.selectTitle);
		for (int i = 0; i < chars.length; i++) {
			if (chars[i].getText() == null) {
				chars[i].setText(chars[i].getDisplayName());
			}
			chars[i].label = GameUi.formatMoney(chars[i].money) + " Ken";
		}
		list.team.entries = chars;
		BuddyNode team = new BuddyNode(r.selectTitle);
		list.setNodes(new BuddyNode[] {team});
		setItems(team.id, chars);
		list.selected = 1;
		list.build();
		sideMenu = new MenuItemList();
		sideMenu.add(new MenuItem(r.playText, new StartMatchAction(this)));
		sideMenu.add(new MenuItem(r.confirm, new UseItemAction(this)));
		sideMenu.add(new MenuItem(r.hideLabel, new FinishTurnAction(this)));
		sideMenu.add(new MenuItem(r.deleteText, new ConfirmDeleteAction(this)));
		sideMenu.add(new MenuItem(r.inventoryText, new ShowInventoryAction(this)));
		addItem(new MenuItem(r.ki, new ConnectAction(this)));
		addItem(new MenuItem(r.menu, new ReturnToMenuAction(this)));
		if (GameUi.extraMenuItems != null && GameUi.extraMenuItems.length > 0 && Flags.extraLabel != null) {
			addItem(new MenuItem(Flags.extraLabel, new ResetTeamAction(this)));
		}
		addItem(new MenuItem(r.menuNotice, new ResetAction(this)));
		addItem(new MenuItem(r.R, new LogoutAction(this)));
	}

	/** Adds to the pop-up menu (not the bar); a cleared (null) activeMenu starts a new one. */
	public void addMenuItem(MenuItem item) {
		if (activeMenu == null) {
			clearSubmenu();
		}
		addSubmenuItem(item);
		activeMenu = focusedItem;
	}
}
