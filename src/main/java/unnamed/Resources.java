/*
 * Holds every user-visible text as a public String field of one lazily created object. Callers
 * read fields directly, such as Resources.getInstance().be for the blank-name message or
 * sendToTitle for RecordForm's send prompt. Many fields are aliases that are set from an earlier
 * field in the same declaration, so several names yield one text. Beyond the texts, the class has
 * only the accessors to the shared instance and setVolume, which writes a setting and saves it
 * through Statistics.
 */
package unnamed;

/**
 * The label bundle: every user-visible text, in English. a(), get(), getInstance() and
 * getStrings() return the one instance; app.buddy AppContext and Strings extend it.
 */
public class Resources
{
   /**
    * Stays null until the first accessor call. It is protected, so a subclass may set it before
    * that call, and every accessor then returns that object instead of a new Resources.
    */
   protected static Resources instance;

   /**
    * Each alias takes its value from the field to its left as instance initialization runs in
    * declaration order. After construction, yesText, r, t and yes all refer to the same "Yes"
    * string. Java rejects a simple-name forward reference in an initializer, so moving an alias
    * before its source fails to compile. Assigning one alias later leaves the others unchanged.
    */
   public String yesLabel = "Yes", yesText = yesLabel, r = yesLabel, t = yesLabel, yes = yesLabel;
   public String noLabel = "No", noText = noLabel, s = noLabel, no = noLabel;
   public String ok = "OK", okLabel = ok, x = ok, b = ok;
   public String cancel = "Cancel", cancelLabel = cancel, y = cancel, E = cancel;
   public String back = "Back", backLabel = back, backText = back, q = back;
   public String help = "Help", helpText = help, la = help, helpLabel = help;
   public String exitText = "Exit", exitLabel = exitText, kY = exitText;
   public String menu = "Menu", menuText = menu, ey = menu, menuLabel = menu;
   public String savedText = "Saved", savedMessage = savedText;
   public String pleaseWaitText = "Please wait...", al = pleaseWaitText, waitMessage = pleaseWaitText;
   /**
    * be is the text PromptConfirmCommand shows for five seconds when the typed name is blank. aH
    * and aT carry the same string.
    */
   public String aH = "Please enter a name", aT = aH, be = aH;
   public String confirmTitle = "Are you sure?", confirmQuestion = confirmTitle;
   public String fn = "Delete", z = fn, deleteText = fn, deleteLabel = fn;
   public String bU = "Change password", bW = bU;
   public String A = "Rename", bc = A, u = A;
   public String aB = "My account";
   public String aboutLabel = "About";
   public String acceptLabel = "Accept";
   public String agreeText = "I agree";
   public String ak = "Lock", lockLabel = ak;
   public String alertTitle = "Message";
   public String aV = "Already blocked";
   /**
    * PromptConfirmCommand shows this when the owner's menu already contains the typed name.
    */
   public String aW = "This name already exists";
   public String aY = "The group is not empty";
   public String aZ = "Delete group";
   public String bA = "Passwords do not match";
   public String ba = "Remove", dK = ba;
   public String bb = "Rename";
   public String bd = "to:";
   public String blockUserLabel = "Block user";
   public String bN = "Yahoo!";
   public String bq = "Please fill in all fields";
   public String bR = "Account";
   public String by = "Password must have at least 6 characters";
   /**
    * A separate literal rather than an alias of ok, so changing ok, okLabel, x or b does not
    * change C.
    */
   public String C = "OK";
   public String challengeLabel = "Challenge", challengePrompt = challengeLabel;
   public String chat = "Chat";
   public String ci = "Delete account: enter your password";
   public String clearBookmarksPrompt = "Delete all bookmarks?";
   public String clearText = "Clear";
   public String confirm = "Confirm", confirmLabel = confirm;
   public String confirmPrefix = "Delete";
   public String confirmSubject = "character";
   public String continueLabel = "Continue";
   public String crackEgg = "Crack egg";
   public String cW = "Appear offline";
   public String cX = "Online", onlineLabel = cX;
   public String cZ = "Find users";
   public String db = "Retry";
   public String dc = "Discard changes?";
   public String dE = "Switch account";
   public String declining = "Declining...";
   public String deleteBookmarkPrompt = "Delete this bookmark?";
   public String deleteMailLabel = "Delete mail";
   /**
    * The prompt RecordForm's Save command asks with, after it has stored the clip.
    */
   public String deleteSaveTitle = "File name:";
   public String deleteTitle = "Delete this file?";
   public String duelLabel = "Duel";
   public String duelPrompt = "Duel with";
   public String duelPromptEnd = "Enter a message:";
   public String eB = "Status", statusLabel = eB;
   public String eF = "Sort A-Z";
   public String eG = "Sort Z-A";
   public String eggsLeft = "Eggs left";
   public String emptyText = "Please enter some text";
   public String ex = "More";
   public String exitPrompt = "Do you want to exit?";
   public String ez = "Games";
   public String failedText = "Sending failed";
   public String fh = "My profile";
   public String fU = "Section";
   public String fw = "View", viewLabel = fw;
   public String gj = "Folders";
   public String groupCaption = "Group";
   public String ha = "Section 2";
   public String hb = "Section 3";
   public String hideLabel = "Hide";
   public String hU = "Options", optionsLabel = hU;
   public String iG = "Browser";
   public String infoLabel = "Info", kS = infoLabel;
   public String introMessage = "Crack an egg to win";
   public String invalidName = "Invalid name";
   public String invalidText = "Please enter a message";
   public String inventoryText = "Inventory";
   public String inviteLabel = "Invite";
   public String invitePrompt = "Send an invitation?";
   public String inviteSentMessage = "Invitation sent";
   public String j = "Help";
   public String playText = "Play";
   public String jg = "Contacts";
   public String jO = "Players";
   public String kC = "Refresh";
   public String kh = "Settings", settingsLabel = kh;
   public String ki = "Connect";
   public String linkSaved = "Link saved";
   public String loadLabel = "Load";
   public String loadMailLabel = "Read mail";
   public String M = "Change";
   public String mailLabel = "Mail";
   public String messagePrompt = "Send a message to";
   public String messagePromptEnd = "";
   public String nameSetTitle = "Enter your name", namePrompt = nameSetTitle;
   public String noEggs = "You have no eggs";
   /**
    * Several fields are declared in one statement. Each has its own literal, so these are not
    * aliases of each other.
    */
   public String youWin = "You win!", youLose = "You lose", cellTaken = "That cell is taken";
   /**
    * Same pattern as the line above, spread over two lines, with each label a separate literal.
    */
   public String newGameLabel = "New game", commentLabel = "Comment", levelZeroLabel = "Level 0", levelOneLabel = "Level 1",
      shareAllLabel = "Share with all", leaveLabel = "Leave game";
   public String noItemMessage = "Select an item first";
   public String numberPrompt = "Enter the number";
   public String O = "Block";
   public String optionPrompt = "Option";
   public String otherKenLabel = "Opponent:";
   public String ownerLabel = "owner";
   public String ownKenLabel = "You:", kenLabel = ownKenLabel;
   public String P = "Delete account";
   public String playAgain = "Play again";
   public String R = "Log out";
   public String registerLabel = "Register";
   public String loginTitle = "Log in: user name, then password";
   public String registerPrompt = "Resend the registration mail?";
   public String removedMessage = "Removed";
   public String removeTitle = "Remove this file?";
   public String renameTitle = "New name:", renamePrompt = renameTitle;
   public String replyLabel = "Reply";
   public String resetTitle = "Reset?";
   public String S = "Log out everywhere";
   public String saveLabel = "Save";
   public String saveSettingsPrompt = "Save settings?", savePrompt = saveSettingsPrompt;
   public String scrollChangedMessage = "Scrolling changed";
   public String searchLabel = "Search";
   public String searchPrompt = "Search player:";
   public String selectTitle = "Select a character";
   public String send = "Send", sendLabel = send;
   public String sendingInvite = "Sending invitation...";
   public String sendingMessage = "Sending...", sendingText = sendingMessage;
   public String sendTitle = "Send this file?";
   /**
    * The prompt RecordForm's Send command shows above the name dialog that runs SendRecordAction
    * on OK.
    */
   public String sendToTitle = "Send to";
   public String sentText = "Sent";
   public String settingsNotice = "Settings take effect after restart";
   public String shareResultText = "Shared";
   public String shareTitle = "Share with:";
   public String shopText = "Shop";
   public String showLabel = "Show";
   public String signatureLabel = "Signature";
   public String sizeLabel = "Size:";
   public String stakeLabel = "stake";
   public String startLabel = "Start";
   public String statsText = "Stats";
   public String termsNotice = "Please read and accept the terms";
   public String termsText = "Ola is a chat and game service. By using it you agree to behave politely, not to send spam and to pay for the SMS services you order.";
   public String termsTitle = "Terms of use";
   public String timeLabel = "Time:";
   public String tradeLabel = "Trade";
   public String tradePrompt = "Offer this item?";
   public String uploadBlockedMessage = "An upload is already in progress";
   public String uploadLabel = "Upload";
   public String uploadTitle = "Message:";
   public String userLabel = "User:";
   public String v = "Block contact";
   public String w = "Add friend";
   public String youGot = "You got";
   public String addBuddyLabel = "Add contact";
   public String buyPrefix = "You bought:";
   public String connectedMessage = "Connected", connectionLost = "Connection lost";
   public String costLabel = "cost";
   public String defaultLabel = "Ken help";
   public String deletingText = "Deleting game...";
   public String dialogTitle = "Name:";
   public String doneMessage = "Done";
   public String greetingText = "Welcome to Ola";
   public String helpPrompt = "Open the help pages?";
   public String invalidInput = "The text is too short";
   public String invitePrefix = "Invited";
   public String inviteSuffix = "to the game";
   public String leaveNotice = "You left the game";
   public String logoutMessage = "You are logged out";
   public String menuNotice = "Back to the menu";
   public String noNamesText = "No names selected";
   public String onlinePrompt = "Connect now?";
   public String openLabel = "Accept and start";
   public String openMapLabel = "Open map";
   public String platformError = "The phone could not open it";
   public String primaryLabel = "Open contact";
   public String profileCaption = "Profile";
   public String purchaseDone = "Purchase done";
   public String quitLabel = "Quit";
   public String renameLabel = "Rename";
   public String replayLabel = "Replay";
   public String replayPrompt = "Replay this item?";
   public String replyPrefix = "Reply:";
   public String resetPhoneRequired = "The name must be longer than 3 characters";
   public String secondaryLabel = "Find contact";
   public String sendMessageLabel = "Send message";
   public String sendMessagePrompt = "Send a message to";
   public String sendMessageSuffix = "Enter your message:";
   public String setTitleLabel = "Set title";
   public String shareAllPrefix = "Share with all your buddies:";
   public String sharePrefix = "Share with";
   public String shareSuffix = "?";
   public String siteLabel = "Web site";
   public String subtitleText = "Chat, play and meet friends";
   public String titleText = "Ola";
   public String toggleLabel = "Notifications changed";

   /**
    * Protected, so outside this package and its subclasses the only way to get an instance is
    * through the static accessors.
    */
   protected Resources() {}

   /**
    * Creates the instance on the first call and returns the same object on every later call,
    * unless a subclass replaced it first.
    */
   public static Resources getInstance()
   {
      // The null check is the only guard on creation, so the object first stored here is the one
      // that is kept.
      if(instance == null)
      {
         // A plain Resources with the English defaults, built only when no instance has been set.
         instance = new Resources();
      }
      return instance;
   }

   /**
    * Another name for getInstance(), so callers using either name share one object.
    */
   public static Resources get()
   {
      return getInstance();
   }

   /** Item page commands (app.buddy.Page). */
   public String selectLabel = "Select", deselectLabel = "Deselect", formLabel = "Fill in";

   /**
    * Also delegates to getInstance(), so text changed through any accessor shows through all
    * three.
    */
   public static Resources getStrings()
   {
      return getInstance();
   }

   /** Keeps the chosen volume (or language) option in the settings store; the texts stay English. */
   public void setVolume(final int index)
   {
      // Stores the index as its decimal text in the VOLUME slot, so index 2 becomes "2". Nothing
      // checks the range, so any int, even a negative one, is kept as given.
      Statistics.values[Statistics.VOLUME] = String.valueOf(index);
      // save() runs right after the slot is set, so the new value is part of what is saved. Two
      // quick calls each save once.
      Statistics.getInstance().save();
   }
}
