package app.buddy;

/**
 * Text helpers.
 */
public class TextUtil {

    /** Trims s; null stays null. */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
