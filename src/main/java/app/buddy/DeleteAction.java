/*
 * Asks RankService to delete Progress.targetName, and does nothing while no target name is set.
 */
package app.buddy;

public class DeleteAction implements Action {

    DeleteAction() {
    }

    public void run() {
        if (Progress.targetName != null) {
            RankService.getInstance().requestDelete(Progress.targetName);
        }
    }
}
