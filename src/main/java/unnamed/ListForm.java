package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * List of entries: a Bookmark row runs PlaylistSelectAction, a ListEntry row OpenListAction.
 * Back returns to the main screen.
 */
public class ListForm extends List implements CommandListener {
	/** The rows (Bookmark or ListEntry), in list order. */
	public ObjectList items;
	private final ListEntry[] entries;
	private final Command backCommand = new Command(Resources.getInstance().backLabel, Command.BACK, 1);

	public ListForm(String title, String[] labels, ObjectList items) {
		super(title, Choice.IMPLICIT, labels, null);
		this.items = items;
		entries = new ListEntry[items.size()];
		for (int i = 0; i < entries.length; i++) {
			if (items.get(i) instanceof ListEntry) {
				entries[i] = (ListEntry) items.get(i);
			}
		}
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		int i = getSelectedIndex();
		OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
		if (c == SELECT_COMMAND && i >= 0) {
			if (items.get(i) instanceof Bookmark) {
				new PlaylistSelectAction(this, (Bookmark) items.get(i)).run();
			} else {
				new OpenListAction(this, entries, i).run();
			}
		}
	}
}
