package unnamed;

public class ReloadMapAction implements Action {

  final MapScreen screen;

  ReloadMapAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  public void run() {
    screen.clearSubmenu();
    if (!Flags.chatMode) {
      screen.addSubmenuItem(QuickMenu.item);
    }
    screen.addSubmenuItem(MapScreen.tradeItem);
    screen.addSubmenuItem(MapScreen.exitItem);
    // Every branch uses getMiddleRowY, the y that buildMenu derived by counting the items from the
    // reload item down to the end of the menu.
    if (MapScreen.mode == 2) {
      if (MapScreen.inviteName != null && MapScreen.inviteName.toLowerCase().equals(AppController.getInstance().userName)) {
        screen.showSubmenu(13, MapScreen.getMiddleRowY(screen));
      } else {
        screen.showSubmenu(13, MapScreen.getMiddleRowY(screen));
      }
    } else {
      screen.showSubmenu(13, MapScreen.getMiddleRowY(screen));
    }
  }
}
