/*
 * Shows loading and opens a fixed help page through the network client.
 */
package unnamed;

public class HelpOlaKenAction implements Action 
{    
    HelpOlaKenAction() { }
    
    public void run()
    {
        GameUi.showLoading();
        NetClient.getInstance().openPage("ola/help/2010/07/olaken2");
    }
}
