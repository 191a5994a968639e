package unnamed;

public class SendNameAction implements Action {

  final AppController controller;
  private final String name;
  private final boolean exact;
  private final boolean force;

  SendNameAction(AppController appcontroller, String name, boolean exact, boolean force) {
    controller = appcontroller;
    this.name = name;
    this.exact = exact;
    this.force = force;
  }

  public void run() {
    controller.reset();
    GameUi.closeMenu();
    GameUi.showWaiting();
    AppController.setLastInput(controller, name);
    // With exact set, the name is kept as typed; otherwise it is lower-cased, so "Bob" becomes
    // "bob".
    if (exact) {
      Flags.searchName = name;
    } else {
      Flags.searchName = name.toLowerCase();
    }

    Packet packet = new Packet(AppController.SEARCH);
    packet.name = Flags.searchName;
    // The force value is used only when searching for the user's own name; any other name is
    // always sent with force set to true.
    if (Flags.searchName != null && Flags.searchName.equals(controller.userName)) {
      packet.force = force;
    } else {
      packet.force = true;
    }

    packet.exact = exact;
    AppController.getQueue(controller).addElement(packet);
    AppController.setSending(controller, true);
  }
}
