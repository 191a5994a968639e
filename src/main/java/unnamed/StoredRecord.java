package unnamed;

/**
 * One tagged entry of a serialized record: [tag:1][length:4][bytes].
 */
public class StoredRecord
{
   public short tag;
   public byte[] bytes;
}
