/*
 * Shows loading, then submits Progress.targetName to RankService with index 0.
 */
package app.buddy;

public class LoadAction implements Action {

    LoadAction() {
    }

    public void run() {
        Game.showLoading();
        RankService.getInstance().submit(Progress.targetName, (short) 0);
    }
}
