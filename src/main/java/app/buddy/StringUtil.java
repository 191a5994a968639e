package app.buddy;

/**
 * The shared fonts and trim of unnamed.StringUtil; the fonts named differently here are the same
 * objects.
 */
public class StringUtil extends unnamed.StringUtil {
    public static final TextFont font = titleFont;
    public static final TextFont infoFont = smallFont;
    public static final TextFont arrowFont = boldFont;
}
