package unnamed;

public class RefreshAction4 implements Action {

  final MapScreen screen;

  RefreshAction4(MapScreen mapscreen) {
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
