package unnamed;

public class ShowInviteAction implements Action {

  ShowInviteAction() {
  }

  /**
   * When invites are enabled, asks first: yes sends, back cancels. Otherwise opens the invite
   * screen directly.
   */
  public void run() {

    if (Flags.invitesEnabled) {
      Action aaction[] = new Action[2];
      aaction[0] = new SendInviteAction(this);
      aaction[1] = GameUi.cancelAction;
      GameUi.showDialog(Resources.get().invitePrompt, new String[]{Resources.get().yesLabel, Resources.get().backLabel}, aaction, 1);
    } else {
      GameUi.openInviteScreen(null);
    }

  }
}
