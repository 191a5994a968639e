/*
 * Requests the stored URL from the platform and exits afterwards; a throwing request is swallowed,
 * so the exit does not happen.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

public class OpenPageExitAction implements Action
{
   final MenuHost owner;
   private final String url;

   OpenPageExitAction(final MenuHost owner, final String url)
   {
      this.owner = owner;
      this.url = url;
   }

   public void run()
   {
      try
      {
         OlaMEMIDlet.instance.platformRequest(url);
         OlaMEMIDlet.instance.notifyDestroyed();
      }
      catch(Throwable e) {}
   }
}
