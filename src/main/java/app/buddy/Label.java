package app.buddy;

import unnamed.TextBlock;

/**
 * A title with wrapped text (the shared TextBlock).
 */
public class Label extends Component {

    public Label(String title, String text, int width) {
        super(new TextBlock(title, text, width));
    }
}
