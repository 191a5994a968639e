package unnamed;

public class BuildInfoMenuAction implements Action {

  final MapScreen screen;

  BuildInfoMenuAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  public void run() {
    screen.clearSubmenu();
    screen.addSubmenuItem(MapScreen.getInviteItem());
    screen.addSubmenuItem(MapScreen.mailItem);
    screen.addSubmenuItem(MapScreen.getLoadMailItem());
    screen.addSubmenuItem(MapScreen.getSignatureItem());
    // All three branches open at the same bottom row y, which buildMenu derived by counting the
    // items from the info item down to the end of the menu.
    if (MapScreen.mode == 2) {
      if (MapScreen.inviteName != null && MapScreen.inviteName.toLowerCase().equals(AppController.getInstance().userName)) {
        screen.showSubmenu(13, MapScreen.getBottomRowY(screen));
      } else {
        screen.showSubmenu(13, MapScreen.getBottomRowY(screen));
      }
    } else {
      screen.showSubmenu(13, MapScreen.getBottomRowY(screen));
    }
  }
}
