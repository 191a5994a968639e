package unnamed;

/**
 * One row of a list screen: main text, a right-hand label, a key, an id text and a status.
 */
public class ListEntry {
    public String key;
    /** Secondary text drawn at the right, e.g. "1,000 Ken". */
    public String label;
    protected String text, idText;
    protected int status;

    public String getKey() {
        return key;
    }

    public String getIdText() {
        return idText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Clears the display state before the row is filled again. */
    public void reset() {
        text = null;
        label = null;
        status = 0;
    }
}
