package app.buddy;

/**
 * The class register (unnamed.Static); regClass is inherited.
 */
public class Static extends unnamed.Static {
}
