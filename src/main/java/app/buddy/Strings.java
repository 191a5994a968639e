package app.buddy;

/**
 * The label bundle (unnamed.Resources) under another name; get() and getInstance() are inherited.
 */
public class Strings extends unnamed.Resources {
}
