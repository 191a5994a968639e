/*
 * Refills the map screen's popup with the online, info, load and title commands, then opens it at
 * the screen's menuY. The mode 2 own-name check picks between two branches that make the same
 * call, so in every case the popup opens at menuY. The commands are read from MapScreen's static
 * fields, which cinitclone and buildMenu set.
 */
package app.buddy;

public class MenuAction implements Action {

    MenuAction(MapScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.clearMenuItems();
        screen.addMenuItem(MapScreen.getOnlineCommand());
        screen.addMenuItem(MapScreen.infoCommand);
        screen.addMenuItem(MapScreen.getLoadCommand());
        screen.addMenuItem(MapScreen.getTitleCommand());
        if (MapScreen.mode == 2) {
            if ((MapScreen.currentName == null) || (!MapScreen.currentName.toLowerCase().equals(
                    RankService.getInstance().ownName))) {
                screen.showMenu('\r', MapScreen.getMenuY(screen));
            } else {
                screen.showMenu('\r', MapScreen.getMenuY(screen));
            }
        } else {
            screen.showMenu('\r', MapScreen.getMenuY(screen));
        }
    }

    final MapScreen screen;
}
