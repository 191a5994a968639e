/*
 * Keeps objects in insertion order in a Vector; get uses elementAt, so an index out of range
 * throws.
 */
package unnamed;

import java.util.Vector;

/**
 * A growable list of objects.
 */
public class ObjectList
{
   private final Vector items = new Vector();

   public void add(final Object item)
   {
      items.addElement(item);
   }

   public Object get(final int index)
   {
      return items.elementAt(index);
   }

   public int size()
   {
      return items.size();
   }
}
