package app.buddy;

/**
 * The settings store (unnamed.Statistics): values[21] is "0" when opening a link had to exit.
 */
public class GlobalStorage extends unnamed.Statistics {

    public static unnamed.Statistics get() {
        return getInstance();
    }
}
