/*
 * Stores the help screen's option choice in Storage slot 19 as "1" or "0" and writes storage only
 * when the stored value changes. It then sends option 1 to RankService, marks the game offline,
 * sets game state 1 and refreshes the main view, all while the loading indicator is showing.
 */
package app.buddy;

public class HelpConfirmAction implements Action {

    public void run() {
        Game.closeDialog();
        Game.showLoading();
        if (HelpAction.getScreen(owner).optionChoice.getValue() == 1) {
            // For example, choice 1 with slot "0" stores "1" and saves, while choice 1 with slot
            // already "1" skips the save. Any choice other than 1 stores "0", but again only when
            // the slot held "1".
            if (!Storage.values[19].equals("1")) {
                Storage.values[19] = "1";
                Storage.getInstance().save();
            }
        } else if (Storage.values[19].equals("1")) {
            Storage.values[19] = "0";
            Storage.getInstance().save();
        }

        RankService.getInstance().sendOption((byte) 1);
        Game.online = false;
        Game.game.setState((short) 1);
        Game.refreshMain();
        Game.hideLoading();
    }

    HelpConfirmAction(HelpAction owner) {
        this.owner = owner;
    }

    final HelpAction owner;
}
