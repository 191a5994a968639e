/*
 * Builds a help form with a title label and a list box stacked vertically, plus open, site and
 * exit menu commands. Texts come from the shared AppContext. The list box runs MarkAndLoadAction,
 * and the site and exit commands run OpenUrlAction and ExitAction. The greeting text is shown once
 * the form is built.
 */
package app.buddy;

public class HelpScreen2 extends Form {
    private Label titleLabel;
    private ListBox list;
    private MenuItem exitCommand;
    private MenuItem openSiteCommand;
    private MenuItem openCommand;
    String url = "http://term.example";

    public HelpScreen2() {
        AppContext context = AppContext.getInstance();

        titleLabel = new Label(context.titleText, context.subtitleText, contentWidth);
        placeBelow(titleLabel);

        // The list is centred: x is one sixth of contentWidth and width is two thirds, so 240
        // gives x 40 and width 160; height is one font line plus 6.
        list = new ListBox(context.openLabel, new MarkAndLoadAction(this),
            contentWidth / 6, 0, 2 * contentWidth / 3, StringUtil.font.getHeight() + 6);
        placeBelow(list);
        list.setCycle(true);


        exitCommand = new MenuItem(context.exitLabel, new ExitAction(this));
        openSiteCommand = new MenuItem(context.siteLabel, new OpenUrlAction(this));
        // openCommand reuses the list's own command.
        openCommand = new MenuItem(context.openLabel, list.command);

        // add commands
        addCommand(openCommand);
        addCommand(openSiteCommand);
        addCommand(exitCommand);

        Game.showText(context.greetingText);
    }

    /**
     * Places the specified component below the last component.
     * 5 pixels space is provided between each component
     */
    private void placeBelow(Component c) {
        if (components == null || components.length == 0) {
            c.posY = titleHeight + 5 + paddingTop + paddingBottom;
        } else {
            c.posY = components[components.length - 1].posY + components[components.length - 1].height + 5;
        }

        addComponent(c);
    }

}
