/*
 * A public class with no members beyond its implicit default constructor.
 */
package app.buddy;

public class Bookmark {
}
