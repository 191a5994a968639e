/*
 * Asks RankService to view Progress.targetName, and does nothing while no target name is set.
 */
package app.buddy;

public class ViewAction implements Action {

    ViewAction() {
    }

    public void run() {
        if (Progress.targetName != null) {
            RankService.getInstance().requestView(Progress.targetName);
        }
    }
}
