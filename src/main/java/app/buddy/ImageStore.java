package app.buddy;

/**
 * The keyed byte store (unnamed.DataStore); getBytes is its read.
 */
public class ImageStore extends unnamed.DataStore {
    private static ImageStore instance;

    public static ImageStore getInstance() {
        if (instance == null) {
            instance = new ImageStore();
        }
        return instance;
    }

    public byte[] getBytes(String key) {
        return read(key);
    }
}
