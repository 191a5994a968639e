package unnamed;

public class SendTextAction implements Action {

  final AppController controller;
  private final String text;

  SendTextAction(AppController appcontroller, String text) {
    controller = appcontroller;
    this.text = text;
  }

  /**
   * Resets the controller and records the text as last input, then queues a type 114 packet and
   * marks it sending.
   */
  public void run() {
    controller.reset();
    GameUi.closeMenu();
    GameUi.showWaiting();
    AppController.setLastInput(controller, text);
    Packet packet = new Packet(AppController.TEXT);
    packet.text = text;
    AppController.getQueue(controller).addElement(packet);
    AppController.setSending(controller, true);
  }
}
