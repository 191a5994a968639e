/*
 * Runs the yes choice of the dialog built by ShowRemoveAction: with non-blank input it closes the
 * dialog and opens the profile for the typed text.
 */
package unnamed;

public class OpenTypedProfileAction implements Action
{
   final ShowRemoveAction owner;

   OpenTypedProfileAction(final ShowRemoveAction owner)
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
      GameUi.openProfile(GameUi.inputField.getText());
   }
}
