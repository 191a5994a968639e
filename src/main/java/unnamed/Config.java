package unnamed;

/**
 * The active configuration.
 */
public class Config
{
   public static Config current = new Config();

   /** Keep the chat history (sent with prize claims and RSS requests). */
   public boolean saveHistory;
}
