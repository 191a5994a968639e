package unnamed;

public class BackToStartAction implements Action {

  final MapScreen screen;

  BackToStartAction(MapScreen mapscreen) {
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
