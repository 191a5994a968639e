package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Builds a tagged record: per value [tag:1][length:4, IntCodec order][UTF-8 bytes].
 */
public class RecordWriter
{
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();

   public void write(final short tag, final String value)
   {
      byte[] data;
      try
      {
         data = value == null ? new byte[0] : value.getBytes("UTF-8");
      }
      catch(Exception e)
      {
         data = value.getBytes();
      }
      out.write(tag);
      out.write(IntCodec.encode(data.length), 0, 4);
      out.write(data, 0, data.length);
   }

   /** All written values, or null when nothing was written. */
   public byte[] toBytes()
   {
      return out.size() == 0 ? null : out.toByteArray();
   }
}
