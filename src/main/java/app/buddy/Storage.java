package app.buddy;

/**
 * The settings store (unnamed.Statistics): values[19] is the help screen option "1"/"0".
 */
public class Storage extends unnamed.Statistics {
}
