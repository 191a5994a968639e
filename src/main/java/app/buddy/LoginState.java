package app.buddy;

import javax.microedition.lcdui.Displayable;

/**
 * Login request of a server page: sent once a reply popup is up, requested before sending.
 */
public class LoginState {
    public static boolean sent;
    public static boolean requested;
    /** Popup shown again instead of a second request. */
    public static Displayable screen;
    /** Sent with the current page id. */
    public static String code;
}
