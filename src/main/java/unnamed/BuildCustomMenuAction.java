package unnamed;

public class BuildCustomMenuAction implements Action {

  final MapScreen screen;

  BuildCustomMenuAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * Lists the custom items in a submenu opened at the top row position.
   */
  public void run() {
    screen.clearSubmenu();
    for (int i = 0; i < GameUi.customItems.length; i++) {
      screen.addSubmenuItem(GameUi.customItems[i]);
    }
    screen.showSubmenu(13, MapScreen.getTopRowY(screen));
  }
}
