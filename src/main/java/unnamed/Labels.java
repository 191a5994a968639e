package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Small text and record store helpers.
 */
public class Labels
{
   /** True for null or no names. */
   public static boolean isEmpty(final String[] names)
   {
      return names == null || names.length == 0;
   }

   /** Closes a store that may be null, ignoring errors. */
   public static void close(final RecordStore store)
   {
      try
      {
         if(store != null)
         {
            store.closeRecordStore();
         }
      }
      catch(Throwable e) {}
   }

   /** UTF-8 bytes to text (default encoding when that fails); null gives null. */
   public static String decodeString(final byte[] data)
   {
      if(data == null)
      {
         return null;
      }
      try
      {
         return new String(data, "UTF-8");
      }
      catch(Exception e)
      {
         return new String(data);
      }
   }

   /** 1234567 gives "1,234,567". */
   public static String formatCount(final int count)
   {
      final String digits = String.valueOf(Math.abs(count));
      final StringBuffer sb = new StringBuffer(count < 0 ? "-" : "");
      for(int i = 0; i < digits.length(); i++)
      {
         if(i > 0 && (digits.length() - i) % 3 == 0)
         {
            sb.append(',');
         }
         sb.append(digits.charAt(i));
      }
      return sb.toString();
   }

   /** Line breaks and tabs become spaces (same length); null gives "". */
   public static String normalize(final String text)
   {
      if(text == null)
      {
         return "";
      }
      return text.replace('\r', ' ').replace('\n', ' ').replace('\t', ' ');
   }

   /** The text of a label key; null gives "". */
   public static String get(final Object key)
   {
      return key == null ? "" : key.toString();
   }
}
