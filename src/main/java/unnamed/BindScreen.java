/*
 * Maps list rows to the items array by position, so labels and items must be given in the same
 * order and at least as many items as labels.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * List of bindable entries; choosing row i runs BindAction for it, Back returns to the main screen.
 */
public class BindScreen extends List implements CommandListener {
	private final Binding[] items;
	private final Command backCommand = new Command(Resources.getInstance().backLabel, Command.BACK, 1);

	public BindScreen(String title, String[] labels, Binding[] items) {
		super(title, Choice.IMPLICIT, labels, null);
		this.items = items;
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		// The main screen is made current before the command is checked, so Back and a row choice
		// both leave this list before BindAction runs.
		OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
		// An implicit List delivers SELECT_COMMAND on a row choice, and an empty list gives index
		// -1.
		if (c == SELECT_COMMAND && getSelectedIndex() >= 0) {
			new BindAction(this, items, getSelectedIndex()).run();
		}
	}
}
