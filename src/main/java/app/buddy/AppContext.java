package app.buddy;

/**
 * The label bundle (unnamed.Resources) under this package's name; one shared instance.
 */
public class AppContext extends unnamed.Resources {

    public static AppContext getInstance() {
        if (!(instance instanceof AppContext)) {
            instance = new AppContext();
        }
        return (AppContext) instance;
    }

    public static AppContext get() {
        return getInstance();
    }

    /** Language choice; the texts stay English, the choice is kept like the volume option. */
    public void setLanguage(int index) {
        setVolume(index);
    }
}
