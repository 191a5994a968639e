/*
 * Closes the dialog and popups, then sends the platform a one-element status update that sets the
 * task's id to 1.
 */
package unnamed;

public class UpdateStatusAction implements Action
{
   final MenuHost owner;
   private final Task task;
   private final long time;

   UpdateStatusAction(final MenuHost owner, final Task task, final long time)
   {
      this.owner = owner;
      this.task = task;
      this.time = time;
   }

   public void run()
   {
      GameUi.closeDialog();
      GameUi.clearPopups();
      Platform.getInstance().setStatuses(new long[] { task.id }, new byte[] { 1 });
      // The status panel is optional; without it, only the platform update happens and the stored
      // time goes unused.
      if(GameUi.statusPanel != null)
      {
         GameUi.statusPanel.updateTask(time, task);
      }
   }
}
