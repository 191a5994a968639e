package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * Messenger contact screen: name and id, Send opens the SMS request form (RequestFormListener),
 * Info opens the contact notes (TextBoxCommandListener), Back returns to the main screen.
 */
public class BuddyScreen extends Form implements CommandListener {
	private final ImContact contact;
	private final Command sendCommand, notesCommand, backCommand;

	public BuddyScreen(String name, String jid) {
		super(name);
		contact = new ImContact(name, jid);
		append(jid);
		Resources r = Resources.getInstance();
		sendCommand = new Command(r.send, Command.SCREEN, 1);
		notesCommand = new Command(r.infoLabel, Command.SCREEN, 2);
		backCommand = new Command(r.backLabel, Command.BACK, 3);
		addCommand(sendCommand);
		addCommand(notesCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		Resources r = Resources.getInstance();
		if (c == sendCommand) {
			Form form = new Form(r.messagePrompt + " " + contact.name);
			TextField field = new TextField(null, "", 100, TextField.ANY);
			form.append(field);
			form.addCommand(new Command(r.okLabel, Command.OK, 1));
			form.addCommand(new Command(r.cancelLabel, Command.BACK, 2));
			form.setCommandListener(new RequestFormListener(this, field, form));
			OlaMEMIDlet.display.setCurrent(form);
		} else if (c == notesCommand) {
			TextBox box = new TextBox(r.infoLabel, "", 50, TextField.ANY);
			box.addCommand(new Command(r.okLabel, Command.OK, 1));
			box.addCommand(new Command(r.saveLabel, Command.SCREEN, 2));
			box.addCommand(new Command(r.loadLabel, Command.SCREEN, 3));
			box.addCommand(new Command(r.backLabel, Command.BACK, 4));
			box.setCommandListener(new TextBoxCommandListener(this, box));
			OlaMEMIDlet.display.setCurrent(box);
		} else {
			OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
		}
	}

	/**
	 * The messenger list from the server (fields: ok, text, "yahoo", rows "name|id"), asked for by
	 * the main menu's Yahoo item (YahooListCommand): a pop-up whose items open this screen.
	 */
	static void showList(Packet r) {
		Layout s = GameUi.current;
		s.clearSubmenu();
		for (int i = 3; i < r.size(); i++) {
			final String row = r.get(i);
			final int bar = row.indexOf('|');
			s.addSubmenuItem(new MenuItem(row.substring(0, bar), new Action() {
				public void run() {
					OlaMEMIDlet.display.setCurrent(new BuddyScreen(row.substring(0, bar), row.substring(bar + 1)));
				}
			}));
		}
		s.showSubmenu(13, -1);
	}

	static ImContact getContact(BuddyScreen screen) {
		return screen.contact;
	}

	/** The messenger contact shown: display name and messenger id. */
	static class ImContact {
		final String name;
		final String jid;

		ImContact(String name, String jid) {
			this.name = name;
			this.jid = jid;
		}
	}
}
