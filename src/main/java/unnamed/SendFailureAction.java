/*
 * Failure callback for RequestFormListener's send: shows an error alert with the failed text, and
 * after it the display returns to the stored form.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;

public class SendFailureAction implements Action {

	final RequestFormListener owner;
	
	private final Form form;
	
	SendFailureAction(RequestFormListener owner, Form form) {
		this.owner = owner;
		this.form = form;
	}
	
	public void run() {
		Alert alert = new Alert(Resources.getStrings().alertTitle);
		alert.setString(Resources.getStrings().failedText);
		alert.setType(AlertType.ERROR);
		OlaMEMIDlet.display.setCurrent(alert, form);
	}

}
