package unnamed;

public class OpenMailAction implements Action {

  final MapScreen screen;

  OpenMailAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * Shows a screen titled with this map screen's title.
   */
  public void run() {
    GameUi.showScreen(null, MapScreen.getTitle(screen));
  }
}
