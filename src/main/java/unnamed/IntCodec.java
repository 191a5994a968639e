package unnamed;

/**
 * Big-endian int codec for record store data; encode and decode are inverses.
 */
public class IntCodec
{
   /** Four bytes, high byte first. */
   public static byte[] encode(final int value)
   {
      return new byte[] { (byte)(value >> 24), (byte)(value >> 16), (byte)(value >> 8), (byte)value };
   }

   /** Reads up to four bytes, high byte first; null gives 0. */
   public static int decode(final byte[] data)
   {
      int value = 0;
      for(int i = 0; data != null && i < data.length && i < 4; i++)
      {
         value = (value << 8) | (data[i] & 0xff);
      }
      return value;
   }

   public static int decodeInt(final byte b0, final byte b1, final byte b2, final byte b3)
   {
      return decode(new byte[] { b0, b1, b2, b3 });
   }

   public static int decodeUnsignedByte(final byte b)
   {
      return b & 0xff;
   }
}
