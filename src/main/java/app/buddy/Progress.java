package app.buddy;

import javax.microedition.lcdui.Displayable;

/**
 * The session state unnamed.Session under this package's name (mapImage, targetName, targetId ...
 * are inherited), plus the pending page action of ConfirmInputAction.
 */
public class Progress extends unnamed.Session {
    /** A pending action runs or is paused: ConfirmInputAction shows cancelCode instead. */
    public static boolean running;
    public static boolean paused;
    public static int state;
    public static short nextAction;
    public static String nextArg;
    public static Displayable cancelCode;
}
