/*
 * Takes input box text of at least ten characters, normalizes it into a key and saves the Property
 * found under that key. If the store index has none, it creates one first.
 */
package app.buddy;

import javax.microedition.lcdui.TextBox;

public class SaveUserAction implements Command2 {

    SaveUserAction() {}

    public void run() {
        if (((TextBox) AppState.inputBox).getString() != null && ((TextBox) AppState.inputBox).getString().length() >= 10) {
            // The normalized string, not the raw input, is the lookup key, so inputs that
            // normalize to the same key share one record.
            String key = RecordUtil.normalize(((TextBox) AppState.inputBox).getString());
            Property property = (Property)AppState.store.index().find(key);
            // A new property uses the key as id, name, display name and label, with status -11 and
            // type 1.
            if (property == null) {
                property = new Property();
                property.setId(key);
                property.setName(property.getId());
                property.setDisplayName(property.getId());
                property.setLabel(property.getId());
                property.setStatus(-11);
                property.setType((short)1);
            }


            AppState.store.writer().save(property, true);
        } else {
            // Null or shorter input saves nothing and shows the invalid-input message.
            AppState.showMessage(Strings.get().invalidInput);
        }

    }
}
