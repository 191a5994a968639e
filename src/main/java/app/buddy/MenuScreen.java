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

    /** Starts the screen afresh for its layout type. */
    public void reset() {
        clearItems();
        optionChoice = layoutType == 1 ? new Option() : null;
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
            StringUtil.menuFont.drawString(g, (optionChoice.value == 1 ? "[x] " : "[ ] ") + AppContext.get().onlineLabel, 4, y, 0);
            y += StringUtil.menuFont.getHeight() + 4;
        }
        for (int i = 0; list.items != null && i < list.items.length; i++) {
            Object o = list.items[i];
            String name = o instanceof Buddy ? ((Buddy) o).getName() : o instanceof Property ? ((Property) o).getName() : "";
            StringUtil.menuFont.drawString(g, name, 4, y, 0);
            y += StringUtil.menuFont.getHeight() + 2;
        }
    }

    public void onKeyPressed(int key) {
        if (optionChoice != null && (key == -5 || key == -3 || key == -4 || key == 53)) {
            optionChoice.value = 1 - optionChoice.value;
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

        public void open(Object content, boolean show) {
            current.content = content;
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
