package app.buddy;

import javax.microedition.lcdui.Displayable;

/**
 * PIN exchange of a server page, as LoginState.
 */
public class PinState {
    public static boolean sent;
    public static boolean requested;
    public static Displayable screen;
}
