/*
 * Declares an empty class with no fields or methods.
 */
package app.buddy;

public class RankEntry {
}
