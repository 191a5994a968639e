package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;
import javax.microedition.rms.RecordStore;

import com.mg.ola.me.main.OlaMEMIDlet;

import device.Microphone;

/**
 * Voice clip form: Record, stop, then Play, Save, Send, Record again, Delete, Back or Exit.
 * The microphone is the device stand-in {@link Microphone} (stubs/device); the emulator has no
 * capture player, so the player slot stays null (RecordFinisher's final close() then ends in its catch).
 */
public class RecordForm extends Form implements CommandListener {
	/** Recipient typed for the last send. */
	public static String recipient;
	/** True while a clip is being sent. */
	public static boolean sending;
	/** Record store the last clip is kept in, named when it is saved. */
	public static String savePath = "olavoice";

	/** The recorded clip (null before the first recording). */
	public byte[] recordedData;
	/** Whether Send is offered after recording. */
	public boolean sendEnabled;

	private final Command playCommand, saveCommand, sendCommand, recordCommand, stopCommand,
			deleteCommand, backCommand, exitCommand;
	private RecordControl recorder;
	private ByteArrayOutputStream out;
	private Player player;
	private long startTime;

	public RecordForm(boolean sendEnabled) {
		super(Resources.getInstance().mailLabel);
		this.sendEnabled = sendEnabled;
		Resources r = Resources.getInstance();
		playCommand = new Command(r.playText, Command.SCREEN, 1);
		saveCommand = new Command(r.saveLabel, Command.SCREEN, 2);
		sendCommand = new Command(r.send, Command.SCREEN, 3);
		recordCommand = new Command(r.startLabel, Command.SCREEN, 4);
		stopCommand = new Command(r.okLabel, Command.OK, 1);
		deleteCommand = new Command(r.deleteText, Command.SCREEN, 5);
		backCommand = new Command(r.backLabel, Command.BACK, 6);
		exitCommand = new Command(r.exitLabel, Command.EXIT, 7);
		setCommandListener(this);
		reset();
	}

	/** Empty form with Record, Back and Exit. */
	private void reset() {
		recordedData = null;
		deleteAll();
		removeCommands(this);
		addCommand(recordCommand);
		addCommand(backCommand);
		addCommand(exitCommand);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == recordCommand) {
			out = new ByteArrayOutputStream();
			recorder = new Microphone();
			recorder.setRecordStream(out);
			recorder.startRecord();
			startTime = System.currentTimeMillis();
			deleteAll();
			append(Resources.getInstance().pleaseWaitText);
			removeCommands(this);
			addCommand(stopCommand);
		} else if (c == stopCommand) {
			new RecordFinisher(this).start();
		} else if (c == playCommand) {
			Alert alert = new Alert(Resources.getInstance().playText,
					(recordedData.length / 1024) + "KB", null, AlertType.INFO);
			OlaMEMIDlet.display.setCurrent(alert, this);
		} else if (c == saveCommand) {
			keep();
			ask(Resources.getInstance().deleteSaveTitle, new ConfirmSaveAction(this));
		} else if (c == sendCommand) {
			ask(Resources.getInstance().sendToTitle, new SendRecordAction(this));
		} else if (c == deleteCommand) {
			reset();
		} else if (c == backCommand) {
			OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
			new RecordBackAction(this).run();
		} else if (c == exitCommand) {
			OlaMEMIDlet.display.setCurrent(GameUi.getMainScreen());
			new RecordExitAction(this).run();
		}
	}

	/** Asks for a name on the screen below the form; OK runs the given action, Cancel closes. */
	private void ask(String prompt, Action ok) {
		GameUi.goBack();
		GameUi.showDialog(prompt, new String[] { Resources.getInstance().ok, Resources.getInstance().cancel },
				new Action[] { ok, GameUi.cancelAction }, 4);
	}

	/** Keeps the clip as the only record of the store at savePath. */
	private void keep() {
		try {
			RecordStore.deleteRecordStore(savePath);
		} catch (Exception e) {
		}
		try {
			RecordStore rs = RecordStore.openRecordStore(savePath, true);
			rs.addRecord(recordedData, 0, recordedData.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	static RecordControl getRecordControl(RecordForm f) { return f.recorder; }
	static ByteArrayOutputStream getOutputStream(RecordForm f) { return f.out; }
	static long getStartTime(RecordForm f) { return f.startTime; }
	static Player getPlayer(RecordForm f) { return f.player; }
	static void setPlayer(RecordForm f, Player p) { f.player = p; }
	static Command getPlayCommand(RecordForm f) { return f.playCommand; }
	static Command getSaveCommand(RecordForm f) { return f.saveCommand; }
	static Command getSendCommand(RecordForm f) { return f.sendCommand; }
	static Command getRecordCommand(RecordForm f) { return f.recordCommand; }
	static Command getDeleteCommand(RecordForm f) { return f.deleteCommand; }
	static Command getBackCommand(RecordForm f) { return f.backCommand; }
	static Command getExitCommand(RecordForm f) { return f.exitCommand; }

	/** Removes every command of the form. */
	static void removeCommands(RecordForm f) {
		f.removeCommand(f.playCommand);
		f.removeCommand(f.saveCommand);
		f.removeCommand(f.sendCommand);
		f.removeCommand(f.recordCommand);
		f.removeCommand(f.stopCommand);
		f.removeCommand(f.deleteCommand);
		f.removeCommand(f.backCommand);
		f.removeCommand(f.exitCommand);
	}
}
