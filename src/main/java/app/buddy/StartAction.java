/*
 * Asks RankService to start Progress.targetName, and does nothing while no target name is set.
 */
package app.buddy;

public class StartAction implements Action {

    StartAction() {
    }

    public void run() {
        if (Progress.targetName != null) {
            RankService.getInstance().requestStart(Progress.targetName);
        }
    }
}
