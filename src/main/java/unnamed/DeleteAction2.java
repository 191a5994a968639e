package unnamed;

public class DeleteAction2 implements Action
{
   final ShowDeleteAction owner;

   DeleteAction2(final ShowDeleteAction owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      // Blank or whitespace-only input keeps the dialog open; the untrimmed text is passed on.
      if(GameUi.inputField.getText() == null ||
         StringUtil.trim(GameUi.inputField.getText()) == null ||
         StringUtil.trim(GameUi.inputField.getText()).length() <= 0)
      {
         return;
      }
      GameUi.closeDialog();
      GameUi.openSettings(GameUi.inputField.getText());
   }
}
