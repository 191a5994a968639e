package unnamed;

public class ShowChallengeAction implements Action {

  final MapScreen screen;

  ShowChallengeAction(MapScreen mapscreen) {
    screen = mapscreen;
  }

  /**
   * The prompt names own Ken as the stake. The first button confirms the challenge; the second
   * cancels.
   */
  public void run() {
    Action aaction[] = new Action[2];
    aaction[0] = new ConfirmChallengeAction(this);
    aaction[1] = GameUi.cancelAction;
    GameUi.showDialog(new StringBuffer(String.valueOf(Resources.get().challengePrompt)).append(" ").append(Resources.get().stakeLabel).append(" ").append(GameUi.formatKen(GameUi.ownKen)).append(" Ken").toString(), new String[]{Resources.get().challengeLabel, Resources.get().cancelLabel}, aaction, 1);
  }
}
