/*
 * Main menu screen that creates its own status items, binds three seven-item sets onto the panel
 * and lays out a fixed button column. The constructor must call buildItems, addStatusItems,
 * bindMenuItems and layoutButtons in that order, because the item sets reference aboutItem.
 * layoutButtons also computes one top Y for each section from that section's row count. markItems
 * tags menu entries that match a list, then drops the listed keys.
 */
package unnamed;

public class MainMenuForm extends MainMenuScreen {

	/**
	 * Static, so BuildOptionsAction can reach it; each new form replaces it, and clears() sets it
	 * to null.
	 */
	public static MenuItem kenItem;
	private MenuItem aboutItem;
	public static MenuItem infoItem;

	static {
		Static.regClass(21);
		cinitclone();
	}

	/**
	 * Builds three seven-slot item sets. aboutItem is created in addStatusItems, so that method
	 * must run first or the slots hold null.
	 */
	protected void bindMenuItems(){ 
		panel.firstItems = new MenuItem[7];
		panel.firstItems[0] = homeButton;
		panel.firstItems[1] = layoutButton;
		panel.firstItems[2] = removeButton;
		panel.firstItems[3] = sectionButton;
		panel.firstItems[4] = aboutItem;
		panel.firstItems[5] = deleteContactButton;
		panel.firstItems[6] = infoButton;

		panel.secondItems = new MenuItem[7];
		panel.secondItems[0] = homeButton;
		panel.secondItems[1] = toggleButton;
		panel.secondItems[2] = layoutButton;
		panel.secondItems[3] = removeButton;
		panel.secondItems[4] = sectionButton;
		panel.secondItems[5] = aboutItem;
		panel.secondItems[6] = deleteContactButton;

		panel.thirdItems = new MenuItem[7];
		panel.thirdItems[0] = infoButton;
		panel.thirdItems[1] = homeButton;
		panel.thirdItems[2] = toggleButton;
		panel.thirdItems[3] = layoutButton;
		panel.thirdItems[4] = sectionButton;
		panel.thirdItems[5] = aboutItem;
		panel.thirdItems[6] = deleteContactButton;

		// Top of a five-row block above the bottom margin: height 320, margin 20 and row height 30
		// give 320 - 20 - 150 = 150.
		refreshPosition = GameUi.screenHeight - Layout.bottomMargin - 5 * rowHeight;
	}


	public MainMenuForm() {
		currentMode = 0;

		buildItems();

		addStatusItems();

		bindMenuItems();
		
		layoutButtons();
	}

	private void addStatusItems(){
		kenItem = new MenuItem(new StringBuffer(String.valueOf(Resources.getStrings().userLabel)).append(" ").append(" Alex").toString(),  new RefreshAction2(this));
		// Stored on MainMenuScreen, so the newest form owns the lock item; choosing it runs
		// ServerMenuAction's confirmation.
		MainMenuScreen.lockButton = new MenuItem(Resources.getStrings().lockLabel, new ServerMenuAction(this));
		aboutItem = new MenuItem(Resources.getStrings().aboutLabel, new MainFormAction(this));
	}


	public void layoutButtons() {
		// Each counter counts the rows from its section's first button down to the lock button.
		int sectionOneRows = 0;
		int sectionTwoRows = 0;
		int listRows = 0;
		int folderRows = 0;

		clearItems();

		addItem(sectionOneButton); sectionOneRows++;
		addItem(aboutButton); sectionOneRows++; sectionTwoRows++;
		if (listButton != null) { 
			addItem(listButton); sectionOneRows++; sectionTwoRows++; listRows++;
		}
		addItem(MainMenuScreen.contactsButton); sectionOneRows++; sectionTwoRows++; listRows++; folderRows++;
		addItem(editButton); sectionOneRows++; sectionTwoRows++; listRows++; folderRows++;
		addItem(accountButton); sectionOneRows++; sectionTwoRows++; listRows++; folderRows++;

		if (currentMode == 0) {
			switchButton.label = Resources.getStrings().showLabel;
		} else {
			switchButton.label = Resources.getStrings().hideLabel;
		}
		addItem(switchButton); sectionOneRows++; sectionTwoRows++; listRows++; folderRows++;

		addItem(helpMenuButton); sectionOneRows++; sectionTwoRows++; listRows++; folderRows++;

		addItem(MainMenuScreen.lockButton); sectionOneRows++; sectionTwoRows++; listRows++; folderRows++;

		// With listButton present the counts are 9, 8, 7 and 6; without it they are 8, 7, 6 and 6.
		sectionOneY = GameUi.screenHeight - Layout.bottomMargin - sectionOneRows * rowHeight;
		sectionTwoY = GameUi.screenHeight - Layout.bottomMargin - sectionTwoRows * rowHeight;
		listY = GameUi.screenHeight - Layout.bottomMargin - listRows * rowHeight;
		folderY = GameUi.screenHeight - Layout.bottomMargin - folderRows * rowHeight;
	}



	public void onShow() {
		// Records the main menu as the return target before the base class's onShow runs.
		GameUi.returnTo = GameUi.mainMenu;
		super.onShow();
	}


	public void markItems(final BuddyEntry[] list) {
		try {
			// Any throwable, such as a null list or an item that is not a BuddyEntry, ends the
			// method silently, so later entries are not marked and no keys are removed.
			for (int k = 0; k < list.length; k++) {
				for (int i = 0; i < menu.groups.length; i++) {
					if (menu.groups[i].getItems() != null) {
						for (int j = 0; j < menu.groups[i].getItems().length; j++) {
							// A match sets marked and count and prefixes the label with the owner
							// text and the formatted count in parentheses.
							if (menu.groups[i].getItems()[j].getId().equals(list[k].getKey())) {
								((BuddyEntry)menu.groups[i].getItems()[j]).marked = true;
								((BuddyEntry)menu.groups[i].getItems()[j]).count = list[k].count;
								((BuddyEntry)menu.groups[i].getItems()[j]).label = new StringBuffer("(").append(Resources.getStrings().ownerLabel).append(" ").append(Labels.formatCount(list[k].count)).append(") ").append(((BuddyEntry)menu.groups[i].getItems()[j]).label).toString();
								((BuddyEntry)menu.groups[i].getItems()[j]).refresh();
							}
						}
					}
				}
			}
			// Keys are removed only after the whole marking pass, then the menu refreshes once.
			for (int k = 0; k < list.length; k++) {
				menu.removeItem(list[k].getKey());
			}
			menu.refresh();
		} catch (Throwable e) {
			// ignored
		}
	}

	/** The about item, shown in the about section (SectionLayoutCommand). */
	static MenuItem getAboutItem(MainMenuForm form) {
		return form.aboutItem;
	}

	public static void cinitclone() {
	}

	public static void clears() {
		// kenItem is set again only when a new form is built.
		kenItem = null;
		infoItem = null;
	}

}
