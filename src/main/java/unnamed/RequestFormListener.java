/*
 * Handles a request form's commands. OK with text sends a request message built from that text,
 * the user name and the contact's jid. Any other command returns to the buddy screen. Empty text
 * shows an error alert that returns to the result form. The send reports through
 * SendSuccessAction, which returns to the buddy screen, or SendFailureAction, which returns to the
 * form.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;

public class RequestFormListener implements CommandListener {
	final BuddyScreen parentScreen;
	private final TextField inputField;
	private final Form resultForm;
	
	RequestFormListener(BuddyScreen parentScreen, TextField requestField, Form resultForm){
		this.parentScreen = parentScreen;
		this.inputField = requestField;
		this.resultForm = resultForm;
	}
	
	
	public void commandAction(Command aCmd, Displayable aForm) {
		// Commands are matched by label text, so the labels in Resources decide the routing.
		if (aCmd.getLabel().equals(Resources.getStrings().okLabel)) {
			String msg = this.inputField.getString();
			// A null or zero-length string counts as invalid; whitespace alone passes.
			if ((msg == null) || (msg.length() <= 0)) {
				Alert alert = new Alert(Resources.getStrings().alertTitle);
				alert.setString(Resources.getStrings().invalidText);
				alert.setType(AlertType.ERROR);
				OlaMEMIDlet.display.setCurrent(alert, resultForm);
			} else {
				Alert alert = new Alert(Resources.getStrings().alertTitle);
				alert.setString(Resources.getStrings().sendingText);
				alert.setType(AlertType.INFO);
				// -2 is Alert.FOREVER, so the sending alert stays until something else replaces
				// it.
				alert.setTimeout(-2);
			    OlaMEMIDlet.display.setCurrent(alert);
			    GameUi.sendMessage(
							new StringBuffer("olam 39 4 ")
							.append(msg)
							.append(" 7 ")
							.append(GameUi.userName)
							.append(" 24 ")
							.append(BuddyScreen.getContact(parentScreen).jid)
							.toString(), String.valueOf(8231), 
							new SendSuccessAction(this), new SendFailureAction(this, resultForm));
		    }		
		} else {
			OlaMEMIDlet.display.setCurrent(parentScreen);
		}
	}

	static BuddyScreen getParentScreen(RequestFormListener listener) {
		return listener.parentScreen;
	}
}
