package app.buddy;

/**
 * The label bundle (unnamed.Resources) under another name.
 */
public class Log extends unnamed.Resources {

    public static unnamed.Resources source() {
        return getInstance();
    }
}
