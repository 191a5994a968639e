package unnamed;

/**
 * Run-time settings state.
 */
public class Settings
{
   /** Set when the settings must be written again (a chat was opened). */
   public static boolean changed;
}
