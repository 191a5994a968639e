package unnamed;

public class OpenMenuAction implements Action {

  final TermScreen screen;

  OpenMenuAction(TermScreen screen) {
    this.screen = screen;
  }

  /**
   * Shows a screen under the title of the terminal screen this action was built with.
   */
  public void run() {
    GameUi.showScreen(null, screen.community);
  }
}
