package app.buddy;

/**
 * In this package Resources is the settings store (unnamed.Statistics); flags is its slot array.
 */
public class Resources extends unnamed.Statistics {
    public static final String[] flags = values;
}
