/*
 * OK handler of the message dialog: sends the input text to the stored contact's id.
 */
package unnamed;

public class SendMessageAction implements Action
{
    final ShowInfoDialogAction owner;
    
    private final Contact contact;
    
    SendMessageAction(ShowInfoDialogAction owner, Contact contact)
    {
        this.owner = owner;
        this.contact = contact;
    }
    
    public void run()
    {
        // Empty input keeps the dialog open. The length test does not trim, so text made only of
        // spaces is still sent.
        if(GameUi.inputBox.getText() != null && GameUi.inputBox.getText().length() > 0)
        {
            GameUi.closeDialog();
            GameUi.showLoading();
            
            NetClient.getInstance().sendMessage(GameUi.inputBox.getText(), contact.id);
        }
    }
}
