package unnamed;

public class SendInviteAction implements Action {

  final ShowInviteAction outer;

  SendInviteAction(ShowInviteAction showinviteaction) {
    outer = showinviteaction;
  }

  public void run() {
    // Any exception is caught and dropped, so the sent message appears only when every earlier
    // step returns normally.
    try {
      GameUi.closeMenu();
      GameUi.showWaiting();


      Contact contact = new Contact();

      contact.setShortCode("1204");
      contact.sendMode = contact.defaultMode;
      contact.setRecipient(Flags.inviteRecipient);
      contact.autoSend = true;

      MessageSender.getInstance().send(contact);

      GameUi.hideWaiting();
      GameUi.showMessage(Resources.get().inviteSentMessage);

    } catch (Exception exception) {
    }
  }
}
