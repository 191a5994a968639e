/*
 * Opens the settings for whatever GameUi currently has selected.
 */
package unnamed;

public class OpenSettingsAction2 implements Action
{
   OpenSettingsAction2() {}

   public void run()
   {
      GameUi.openSettings(GameUi.selected);
   }
}
