package unnamed;

public class ClearNoticeAction implements Action {

  final MapScreen screen;

  ClearNoticeAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * Leaves chat mode before closing, so later menus see the flag cleared.
   */
  public void run() {
    Flags.chatMode = false;
    GameUi.closeScreen();
  }
}
