package unnamed;

/**
 * Looks up values in a parsed tagged record. Ranges are [from, to); "next" searches after from.
 */
public class RecordReader
{
   public StoredRecord[] records;

   protected int size()
   {
      return records == null ? 0 : records.length;
   }

   protected short tagAt(final int i)
   {
      return records[i].tag;
   }

   protected byte[] dataAt(final int i)
   {
      return records[i].bytes;
   }

   public int count(final short tag)
   {
      return countInRange(tag, 0, size());
   }

   public int countInRange(final short tag, final int from, final int to)
   {
      int n = 0;
      for(int i = Math.max(from, 0); i < to && i < size(); i++)
      {
         if(tagAt(i) == tag)
         {
            n++;
         }
      }
      return n;
   }

   /** First index with the tag at or after from, or size() when none. */
   public int firstIndex(final short tag, final int from)
   {
      int i = Math.max(from, 0);
      while(i < size() && tagAt(i) != tag)
      {
         i++;
      }
      return i;
   }

   /** First index with the tag after from, or size() when none. */
   public int nextIndex(final short tag, final int from)
   {
      return firstIndex(tag, from + 1);
   }

   /** Index of the first tag entry in [from, to), or -1. */
   public int getInt(final short tag, final int from, final int to)
   {
      final int i = firstIndex(tag, from);
      return i < to && i < size() ? i : -1;
   }

   public String getStringAt(final int index)
   {
      return index >= 0 && index < size() ? Labels.decodeString(dataAt(index)) : null;
   }

   public String getString(final short tag, final int from, final int to)
   {
      return getStringAt(getInt(tag, from, to));
   }

   public byte getByteAt(final int index, final short def)
   {
      final byte[] data = index >= 0 && index < size() ? dataAt(index) : null;
      return data != null && data.length > 0 ? data[0] : (byte)def;
   }

   public byte getByte(final short tag, final int from, final int to, final short def)
   {
      return getByteAt(getInt(tag, from, to), def);
   }

   /** Up to 8 bytes, high byte first, or def. */
   public long getLong(final short tag, final int from, final int to, final long def)
   {
      final int i = getInt(tag, from, to);
      if(i < 0 || dataAt(i) == null || dataAt(i).length == 0)
      {
         return def;
      }
      long value = 0;
      for(int k = 0; k < dataAt(i).length && k < 8; k++)
      {
         value = (value << 8) | (dataAt(i)[k] & 0xff);
      }
      return value;
   }
}
