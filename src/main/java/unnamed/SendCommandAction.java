package unnamed;

public class SendCommandAction implements Action {

  final AppController controller;
  private final String command;

  SendCommandAction(AppController appcontroller, String command) {
    controller = appcontroller;
    this.command = command;
  }

  public void run() {
    // Unlike SendTextAction, this neither resets the controller nor shows the waiting indicator.
    GameUi.closeMenu();
    Packet packet = new Packet(AppController.COMMAND);
    packet.command = command;
    AppController.getQueue(controller).addElement(packet);
    AppController.setSending(controller, true);
  }
}
