package app.buddy;

/**
 * The callback type of the page, lobby and purchase commands: an Action by another name.
 */
public interface Command2 extends Action {
}
