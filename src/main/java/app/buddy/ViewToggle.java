package app.buddy;

/**
 * Holder of the item that turns compact view on (offered by ConfirmMenuAction while compact view is off).
 */
public class ViewToggle {
    public static MenuItem compactCommand;
}
