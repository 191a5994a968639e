/*
 * Menu action that, when an invite name is set, shows the loading state and accepts that invite
 * through the controller.
 */
package unnamed;

public class AcceptInviteAction implements Action {

  final MapScreen screen;

  AcceptInviteAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  public void run() {
    if (MapScreen.inviteName != null) {
      GameUi.setLoading(true);
      AppController.getInstance().acceptInvite(MapScreen.inviteName, true, false);
    }
  }
}
