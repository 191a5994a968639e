/*
 * OK handler of the ShowOptionsAction dialog: closes it, shows loading and sends the chosen
 * contact's id to the server for confirmation.
 */
package unnamed;

public class ConfirmOptionAction implements Action
{
    final ShowOptionsAction owner;
    
    private final Contact contact;
    
    ConfirmOptionAction(ShowOptionsAction owner, Contact contact)
    {
        this.owner = owner;
        this.contact = contact;
    }
    
    public void run()
    {        
        GameUi.closeDialog();
        GameUi.showLoading();
      
        NetClient.getInstance().confirmContactOption(contact.id);
    }
}
