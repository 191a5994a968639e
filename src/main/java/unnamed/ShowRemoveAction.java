/*
 * Shows a confirm dialog with yes and no labels; yes runs OpenTypedProfileAction on the typed
 * input and no runs the shared cancel action.
 */
package unnamed;

public class ShowRemoveAction implements Action
{
   ShowRemoveAction() {}

   public void run()
   {
      final Action[] actions = { new OpenTypedProfileAction(this), GameUi.cancelAction };
      GameUi.showDialog(Resources.getInstance().confirmTitle,
         new String[] { Resources.getInstance().yesLabel, Resources.getInstance().noLabel },
        actions, 4);
   }
}
