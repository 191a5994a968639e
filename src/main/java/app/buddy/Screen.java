package app.buddy;

/**
 * The owner type of the page actions (ShowScreenAction, OpenLinkAction; no screen member is
 * used), and the growable list of ShareRecordsCommand: the shared unnamed.ObjectList.
 */
public class Screen extends unnamed.ObjectList {
}
