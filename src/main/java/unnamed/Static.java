package unnamed;

import java.util.Vector;

/**
 * Register of the classes whose statics are set up by cinitclone() and dropped by clears().
 */
public class Static
{
   /** Registered class ids, in registration order. */
   public static final Vector ids = new Vector();

   public static void regClass(final int id)
   {
      ids.addElement(new Integer(id));
   }
}
