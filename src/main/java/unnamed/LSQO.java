package unnamed;

/**
 * Flags under its short names: b/c are the entry lists (set with Flags.setLists), i/B their
 * folder labels, a()/b()/c()/d() and as/at/aq/ar the shared menu items.
 */
public class LSQO extends Flags
{
   public static Entry[] b = entries, c = saves;
   public static String i, B;
   public static final MenuItem as = filterValue, at = sortValue, aq = exitSpacer, ar = helpSpacer;

   public static MenuItem a() { return getFilterItem(); }
   public static MenuItem b() { return getSortItem(); }
   public static MenuItem c() { return getPrimaryOption(); }
   public static MenuItem d() { return getSecondaryOption(); }
}
