/*
 * Sends an invite for the selected contact as a one-element id array paired with a one-element
 * flag array holding 1.
 */
package unnamed;

public class SendRequestAction implements Action
{
    final CharacterSelectScreen screen;
    
    SendRequestAction(CharacterSelectScreen screen)
    {
        this.screen = screen;
    }
    
    public void run()
    {
        Contact contact = null;
        GameUi.showLoading();

        contact = (Contact)screen.contactList.getSelectedItem();

        NetClient.getInstance().sendInvites(new long[] {
            contact.id
        }, new byte[] {
            1
        });
    }
}
