/*
 * Shows a confirm dialog with yes and no labels; yes runs AddTypedContactAction on the typed input
 * and no runs the shared cancel action.
 */
package unnamed;

public class ShowDeleteAction implements Action
{
   ShowDeleteAction() {}

   public void run()
   {
      final Action[] actions = { new AddTypedContactAction(this), GameUi.cancelAction };
      GameUi.showDialog(Resources.getInstance().confirmTitle,
         new String[] { Resources.getInstance().yesLabel, Resources.getInstance().noLabel },
        actions, 4);
   }
}
