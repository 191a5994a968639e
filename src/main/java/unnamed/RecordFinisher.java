/*
 * Finishes a recording on its own thread. It stops and commits the form's record control and keeps
 * the captured bytes in recordedData. It then rebuilds the form to show size and elapsed time with
 * a fresh set of commands, and closes the player.
 */
package unnamed;

public class RecordFinisher extends Thread {
    final RecordForm form;

    RecordFinisher(RecordForm form) {
        this.form = form;
    }

    public void run() {
        try {
            // Without a record control nothing happens; a Throwable at any later step silently
            // skips the steps after it.
            if (RecordForm.getRecordControl(this.form) != null) {
                RecordForm.getRecordControl(this.form).stopRecord();
                RecordForm.getRecordControl(this.form).commit();
                // Read only after stopRecord and commit, so the copy is taken once recording has
                // ended.
                this.form.recordedData = RecordForm.getOutputStream(this.form).toByteArray();
                this.form.deleteAll();
                // Size uses integer division, so 5000 bytes shows 4KB; time is milliseconds since
                // the form's start time.
                this.form.append(new StringBuffer(String.valueOf(Resources.getInstance().sizeLabel)).append(" ").append(this.form.recordedData.length / 1024).append("KB ").append(Resources.getInstance().timeLabel).append(" ").append(String.valueOf(System.currentTimeMillis() - RecordForm.getStartTime(this.form))).append(" (ms)").toString());
                // Commands are cleared first so re-adding keeps a fixed order, with send only when
                // sendEnabled.
                RecordForm.removeCommands(this.form);
                this.form.addCommand(RecordForm.getPlayCommand(this.form));
                this.form.addCommand(RecordForm.getSaveCommand(this.form));
                if (this.form.sendEnabled) {
                    this.form.addCommand(RecordForm.getSendCommand(this.form));
                }
                this.form.addCommand(RecordForm.getRecordCommand(this.form));
                this.form.addCommand(RecordForm.getDeleteCommand(this.form));
                this.form.addCommand(RecordForm.getBackCommand(this.form));
                this.form.addCommand(RecordForm.getExitCommand(this.form));
                RecordForm.getPlayer(this.form).close();
                RecordForm.setPlayer(this.form, null);
            }
        } catch (Throwable th) {
        }
    }
}
