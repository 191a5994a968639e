/*
 * Closes the confirm dialog, sends the stored text with its time and kind through the platform,
 * then adds the same message with the same time and kind to the chat view.
 */
package unnamed;

public class ConfirmSendMessageAction implements Action
{
   final MenuHost owner;
   private final long time;
   private final String text;
   private final short kind;

   ConfirmSendMessageAction(final MenuHost owner, final long time, final String text, final short kind)
   {
      this.owner = owner;
      this.time = time;
      this.text = text;
      this.kind = kind;
   }

   public void run()
   {
      GameUi.closeDialog();
      Platform.getInstance().sendMessage(time, text, kind);
      GameUi.chat.addMessage(text, time, kind);
   }
}
