/*
 * Runs the yes choice of the dialog built by ShowConfirmAction: with non-blank input it closes the
 * dialog and opens the home view for the typed text.
 */
package unnamed;

public class OpenTypedHomeAction implements Action
{
   final ShowConfirmAction owner;

   OpenTypedHomeAction(final ShowConfirmAction owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      // Null, empty or whitespace-only input returns early and leaves the dialog open.
      if(GameUi.inputField.getText() == null ||
         StringUtil.trim(GameUi.inputField.getText()) == null ||
         StringUtil.trim(GameUi.inputField.getText()).length() <= 0)
      {
         return;
      }
      GameUi.closeDialog();
      GameUi.openHome(GameUi.inputField.getText());
   }
}
