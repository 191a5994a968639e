package app.buddy;

import javax.microedition.lcdui.Graphics;

import unnamed.Layout;

/**
 * A list screen of the lobby commands: the entries (list), the viewer of the chosen entry (view),
 * the names chosen for an invite (panel.selector) and a confirm soft key. Layout type 1 (help)
 * adds a yes/no option, toggled with fire or left/right.
 */
public class MenuScreen extends Layout {
    /** Shared item that MapScreen also puts on its bar. */
    public static MenuItem sharedCommand;
    public int layoutType;
    public MenuItem confirmCommand;
    public EntryList list = new EntryList();
    public View view = new View();
    public Panel panel = new Panel();
    /** Handed to the Platform requests whose answer concerns this screen. */
    public Object listener;
    /** The option of layout type 1; null otherwise. */
    public Option optionChoice;

    public MenuScreen() {
        reset();
    }

    /** The game lobby on the given entries: games (Property) or buddies and groups (Buddy). */
    public static MenuScreen show(Object[] items) {
        MenuScreen m = new MenuScreen();
        m.list.items = items;
        AppState.client.userId = unnamed.AppController.userName;
        unnamed.GameUi.show(m);
        return m;
    }

    /** The invite screen (GameUi.openInviteScreen): the lobby on the own buddy list, each group's buddies, then the group with them as members. */
    public static MenuScreen showBuddies() {
        java.util.Vector entries = new java.util.Vector();
        for (int i = 0; i < unnamed.Menu.buddies.length; i++) {
            unnamed.BuddyItem[] groupItems = unnamed.Menu.buddies[i].getItems();
            Buddy group = new Buddy(unnamed.Menu.buddies[i].getName());
            group.members = new Buddy[groupItems == null ? 0 : groupItems.length];
            for (int j = 0; j < group.members.length; j++) {
                entries.addElement(group.members[j] = new Buddy(groupItems[j].id));
            }
            entries.addElement(group);
        }
        Object[] items = new Object[entries.size()];
        entries.copyInto(items);
        return show(items);
    }

    /**
     * The server's caro games (fields: ok, text, "games", then id, sender and last comment of each):
     * the lobby on them, or the lobby of games shown takes the new list; the first game is selected.
     */
    public static void showGames(unnamed.Packet r) {
        Property[] games = new Property[(r.size() - 3) / 3];
        for (int i = 0; i < games.length; i++) {
            games[i] = new Property();
            games[i].setName(r.get(3 + 3 * i));
            games[i].sender = r.get(4 + 3 * i);
            games[i].setMessage(r.get(5 + 3 * i));
        }
        MenuScreen screen = unnamed.GameUi.current instanceof MenuScreen && ((MenuScreen) unnamed.GameUi.current).list.items instanceof Property[]
                ? (MenuScreen) unnamed.GameUi.current : show(games);
        screen.list.items = games;
        screen.list.setIndex(0);
        screen.view.open(screen.list.getSelectedItem(), false);
    }

    /**
     * Starts the screen afresh for its layout type: type 0 (the lobby) gets the lobby commands on
     * its bar (a pop-up); type 1 (help) a yes/no option.
     */
    public void reset() {
        clearItems();
        optionChoice = layoutType == 1 ? new Option() : null;
        if (layoutType == 0) {
            AppContext r = AppContext.get();
            Command2[] commands = {new StartNewGameCommand(this), new SendNamesCommand(this), new DeleteGameCommand(this),
                new ReplayCommand(this), new ShowMessageCommand(this), new CommentCommand(this), new SetLevelZeroCommand(this),
                new SetLevelOneCommand(this), new ShowProfileCommand(this), new ShowRecordsCommand(this),
                new RenameCommand(this), new ShowTopListCommand(), new ShowHelpScreenCommand(this),
                new ReturnToMenuCommand(this), new CancelCommand(this), new HelpCommand(this), new OpenOptionsCommand(this),
                new ExitCommand(this)};
            String[] labels = {r.newGameLabel, r.inviteLabel, r.fn, r.replayLabel, r.alertTitle, r.commentLabel,
                r.levelZeroLabel, r.levelOneLabel, r.sharePrefix, r.shareAllLabel, r.renameLabel, r.nameSetTitle,
                r.leaveLabel, r.menuNotice, r.showLabel, r.help, r.hU, r.exitText};
            for (int i = 0; i < commands.length; i++) {
                addCommand(new MenuItem(labels[i], commands[i]));
            }
        }
    }

    /** Asks for the selected entry's new name; ChangeNameCommand renames it. */
    static class RenameCommand implements Command2 {
        final MenuScreen owner;

        RenameCommand(MenuScreen owner) {
            this.owner = owner;
        }

        public void run() {
            if (owner.list.getSelectedItem() != null) {
                AppState.showDialog(AppContext.get().renameTitle, new String[] {AppContext.get().okLabel, AppContext.get().cancelLabel},
                        new Command2[] {new ChangeNameCommand(owner), AppState.cancelCommand}, 4);
                AppState.nameInput.setText(owner.list.getSelectedItem().getName());
            }
        }
    }

    /** Puts the confirm soft key on the bar. */
    public void layoutItems() {
        addCommand(confirmCommand);
    }

    public void clearState() {
        list.items = null;
        list.setIndex(0);
    }

    protected void paint(Graphics g) {
        super.paint(g);
        int y = 4;
        StringUtil.menuFont.setColor(0);
        if (optionChoice != null) {
            StringUtil.menuFont.drawString(g, (optionChoice.value == 1 ? "[x] " : "[ ] ") + AppContext.get().cW, 4, y, 0);
            y += StringUtil.menuFont.getHeight() + 4;
        }
        for (int i = 0; list.items != null && i < list.items.length; i++) {
            String name = name(list.items[i]);
            if (i == list.getIndex()) {
                g.setColor(0x3366cc);
                g.fillRect(0, y - 1, width, StringUtil.menuFont.getHeight() + 2);
            }
            StringUtil.menuFont.setColor(i == list.getIndex() ? 0xffffff : 0);
            StringUtil.menuFont.drawString(g, (chosen(name) ? "* " : "") + name, 4, y, 0);
            y += StringUtil.menuFont.getHeight() + 2;
        }
    }

    private static String name(Object o) {
        return o instanceof Buddy ? ((Buddy) o).getName() : o instanceof Property ? ((Property) o).getName() : "";
    }

    private static boolean chosen(String name) {
        for (int i = 0; AppState.choices != null && i < AppState.choices.length; i++) {
            if (AppState.choices[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Up/down move through the entries (a game is the viewer's); fire opens a game in the viewer, or chooses (or unchooses)
     * a buddy's name for an invite.
     */
    public void onKeyPressed(int key) {
        int n = list.items == null ? 0 : list.items.length;
        if (optionChoice != null && (key == -5 || key == -3 || key == -4 || key == 53)) {
            optionChoice.value = 1 - optionChoice.value;
        } else if ((key == -1 || key == -2) && n > 0) {
            list.setIndex((list.getIndex() + (key == -1 ? n - 1 : 1)) % n);
            view.open(list.getSelectedItem(), false);
        } else if (key == -5 && list.getSelectedBuddy() != null) {
            String name = list.getSelectedBuddy().getName();
            java.util.Vector chosenNames = new java.util.Vector();
            for (int i = 0; AppState.choices != null && i < AppState.choices.length; i++) {
                if (!AppState.choices[i].equals(name)) {
                    chosenNames.addElement(AppState.choices[i]);
                }
            }
            if (!chosen(name)) {
                chosenNames.addElement(name);
            }
            AppState.choices = null;
            if (chosenNames.size() > 0) {
                AppState.choices = new String[chosenNames.size()];
                chosenNames.copyInto(AppState.choices);
            }
        } else if (key == -5 && list.getSelectedItem() != null) {
            view.open(list.getSelectedItem(), true);
        } else {
            super.onKeyPressed(key);
        }
    }

    /** A yes/no option: value 1 = ticked. */
    public static class Option {
        int value;

        public int getValue() {
            return value;
        }
    }

    /** The entry shown by the viewer. */
    public static class Item {
        Object content;

        public Object getContent() {
            return content;
        }

        /** Id of the shown entry: its name. */
        public String getId() {
            return content instanceof Property ? ((Property) content).getId() : null;
        }
    }

    /** Viewer of the chosen entry. */
    public class View {
        private final Item current = new Item();

        public Item getCurrent() {
            return current;
        }

        /** Shown, a game opens on its board with its stones (the server's save of that game). */
        public void open(Object content, boolean show) {
            current.content = content;
            if (show && content instanceof Property) {
                unnamed.AppController.getInstance().openFile(((Property) content).getId(), 0, true);
            }
            invalidate();
        }

        /** Shows the list's selected entry again. */
        public void reload() {
            open(list.getSelectedItem(), true);
        }

        public void close() {
            open(null, false);
        }

        public void handleKey(int key) {
            MenuScreen.this.handleKey(key);
        }
    }

    /** The names chosen for an invite (AppState.getSelectedNames()). */
    public static class Panel {
        public final Selector selector = new Selector();
    }

    public static class Selector {
        public void clearSelection() {
            AppState.choices = null;
        }
    }
}
