package unnamed;

/**
 * Shared switches, run-time state, the entry lists sent by the server and the menu items that
 * several screens show. The 9-row contact menu
 * is [header, primary, remove, secondary, block, exit, settings, help, addBuddy]; the two-row
 * popup is [help, default].
 */
public class Flags
{
   /** A playable entry of the lists sent by the server. */
   public static class Entry extends Binding
   {
      public String title;
      public String id;

      public Entry(final String title, final String id)
      {
         this.title = title;
         this.id = id;
      }

      public String getTitle()
      {
         return title;
      }
   }

   public static boolean autoSave, backlight, keyLock, notifyEnabled, saveHistory, trackEnabled, vibrate;
   public static int language, quality;
   public static boolean canRegister, chatMode, contactSelected, gameStarting, invitesEnabled, showLevels;
   /** Label of the custom-items item (null = no item). */
   public static String accountLabel, extraLabel;
   public static String currentFeed, inviteRecipient, searchName;
   public static boolean uploading;
   public static byte[] uploadData;
   public static int uploadLength, uploadOffset;
   /** Entry lists sent by the server (set them with setLists). */
   public static Entry[] entries = new Entry[0], saves = entries;
   /** Labels the server sends for the two entry lists (null until then). */
   public static String entriesLabel, savesLabel;
   public static String[] slots = new String[0];

   private static MenuItem primary, secondary, help, fallback;
   private static final String SUFFIX = " = KEN";
   public static final MenuItem filterValue = new MenuItem(Resources.get().primaryLabel + SUFFIX, new OpenProfileAction2()),
      feedsItem = filterValue, soundItem = filterValue;
   public static final MenuItem sortValue = new MenuItem(Resources.get().secondaryLabel + SUFFIX, new ShowRemoveAction()),
      linksItem = sortValue, hintItem = sortValue;
   public static final MenuItem exitSpacer = new MenuItem(Resources.get().settingsLabel + SUFFIX, new OpenSettingsAction2()),
      saveItem = exitSpacer, exitItem = exitSpacer;
   public static final MenuItem helpSpacer = new MenuItem(Resources.get().addBuddyLabel + SUFFIX, new ShowDeleteAction()),
      shareItem = helpSpacer, helpItemB = helpSpacer;

   /** Sets both entry lists. */
   public static void setLists(final Entry[] first, final Entry[] second)
   {
      entries = first;
      saves = second;
   }

   /** Opens the selected contact's home. */
   public static MenuItem getFilterItem()
   {
      if(primary == null)
      {
         primary = new MenuItem(Resources.get().primaryLabel, new OpenHomeAction2());
      }
      return primary;
   }

   /** Asks for a name, then opens that home. */
   public static MenuItem getSortItem()
   {
      if(secondary == null)
      {
         secondary = new MenuItem(Resources.get().secondaryLabel, new ShowConfirmAction());
      }
      return secondary;
   }

   /** Opens the faq page. */
   public static MenuItem getPrimaryOption()
   {
      if(help == null)
      {
         help = new MenuItem(Resources.get().helpLabel, new OpenFaqAction());
      }
      return help;
   }

   /** Opens the Ken help page. */
   public static MenuItem getSecondaryOption()
   {
      if(fallback == null)
      {
         fallback = new MenuItem(Resources.get().defaultLabel, new HelpOlaKenAction());
      }
      return fallback;
   }

   public static MenuItem getFeedItem() { return getFilterItem(); }
   public static MenuItem getOrderItem() { return getFilterItem(); }
   public static MenuItem getLinkItem() { return getSortItem(); }
   public static MenuItem getViewItem() { return getSortItem(); }
   public static MenuItem getSettingsItem() { return getPrimaryOption(); }
   public static MenuItem getTopMenuItem() { return getPrimaryOption(); }
   public static MenuItem getPlayItem() { return getPrimaryOption(); }
   public static MenuItem createGeneralPanel() { return getPrimaryOption(); }
   public static MenuItem getQuitItem() { return getSecondaryOption(); }
   public static MenuItem getBottomMenuItem() { return getSecondaryOption(); }
   public static MenuItem getBackItem() { return getSecondaryOption(); }
   public static MenuItem createAdvancedPanel() { return getSecondaryOption(); }
}
