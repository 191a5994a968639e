/*
 * Ends the application by telling the MIDlet instance it is destroyed; run does nothing else.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

public class ExitAction4 implements Action
{
   final MenuHost owner;

   ExitAction4(final MenuHost owner)
   {
      this.owner = owner;
   }

   public void run()
   {
      OlaMEMIDlet.instance.notifyDestroyed();
   }
}
