/*
 * Routes a text box's commands by label. Back returns to the buddy screen. OK stores the text as
 * an entry for the contact's jid. Save copies the text into GameUi.searchText, and load copies
 * searchText back into the box. Empty text on OK shows an error alert that returns to the box.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.TextBox;

public class TextBoxCommandListener implements CommandListener {

    final BuddyScreen parentScreen;

    private final TextBox textBox;

    TextBoxCommandListener(BuddyScreen parentScreen, TextBox aTextBox) {
        this.parentScreen = parentScreen;
        textBox = aTextBox;
    }

    public void commandAction(Command command, Displayable aDisplayable) {
        if (command.getLabel().equals(Resources.getStrings().backLabel)) {
            OlaMEMIDlet.display.setCurrent(parentScreen);
        } else if (command.getLabel().equals(Resources.getStrings().okLabel)) {
            String newNotes = textBox.getString();
            if ((newNotes != null) && (newNotes.length() > 0)) {
                Alert alert = new Alert(Resources.getStrings().alertTitle);
                alert.setString(Resources.getStrings().savedText);
                alert.setType(AlertType.INFO);

                // The alert goes back to the buddy screen once it is dismissed.
                OlaMEMIDlet.display.setCurrent(alert, parentScreen);

                AppController.getInstance().storeEntry(newNotes, BuddyScreen.getContact(parentScreen).jid);
            } else {
                Alert alert = new Alert(Resources.getStrings().alertTitle);
                alert.setString(Resources.getStrings().emptyText);
                alert.setType(AlertType.ERROR);
                OlaMEMIDlet.display.setCurrent(alert, textBox);
            }
        } else if (command.getLabel().equals(Resources.getStrings().saveLabel)) {
	    	   String text = textBox.getString();
	    	   // Null or empty text leaves searchText unchanged and gives no alert or navigation.
	    	   if ((text != null) && (text.length() > 0)) {
	    		   GameUi.searchText = text;
	    	   }
        } else if (command.getLabel().equals(Resources.getStrings().loadLabel)) {
	    	   // Nothing happens when searchText is null or empty.
	    	   if ((GameUi.searchText != null) && (GameUi.searchText.length() > 0)) {
	    		   // Longer text is cut to the box's max size because TextBox.setString rejects
	    		   // text over that size; with a max of 100, a 150-character search keeps its
	    		   // first 100 normalized characters.
	    		   if (GameUi.searchText.length() > textBox.getMaxSize()) {
	    			   String text = Labels.normalize(GameUi.searchText).substring(0, textBox.getMaxSize());
	    			   textBox.setString(text);
	    		   } else {
			    	   textBox.setString(Labels.normalize(GameUi.searchText));
	    		   }
	    	   }
        }
    }
}
