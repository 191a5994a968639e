package app.buddy;

/**
 * The shared sprite sheet (unnamed.Sprite): sheet and frame rectangles are inherited.
 */
public class Sprite extends unnamed.Sprite {
}
