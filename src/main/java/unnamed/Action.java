package unnamed;

/**
 * A menu or dialog callback: what a MenuItem, a dialog button or a key runs.
 */
public interface Action {
    void run();
}
