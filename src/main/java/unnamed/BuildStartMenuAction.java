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
    screen.addSubmenuItem(MapScreen.deleteMailItem);
    screen.addSubmenuItem(MapScreen.blockUserItem);
    screen.addSubmenuItem(MapScreen.replyItem);
    screen.showSubmenu(13, -1);
  }
}
