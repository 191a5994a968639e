/*
 * Callback type for menu commands and dialog buttons in this package; run performs the chosen
 * step, and the type also counts as an unnamed.Action.
 */
package app.buddy;

public interface Action extends unnamed.Action {

    void run();
}
