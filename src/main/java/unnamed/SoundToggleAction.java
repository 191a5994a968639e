/*
 * Turns sound on when it is disabled, stops the player when it is enabled, and refreshes the UI
 * afterwards.
 */
package unnamed;

public class SoundToggleAction implements Action
{
    final OptionsScreen owner;

    SoundToggleAction( OptionsScreen owner )
    {
        this.owner = owner;
    }

    public void run()
    {
        if ( !GameUi.soundEnabled )
        {
            GameUi.setSoundEnabled( true );
        }
        else
        {
            // Only stops the player here, without changing soundEnabled.
            GameUi.soundPlayer.stop();
        }
        GameUi.refresh();
    }
}
