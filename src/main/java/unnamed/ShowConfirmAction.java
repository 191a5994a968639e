/*
 * Shows a confirm dialog with yes and no labels; yes runs OpenTypedHomeAction on the typed input
 * and no runs the shared cancel action.
 */
package unnamed;

public class ShowConfirmAction implements Action
{
   ShowConfirmAction() {}

   public void run()
   {
      final Action[] actions = { new OpenTypedHomeAction(this), GameUi.cancelAction };
      GameUi.showDialog(Resources.getInstance().confirmTitle,
         new String[] { Resources.getInstance().yesLabel, Resources.getInstance().noLabel },
        actions, 4);
   }
}
