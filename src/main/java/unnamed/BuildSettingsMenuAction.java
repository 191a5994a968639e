package unnamed;

public class BuildSettingsMenuAction implements Action {

  final MapScreen screen;

  BuildSettingsMenuAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * Offers the primary and secondary options from Flags, opened with -1.
   */
  public void run() {
    screen.clearSubmenu();
    screen.addSubmenuItem(Flags.getPrimaryOption());
    screen.addSubmenuItem(Flags.getSecondaryOption());
    screen.showSubmenu(13, -1);
  }
}
