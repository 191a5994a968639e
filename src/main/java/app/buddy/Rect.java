/*
 * Holds a rectangle's position and size as four public, mutable ints.
 */
package app.buddy;

/**
 * Mutable rectangle.
 */
public class Rect {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
