/*
 * Terms screen: it stacks the terms text and an agree button, adds agree, menu and exit menu
 * items, and shows a notice. Agreeing runs OpenTermAction from either the button or the menu.
 */
package unnamed;

public class TermScreen extends ScrollPanel {
    private TextBlock textBlock;
    private Button agreeButton;
    private MenuItem exitItem;
    private MenuItem menuItem;
    private MenuItem agreeItem;
    String community = "http://term.service.example";

    public TermScreen() {
        this.textBlock = new TextBlock(Resources.getInstance().termsTitle, Resources.getInstance().termsText, viewWidth);
        place(this.textBlock);
        // Centered: the left edge is a sixth of the width in and the width is two thirds, leaving
        // a sixth on each side.
        this.agreeButton = new Button(Resources.getInstance().agreeText, new OpenTermAction(this), viewWidth / 6, 0, (viewWidth * 2) / 3, StringUtil.titleFont.getHeight() + 6);
        place(this.agreeButton);
        this.agreeButton.setFocused(true);
        this.exitItem = new MenuItem(Resources.getInstance().exitText, new ExitAction3(this));
        this.menuItem = new MenuItem(Resources.getInstance().menuText, new OpenMenuAction(this));
        // Reuses the button's action, so the menu item and the button both run the same
        // OpenTermAction.
        this.agreeItem = new MenuItem(Resources.getInstance().agreeText, this.agreeButton.action);
        addMenuItem(this.agreeItem);
        addMenuItem(this.menuItem);
        addMenuItem(this.exitItem);
        GameUi.showMessage(Resources.getInstance().termsNotice);
    }

    private void place(Widget widget) {
        if (children == null || children.length == 0) {
            // The first widget sits 5 + gap below viewTop, shifted by the current offset; viewTop
            // 0, gap 10 and offset 0 give 15.
            widget.top = ((viewTop + 5) + gap) + offset;
        } else {
            // Later widgets start 5 pixels below the previous widget's bottom.
            widget.top = (children[children.length - 1].top + children[children.length - 1].height) + 5;
        }
        add(widget);
    }
}
