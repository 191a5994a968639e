/*
 * Success callback for RequestFormListener's send: shows an info alert with the sent text, then
 * the display returns to that listener's buddy screen.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

public class SendSuccessAction implements Action{

	final RequestFormListener owner;
	
	SendSuccessAction(RequestFormListener owner) {
		this.owner = owner;
	}
	
	public void run() {
		Alert alert = new Alert(Resources.getStrings().alertTitle);
		alert.setString(Resources.getStrings().sentText);
		alert.setType(AlertType.INFO);
		OlaMEMIDlet.display.setCurrent(alert, RequestFormListener.getParentScreen(owner));
	}

}
