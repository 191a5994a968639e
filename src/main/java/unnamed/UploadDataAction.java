package unnamed;

public class UploadDataAction implements Action {

  final AppController controller;
  private final boolean overwrite;
  private final byte data[];
  private final short type;
  private final boolean last;

  UploadDataAction(AppController appcontroller, boolean overwrite, byte data[], short type, boolean last) {
    controller = appcontroller;
    this.overwrite = overwrite;
    this.data = data;
    this.type = type;
    this.last = last;
  }

  public void run() {
    controller.reset();
    GameUi.closeMenu();
    GameUi.showWaiting();
    // An overwrite is refused while the controller reports a pending upload; uploads that do not
    // overwrite skip this check.
    if (overwrite && AppController.hasPendingUpload(controller)) {
      GameUi.closeDialog();
      GameUi.showMessage(Resources.get().uploadBlockedMessage);
    } else {
      GameUi.prepareUpload();
      // prepareUpload still runs for null data, but nothing is recorded or queued.
      if (data == null) {
        return;
      }
      Flags.uploading = true;
      controller.uploading = true;
      Flags.uploadData = data;
      Flags.uploadOffset = 0;
      Flags.uploadLength = data.length;
      // the data is sent in chunks of 4096 bytes
      AppController.setChunkCount(controller, Flags.uploadData.length / 4096);
      // Rounds up: 10000 bytes give 10000 / 4096 = 2 with 1808 bytes left over, so the count
      // becomes 3.
      if (Flags.uploadData.length % 4096 > 0) {
        AppController.setChunkCount(controller, AppController.getChunkCount(controller) + 1);
      }
      // Empty data gives 0 chunks, so the count is raised to 1 and one packet is still queued.
      if (AppController.getChunkCount(controller) <= 0) {
        AppController.setChunkCount(controller, 1);
      }
      AppController.setChunkIndex(controller, 0);
      Packet packet = new Packet(AppController.UPLOAD);
      packet.chunkCount = AppController.getChunkCount(controller);
      // The packet numbers chunks from 1, while the controller's chunk index starts at 0.
      packet.chunkNumber = 1;
      packet.dataType = type;
      packet.dataLength = data.length;
      if (overwrite) {
        packet.overwrite = 1;
      } else {
        packet.overwrite = 0;
      }
      packet.last = last;
      AppController.getQueue(controller).addElement(packet);
      AppController.setSending(controller, true);
    }
  }
}
