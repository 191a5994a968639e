package app.buddy;

/**
 * Purchase numbers: the SMS short numbers for NAP purchases and the option values sent to
 * the server.
 */
public class Settings extends unnamed.Settings {
    public static int napPrice = 8631;
    public static int napPriceAlt = 8731;
    public static int[] optionValues = { 1, 2, 3 };
}
