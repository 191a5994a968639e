/*
 * Opens the inventory through GameUi and does not use the owner.
 */
package unnamed;

public class ShowInventoryAction implements Action
{
    final CharacterListScreen owner;

    ShowInventoryAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        GameUi.showInventory();
    }
}
