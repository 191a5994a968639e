package app.buddy;

/**
 * The tagged record writer (unnamed.RecordWriter) under this package's method names.
 */
public class RecordWriter extends unnamed.RecordWriter {

    public void put(short selector, String value) {
        write(selector, value);
    }

    public byte[] toByteArray() {
        return toBytes();
    }
}
