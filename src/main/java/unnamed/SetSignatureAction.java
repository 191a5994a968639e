package unnamed;

public class SetSignatureAction implements Action {

  final MapScreen screen;

  SetSignatureAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * Sets pending input to the target name, wrapped by the "#" and escape prefix and a closing "#".
   */
  public void run() {
    GameUi.pendingInput = new StringBuffer("#\033").append(Session.targetName).append("#").toString();
  }
}
