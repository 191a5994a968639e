/*
 * Builds the character-selection menu screen: each Contact passed to the constructor becomes a
 * BuddyNode in the list, and each row's text and money label are set in setItems. buildButtons
 * fills topMenu and works out buttonsTop. Entering or showing a selected row records its key and
 * id in Session, then opens a side menu rebuilt for that contact. playButton, exitButton and
 * statusText are static and shared with other classes. cinitclone creates them and clears nulls
 * them, so cinitclone must run again after clears before buildButtons is called.
 */
package unnamed;

public class CharacterSelectScreen extends MenuScreen
{

    /**
     * These are created once per class initialisation by cinitclone. playButton goes into both
     * topMenu and sideMenu, and ReturnToMenuAction reads exitButton.
     */
    public static MenuItem playButton;
    public static MenuItem exitButton;
    private MenuItem statsButton;
    private MenuItem inventoryButton;
    private MenuItem backButton;
    private MenuItem helpButton;
    private MenuItem shopButton;
    private MenuItem deleteButton;
    private MenuItem extraButton;
    /**
     * Reset to an empty string by cinitclone and set to null by clears.
     */
    public static String statusText;
    /**
     * Y coordinate of the first counted button row, computed at the end of buildButtons.
     */
    int buttonsTop;

    /**
     * Runs when the class is first used, so the shared buttons exist before any instance or other
     * action reads them.
     */
    static
    {
        Static.regClass( 12 );
        cinitclone();
    }

    /**
     * Rebuilds the static buttons from the current Resources text. Call it again after clears to
     * restore them.
     */
    public static void cinitclone()
    {
        playButton = new MenuItem( Resources.getInstance().playText, new ExitGameAction() );
        exitButton = new MenuItem( Resources.getInstance().exitText, new ExitScreenAction() );
        statusText = "";
    }

    /**
     * Creates the per-screen buttons and fills topMenu. Only the extra, clear and back items count
     * toward rows. For example, with an extra item, screenHeight 320, bottomMargin 10 and
     * itemHeight 30, rows is 3 and buttonsTop is 320-10-90=220.
     */
    private void buildButtons()
    {
        int rows = 0;

        deleteButton = new MenuItem( Resources.getInstance().deleteText, new SendRequestAction( this ) );

        shopButton = new MenuItem( Resources.getInstance().shopText, new ShowInfoDialogAction( this ) );

        statsButton = new MenuItem( Resources.getInstance().statsText, new SelectItemAction( this ) );

        inventoryButton = new MenuItem( Resources.getInstance().inventoryText, new ShowOptionsAction( this ) );

        backButton = new MenuItem( Resources.getInstance().backText, new ExitAction( this ) );

        helpButton = new MenuItem( Resources.getInstance().helpText, new HelpOlaKenAction() );

        extraButton = null;
        // The extra item is made only when extra menu items exist and Flags.extraLabel is set.
        // Otherwise extraButton stays null, and it is neither added nor counted.
        if ( GameUi.extraMenuItems != null && GameUi.extraMenuItems.length > 0 )
        {
            extraButton = Flags.extraLabel != null ? new MenuItem( Flags.extraLabel,
                    new ResetMenuAction( this ) ) : null;
            if ( extraButton != null )
            {
                // The menu stays open, so ResetMenuAction can refill it instead of closing it.
                extraButton.closesMenu = false;
            }
        }

        topMenu = new MenuItemList();
        // top items
        topMenu.add( playButton );
        topMenu.add( helpButton );
        topMenu.add( MainMenuForm.kenItem );

        if ( extraButton != null )
        {
            topMenu.add( extraButton );
            ++rows;
        }

        // clearButton also keeps the menu open when chosen.
        clearButton = new MenuItem( Resources.getInstance().clearText, new BuildClearMenuAction( this ) );
        clearButton.closesMenu = false;

        topMenu.add( clearButton );
        ++rows;

        //back
        topMenu.add( backButton );
        ++rows;

        // one row of height itemHeight per counted button, above the bottom margin
        buttonsTop = GameUi.screenHeight - Layout.bottomMargin - rows * itemHeight;
    }

    /**
     * Reuses one sideMenu instance and empties it rather than replacing it. It needs a selected
     * Contact, because the cast and memberCount read fail on null.
     */
    private void buildSideMenu()
    {
        Contact contact = (Contact)list.getSelected();

        if ( sideMenu == null )
        {
            sideMenu = new MenuItemList();
        }
        else
        {
            sideMenu.clear();
        }
        // top items
        sideMenu.add( statsButton );
        // The delete entry appears only for contacts that have at least one member.
        if ( contact.memberCount > 0 )
        {
            sideMenu.add( deleteButton );
        }

        sideMenu.add( inventoryButton );
        sideMenu.add( shopButton );
        sideMenu.add( playButton );
        sideMenu.add( helpButton );
    }

    protected void onShow()
    {
        // Reopens the side menu at the horizontal centre, just below the header, but only when a
        // row is already selected.
        if ( list.getSelected() != null ) onEnter( width / 2, header.height );
    }

    /**
     * Drops the side menu's items and scroll position before the base class lays out the new size.
     * The next onEnter then rebuilds them.
     */
    protected void onResize( int w, int h )
    {
        if ( sideMenu == null )
        {
            sideMenu = new MenuItemList();
        }
        else
        {
            sideMenu.clear();
        }

        scrollOffset = 0;

        super.onResize( w, h );
    }

    /**
     * Stores the selection in Session, then makes the rebuilt side menu the active one before
     * opening it at the given point.
     */
    protected void onEnter( int x, int y )
    {
        // initialize session
        Session.currentKey = list.getSelected().getKey();
        try
        {
            Session.currentId = Long.parseLong( list.getSelected().getIdText() );
        }
        catch ( Throwable t )
        {
            // Any failure to read the id text as a long, such as non-numeric text, leaves
            // currentId at 0.
            Session.currentId = 0;
        }

        // fill side items
        buildSideMenu();
        activeMenu = sideMenu;

        super.openMenu( x, y );
    }

    /**
     * buildButtons runs before the list is filled, so the menus exist whether or not chars is
     * empty.
     */
    public CharacterSelectScreen( Contact[] chars )
    {
        super();

        header.setTitle( Resources.getInstance().selectTitle );

        grouped = true;

        buildButtons();

        list.setMode( 1 );
        BuddyNode[] nodes = new BuddyNode[chars.length];
        for ( int c = 0; c < nodes.length; ++c )
        {
            nodes[c] = new BuddyNode();
            // id and key both hold the group id as text, which onItemClick later parses back to a
            // long.
            nodes[c].id = String.valueOf( chars[c].groupId );
            nodes[c].setKey( String.valueOf( chars[c].groupId ) );
            nodes[c].setTitle( chars[c].groupName );
            nodes[c].caption = Resources.getInstance().groupCaption;
            nodes[c].expanded = false;
            nodes[c].setSelectable( true );
            nodes[c].checked = false;
            nodes[c].highlighted = false;
            nodes[c].badgeCount = chars[c].memberCount;
        }
        list.setNodes( nodes );
    }

    /**
     * Resets each entry and sets its status to -20 before building its text. Every entry must be a
     * Contact, or the cast throws.
     */
    public void setItems( String requestedId, ListEntry[] entries )
    {
        for ( int i = 0; i < entries.length; ++i )
        {
            entries[i].reset();
            entries[i].setStatus( -20 );
            Contact character = (Contact)entries[i];
            if ( character.memberCount > 0 )
            {
                // For example, displayName "Ann" with memberCount 3 gives "Ann(3)", while
                // memberCount 0 gives just "Ann".
                entries[i].setText( character.displayName + "(" + character.memberCount + ")" );
            }
            else
            {
                entries[i].setText( character.displayName );
            }
            entries[i].label = GameUi.formatMoney( character.money ) + " Ken";
        }

        super.setItems( requestedId, entries );
    }

    protected void onItemClick( final BuddyNode item )
    {
        GameUi.showLoading();
        // Asks for the group's list by its numeric id, with 0 as the second argument. A loading
        // indicator shows in the meantime.
        AppController.getInstance().requestList( Long.parseLong( item.id ), 0 );
    }

    protected void onSubItemClick( final BuddyItem item )
    {
        GameUi.showLoading();
        // The sub-item's text must parse as an int, or a NumberFormatException is thrown after the
        // loading indicator is shown.
        AppController.getInstance().requestList( Long.parseLong( item.id ), Integer.parseInt( item.getText() ) );
    }

    /**
     * After this, playButton and exitButton are null until cinitclone runs again.
     */
    public static void clears()
    {
        playButton = null;
        exitButton = null;

        statusText = null;
    }
}
