/*
 * Maps a numeric field type to a new MIDP form item with an empty label: 1 to 3 and 10 give
 * TextFields with different input constraints, 4 to 6 ChoiceGroups (multiple, exclusive, popup), 7
 * and 8 DateFields set to the current time. The private helpers hold the settings shared by each
 * kind.
 */
package app.buddy;

import java.util.Date;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/**
 * Factory that builds form {@link Item} instances by field type.
 */
public class ItemFactory {

    /**
     * Creates the appropriate form item for the given field type.
     */
    public static Item createItem(int itemType) {
        // Types with no case, such as 0, 9 or anything above 10, return null, so callers must
        // check before appending the item.
        switch (itemType) {
            case 1:
                return createTextField(TextField.NON_PREDICTIVE);
            case 2:
                return createTextField(TextField.NUMERIC);
            case 3:
                return createTextField(TextField.PHONENUMBER);
            case 4:
                return createChoiceItem(Choice.MULTIPLE);
            case 5:
                return createChoiceItem(Choice.EXCLUSIVE);
            case 6:
                return new ChoiceGroup("", Choice.POPUP);
            case 7:
                return createDateField(DateField.DATE);
            case 8:
                return createDateField(DateField.DATE_TIME);
            case 10:
                return createTextField(TextField.UNEDITABLE);
            default:
                return null;
        }
    }

    private static TextField createTextField(int constraints) {
        // Every text field starts empty with a maximum size of 150 characters.
        return new TextField("", "", 150, constraints);
    }

    private static ChoiceGroup createChoiceItem(int choiceType) {
        return new ChoiceGroup("", choiceType);
    }

    private static DateField createDateField(int mode) {
        DateField field = new DateField("", mode);
        // Prefilled with the moment of creation, not left unset.
        field.setDate(new Date(System.currentTimeMillis()));
        return field;
    }
}
