/*
 * A registration Form that shows its six account fields and the gender choice in the order they
 * are appended, and listens to its own commands and item changes. Register hands the form to
 * SubmitAction. Any other command puts the main screen back on the display and then runs
 * ShowPanelAction2. Changing the choice runs SetModeAction. validate picks the next screen itself,
 * and the static accessors let the action classes read the mode byte and the choice and set the
 * mode.
 */
package unnamed;

import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

import com.mg.ola.me.main.OlaMEMIDlet;

/**
 * Registration form: account fields and a mode choice. Register runs SubmitAction,
 * Back runs ShowPanelAction2, changing the choice runs SetModeAction.
 */
public class OptionsForm extends Form implements CommandListener, ItemStateListener {
	public final Field userNameField = new Field("User name", 32, TextField.ANY);
	public final Field passwordField = new Field("Password", 32, TextField.PASSWORD);
	public final Field fullNameField = new Field("Full name", 64, TextField.ANY);
	public final Field emailField = new Field("E-mail", 64, TextField.ANY);
	public final Field phoneField = new Field("Phone", 20, TextField.NUMERIC);
	public final DateInput birthDateField = new DateInput("Birth date");
	/**
	 * EXCLUSIVE keeps exactly one of the three options selected, and the options have no images.
	 */
	private final ChoiceGroup modeChoice = new ChoiceGroup("Gender", Choice.EXCLUSIVE,
			new String[] { "Male", "Female", "Other" }, null);
	private final Command registerCommand = new Command(Resources.getInstance().registerLabel, Command.OK, 1);
	private final Command backCommand = new Command(Resources.getInstance().backLabel, Command.BACK, 2);
	/**
	 * Starts at 0 and changes only through setMode.
	 */
	private byte mode;

	public OptionsForm() {
		super(Resources.getInstance().registerLabel);
		append(userNameField);
		append(passwordField);
		append(fullNameField);
		append(emailField);
		append(phoneField);
		append(birthDateField);
		append(modeChoice);
		addCommand(registerCommand);
		addCommand(backCommand);
		setCommandListener(this);
		setItemStateListener(this);
	}

	/**
	 * The form adds only these two commands, so anything other than Register is Back.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == registerCommand) {
			new SubmitAction(this).run();
		} else {
			OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
			new ShowPanelAction2(this).run();
		}
	}

	public void itemStateChanged(Item item) {
		if (item == modeChoice) {
			new SetModeAction(this).run();
		}
	}

	/**
	 * True when user name and password (6 characters at least) are filled in: the main screen
	 * comes back for the progress. Else an alert over the form.
	 */
	static boolean validate(OptionsForm f) {
		String error = null;
		// The emptiness check comes first, so an empty password gets message bq rather than by; a
		// password of five characters gets by.
		if (f.userNameField.getText().length() == 0 || f.passwordField.getText().length() == 0) {
			error = Resources.getInstance().bq;
		} else if (f.passwordField.getText().length() < 6) {
			error = Resources.getInstance().by;
		}
		if (error != null) {
			// Passing f as the next displayable brings the form back with its entries kept once
			// the alert is dismissed.
			OlaMEMIDlet.display.setCurrent(new Alert(Resources.getInstance().alertTitle, error, null, AlertType.ERROR), f);
		} else {
			OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
		}
		return error == null;
	}

	static byte getMode(OptionsForm f) { return f.mode; }
	static void setMode(OptionsForm f, byte mode) { f.mode = mode; }
	static ChoiceGroup getModeChoice(OptionsForm f) { return f.modeChoice; }

	/** Text field read with getText(). */
	public static class Field extends TextField {
		/**
		 * The field starts empty, and the maximum size and constraints are passed to TextField.
		 */
		Field(String label, int max, int constraints) {
			super(label, "", max, constraints);
		}

		public String getText() {
			return getString();
		}
	}

	/** Date field read as milliseconds (0 when empty). */
	public static class DateInput extends DateField {
		DateInput(String label) {
			super(label, DateField.DATE);
		}

		/**
		 * getDate gives null when no date has been chosen, and the time is then 0.
		 */
		public long getTime() {
			Date d = getDate();
			return d == null ? 0 : d.getTime();
		}
	}
}
