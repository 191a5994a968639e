/*
 * Delegates entirely to GameUi.restart.
 */
package unnamed;

public class ResetAction implements Action
{
    final CharacterListScreen owner;

    ResetAction( CharacterListScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        GameUi.restart();
    }
}
