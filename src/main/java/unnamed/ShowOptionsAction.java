/*
 * Shows a confirm dialog naming the selected contact and its status. Confirming runs
 * ConfirmOptionAction with that contact, and cancel closes the dialog.
 */
package unnamed;

public class ShowOptionsAction implements Action
{
    final CharacterSelectScreen screen;
    
    ShowOptionsAction(CharacterSelectScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        Contact contact = null;

        contact = (Contact)screen.contactList.getSelectedItem();
        // The prompt has no space before the parenthesis. Example: prompt "P", name "X", label "S"
        // and status "on" give "P(X) S on".
        GameUi.showChoiceDialog((new StringBuilder()).append(Resources.getInstance().optionPrompt).append("(").append(contact.getDisplayName()).append(") ").append(Resources.getInstance().statusLabel).append(" ").append(contact.statusText).toString(), new String[] {
            Resources.getInstance().confirm, Resources.getInstance().cancel
                                }, new Action[] {
                                        new ConfirmOptionAction(ShowOptionsAction.this, contact), GameUi.closeDialogAction
                                }, 1);
    }
}
