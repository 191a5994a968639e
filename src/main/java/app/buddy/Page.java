package app.buddy;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import unnamed.Action;
import unnamed.GameUi;
import unnamed.Packet;
import unnamed.Resources;

/**
 * A server-defined item page (the cart): its rows are item names with the quantity in the cart;
 * up/down pick a row. The bar menu holds the page's commands for the picked item (select,
 * deselect, clear, remove), the page's form (rows "?type label": fields built by ItemFactory, OK
 * sends their values), the page's commands (rows "!label|name argument", see command()), the
 * options, refresh, the main menu and back. Its id goes back to the server with the page's requests.
 * The rows are also the price options of the VIP commands (the focused row is the chosen price).
 */
public class Page extends unnamed.Layout implements CommandListener {
    public int id;
    public String title = "";
    public String[] names = new String[0], quantities = new String[0];
    /** The page's form (null: none) and its OK command. */
    public Form form;
    public final Command okCommand = new Command(Resources.getInstance().okLabel, Command.OK, 1);
    private int focus;
    /** The bar items of the command rows, and the OK action of the code box (AppState.inputBox). */
    private final Vector commands = new Vector();
    private Action codeAction;

    /** A "cart" reply (ok, text, "cart", name, rows "item|quantity"): shown as a Page. */
    public static void show(Packet r) {
        Page p = new Page();
        p.title = r.get(3);
        int n = 0;
        while (4 + n < r.size() && !r.get(4 + n).startsWith("?") && !r.get(4 + n).startsWith("!")) {
            n++;
        }
        for (int i = 4 + n; i < r.size(); i++) {
            Item field = null;
            if (r.get(i).startsWith("!")) {
                p.commands.addElement(p.command(r.get(i)));
            } else {
                field = ItemFactory.createItem(r.get(i).charAt(1) - '0');
            }
            if (field != null) {
                if (p.form == null) {
                    p.form = new Form(p.title);
                    p.form.addCommand(p.okCommand);
                    p.form.addCommand(new Command(Resources.getInstance().cancel, Command.BACK, 2));
                    p.form.setCommandListener(p);
                }
                field.setLabel(r.get(i).substring(3));
                p.form.append(field);
            }
        }
        p.names = new String[n];
        p.quantities = new String[n];
        for (int i = 0; i < n; i++) {
            String row = r.get(4 + i);
            p.names[i] = row.substring(0, row.indexOf('|') < 0 ? row.length() : row.indexOf('|'));
            p.quantities[i] = row.substring(p.names[i].length() + (row.indexOf('|') < 0 ? 0 : 1));
        }
        p.id = p.title.hashCode() & 0x7fff;
        if (AppState.currentPage != null && AppState.currentPage.title.equals(p.title)) {
            p.focus = Math.max(0, Math.min(AppState.currentPage.focus, n - 1));
        }
        AppState.showPage(p, null);
    }

    /**
     * A command row "!label|name argument" as a bar item. The argument is the VIP id (buyvip,
     * buyvipsimple, purchase, purchasewithprice), the NAP account (nap, account), the action code
     * of the code box (code), the number (call, dial) or the URL (link, also any other name); reset,
     * reply, done and save (the box's OK saves the typed number as a user) take none.
     */
    private MenuItem command(String row) {
        String label = row.substring(1, row.indexOf('|')), name = row.substring(row.indexOf('|') + 1), arg = "";
        if (name.indexOf(' ') > 0) {
            arg = name.substring(name.indexOf(' ') + 1);
            name = name.substring(0, name.indexOf(' '));
        }
        if (name.startsWith("buy") || name.startsWith("purchase")) {
            AppState.vipId = arg;
        } else if (name.equals("nap") || name.equals("account")) {
            AppState.napAccount = arg;
        }
        final String number = arg;
        Action action;
        if (name.equals("reset")) {
            action = new ShowResetDialogAction();
        } else if (name.equals("buyvip")) {
            action = new BuyVipAction();
        } else if (name.equals("buyvipsimple")) {
            action = new BuyVipSimpleAction();
        } else if (name.equals("purchase")) {
            action = new PurchaseAction();
        } else if (name.equals("purchasewithprice")) {
            action = new PurchaseWithPriceAction();
        } else if (name.equals("nap")) {
            action = new NapPurchaseAction();
        } else if (name.equals("account")) {
            action = new ShowAccountAction();
        } else if (name.equals("code") || name.equals("save")) {
            TextBox box = new TextBox(label, "", 20, TextField.ANY);
            box.addCommand(okCommand);
            box.addCommand(new Command(Resources.getInstance().cancel, Command.BACK, 2));
            box.setCommandListener(this);
            AppState.inputBox = box;
            codeAction = name.equals("save") ? (Action) new SaveUserAction() : new ConfirmInputAction(Short.parseShort(arg));
            action = new ShowDisplayableAction(true, box);
        } else if (name.equals("reply")) {
            action = new ShowNameMessageAction();
        } else if (name.equals("done")) {
            action = new ShowMessageAction();
        } else if (name.equals("call")) {
            action = new CallPhoneAction(arg, false, null);
        } else if (name.equals("dial")) {
            action = new Command2() {
                public void run() {
                    new DialThread(number).start();
                }
            };
        } else {
            action = new OpenLinkAction(null, arg, false, null);
        }
        return new MenuItem(label, action);
    }

    /** The bar: the item commands of the focused row (rebuilt when the focus moves). */
    private void commands() {
        clearItems();
        AppState.priceOptions.items = names;
        AppState.priceOptions.selectedIndex = focus;
        Resources r = Resources.getInstance();
        if (focus < names.length) {
            String name = names[focus];
            addItem(new MenuItem(r.selectLabel, new SelectItemAction(name, focus)));
            addItem(new MenuItem(r.deselectLabel, new DeselectItemAction(name, focus)));
            addItem(new MenuItem(r.clearText, new ClearItemAction(name, focus)));
            addItem(new MenuItem(r.ba, new RemoveItemAction(name, focus)));
        }
        if (form != null) {
            addItem(new MenuItem(r.formLabel, new ShowDisplayableAction(true, form)));
        }
        for (int i = 0; i < commands.size(); i++) {
            addItem((MenuItem) commands.elementAt(i));
        }
        for (int i = 0; i < Settings.optionValues.length; i++) {
            addItem(new MenuItem(r.optionsLabel + " " + Settings.optionValues[i], new SendOptionAction(i)));
        }
        addItem(new MenuItem(r.kC, new RefreshListAction()));
        addItem(new MenuItem(r.menu, new OpenMenuAction()));
        addItem(new MenuItem(r.back, new BackAction()));
    }

    /**
     * OK of the form: the field values ("|" between them) go to the server; OK of the code box runs
     * its action (ConfirmInputAction sends the code as LoginState.code). The other commands return to the page.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == okCommand && d == AppState.inputBox) {
            LoginState.code = ((TextBox) d).getString();
            codeAction.run();
            return;
        }
        if (c == okCommand) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < form.size(); i++) {
                Item it = form.get(i);
                sb.append(i > 0 ? "|" : "").append(it instanceof TextField ? ((TextField) it).getString()
                        : it instanceof ChoiceGroup ? String.valueOf(((ChoiceGroup) it).getSelectedIndex())
                        : it instanceof DateField && ((DateField) it).getDate() != null
                        ? String.valueOf(((DateField) it).getDate().getTime()) : "");
            }
            Platform.get().sendRequest(id, sb.toString());
        }
        GameUi.show(this);
    }

    protected void onShow() {
        commands();
    }

    public void onKeyPressed(int key) {
        int n = names.length;
        if ((key == -1 || key == 50) && n > 0) {
            focus = (focus + n - 1) % n;
        } else if ((key == -2 || key == 56) && n > 0) {
            focus = (focus + 1) % n;
        }
        commands();
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        int rowHeight = g.getFont().getHeight() + 4;
        g.setColor(0);
        g.drawString(title, 4, 2, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < names.length; i++) {
            int y = rowHeight * (i + 1);
            if (i == focus) {
                g.setColor(0x3366cc);
                g.fillRect(0, y, width, rowHeight);
            }
            g.setColor(i == focus ? 0xffffff : 0);
            g.drawString(names[i], 4, y + 2, Graphics.TOP | Graphics.LEFT);
            g.drawString(quantities[i], width - 4, y + 2, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
