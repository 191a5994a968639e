package unnamed;

/**
 * The settings store under another name: records is the same array as Statistics.values.
 */
public class Storage extends Statistics
{
   public static final String[] records = values;
}
