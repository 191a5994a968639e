/*
 * Closes the online prompt and shows a loading indicator. It then builds a GameItem with code
 * "1204", the item's default type and the stored avatar data, enables it and registers it with
 * ItemRegistry. Last, it hides the loading indicator and shows the connected message. An exception
 * at any step ends run silently and skips every step after it.
 */
package app.buddy;

public class ConnectAction implements Action {

    ConnectAction(OnlineMenuAction owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            Game.closeDialog();
            Game.showLoading();
            GameItem player = new GameItem();
            player.setCode("1204");
            player.type = player.defaultType;
            player.setData(AppState.avatarData);
            player.enabled = true;
            ItemRegistry.getInstance().register(player);
            Game.hideLoading();
            Game.showMessage(AppContext.get().connectedMessage);
        } catch (Exception e) {
        }
    }

    final OnlineMenuAction owner;
}
