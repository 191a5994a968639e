package unnamed;

public class BuildStartMenuAction implements Action {

  final MapScreen screen;

  BuildStartMenuAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * Lists the rank, build and logout items, opened with -1 instead of a computed row.
   */
  public void run() {
    screen.clearSubmenu();
    screen.addSubmenuItem(MapScreen.rankItem);
    screen.addSubmenuItem(MapScreen.buildMenu);
    screen.addSubmenuItem(MapScreen.logoutItem);
    screen.showSubmenu(13, -1);
  }
}
