/*
 * Adapts the inherited tagged record reader to an array of RecordEntry. size, tagAt and dataAt
 * supply each entry's type as its tag and its bytes as its data. The public methods forward to the
 * inherited lookups under other names.
 */
package app.buddy;

/**
 * The tagged record reader (unnamed.RecordReader) over RecordEntry[] entries, with this
 * package's method names.
 */
public class RecordReader extends unnamed.RecordReader {
    public RecordEntry[] entries;

    protected int size() {
        // A null array counts as empty rather than failing.
        return entries == null ? 0 : entries.length;
    }

    /**
     * i must lie below size(); the array is read live, so replacing entries changes later lookups.
     */
    protected short tagAt(int i) {
        return entries[i].type;
    }

    protected byte[] dataAt(int i) {
        return entries[i].data;
    }

    public int countBetween(short selector, int from, int to) {
        return countInRange(selector, from, to);
    }

    public int indexOf(short selector, int from) {
        return firstIndex(selector, from);
    }

    /**
     * Returns the inherited getInt result for the selector within the range.
     */
    public int indexBetween(short selector, int from, int to) {
        return getInt(selector, from, to);
    }

    public String stringAt(int index) {
        return getStringAt(index);
    }

    public String readString(short selector, int from, int to) {
        return getString(selector, from, to);
    }

    public byte byteAt(int index, short def) {
        return getByteAt(index, def);
    }

    public byte readByte(short selector, int from, int to, byte def) {
        return getByte(selector, from, to, def);
    }

    /**
     * Forwards to the same getByte lookup as readByte, only passing a short default.
     */
    public byte readStatus(short selector, int from, int to, short def) {
        return getByte(selector, from, to, def);
    }

    public long readLong(short selector, int from, int to, long def) {
        return getLong(selector, from, to, def);
    }
}
