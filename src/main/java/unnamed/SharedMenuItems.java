package unnamed;

/**
 * The shared account items that MainMenuScreen's status and settings submenus end with:
 * d = log out, e = exit, h = help (MainMenuScreen builds them in cinitclone()).
 */
public class SharedMenuItems {
    public static MenuItem d = MainMenuScreen.logoutButton, e = MainMenuScreen.exitButton, h = MainMenuScreen.helpButton;
}
