package app.buddy;

/**
 * One tree entry read from the buddy store: selector and raw bytes.
 */
public class RecordEntry extends unnamed.StoredRecord {
    public short type;
    public byte[] data;
}
