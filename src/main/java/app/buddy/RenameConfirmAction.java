/*
 * Accepts only text that is non-empty after trimming, but sends the untrimmed text to rename. For
 * example, "  " leaves the dialog open, while " Bob " sends " Bob ".
 */
package app.buddy;

public class RenameConfirmAction implements Action {

    RenameConfirmAction(RenameAction owner) {
        this.owner = owner;
    }

    public void run() {
        if (StringUtil.trim(Game.inputBox.getText()) != null && StringUtil.trim(Game.inputBox.getText()).length() > 0) {
            Game.closeDialog();
            RankService.getInstance().rename(Game.inputBox.getText());
        }
    }

    final RenameAction owner;
}
