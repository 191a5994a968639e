/*
 * Displays the shared map image Progress.mapImage in a view that keys, pointer taps and scroll
 * callbacks can pan, and builds the soft-bar commands from the static mode. Mode 0 adds the quit
 * and save commands and draws page arrows, mode 1 adds the invite and message commands and draws
 * two Ken balances, and mode 2 adds the rename, shared, open, custom-items and map commands.
 * buildMenu also computes the popup Y positions that the popup actions read through static
 * getters, and tick animates the arrow nudges that handlePointer starts. The static commands come
 * from cinitclone, and clears sets them to null.
 */
package app.buddy;

import javax.microedition.lcdui.Graphics;

public class MapScreen extends BaseCanvas {

    private String title;
    /**
     * Height of one popup row in pixels: the menu font height plus 5. A 15-pixel font gives 20.
     */
    protected int menuRowHeight = StringUtil.menuFont.getHeight() + 5;
    /**
     * These public static commands are shared by every instance and by the popup actions.
     * cinitclone creates them and clears sets them to null.
     */
    public static MenuItem replayCommand;
    public static MenuItem exitCommand;
    public static MenuItem saveCommand;
    public static MenuItem infoCommand;
    public static MenuItem startCommand;
    public static MenuItem deleteCommand;
    public static MenuItem viewCommand;
    private static MenuItem loadCommand;
    private static MenuItem confirmCommand;
    private static MenuItem menuCommand;
    private static MenuItem titleCommand;
    private static MenuItem quitCommand;
    private static MenuItem inviteCommand;
    private static MenuItem sendMessageCommand;
    private static MenuItem openMapCommand;
    private static MenuItem renameCommand;
    private static MenuItem onlineCommand;
    private static MenuItem customItemsCommand;
    private static MenuItem optionsCommand;
    /**
     * Name that SaveAction passes to Game.reporter together with Progress.targetId.
     */
    public static String pendingName;
    /**
     * In mode 2 this name controls whether the rename and open-map commands are added, and
     * OpenMapAction opens its map.
     */
    public static String currentName;
    /**
     * 0 means idle. A tap on the left zone sets it to 1, tick counts it up to 3 and then back to
     * 0, and paint uses the value as the arrow's x offset.
     */
    private int previousArrowTimer = 0;
    private int nextArrowTimer;
    /**
     * These three stay -1 until buildMenu computes them from the row counts.
     */
    private int customItemsY = -1;
    private int confirmY = -1;
    private int menuY = -1;
    /**
     * Selects the menu set and what paint draws; 0, 1 and 2 have branches. Because it is static,
     * every MapScreen shares it.
     */
    public static int mode;
    /**
     * imageX and imageY give the top-left corner of the map image in view coordinates. They can be
     * negative when the image is larger than the view.
     */
    private int imageX = 0;
    private int imageY = 0;
    private MenuItem resumeCommand;
    /**
     * Transform passed to drawRegion, either 0 or 3, toggled by keys 49 and 51.
     */
    private int imageFlip = 0;

    static {
        Static.regClass(28);
        // Builds the shared commands once when the class loads. Once clears has run, the getters
        // return null until cinitclone runs again.
        cinitclone();
    }

    /**
     * Also resets mode to 0.
     */
    public static void cinitclone() {
        mode = 0;
        // The eight commands pair an AppContext label with a new action. UserMenuAction shows
        // start, delete and view, ConfirmMenuAction shows replay and exit, MenuAction shows load
        // and online, and buildMenu adds save directly.
        startCommand = new MenuItem(AppContext.get().startLabel, new StartAction());
        deleteCommand = new MenuItem(AppContext.get().deleteLabel, new DeleteAction());
        viewCommand = new MenuItem(AppContext.get().viewLabel, new ViewAction());
        replayCommand = new MenuItem(AppContext.get().replayLabel, new ReplayAction());
        exitCommand = new MenuItem(AppContext.get().exitLabel, new ExitPromptAction());
        saveCommand = new MenuItem(AppContext.get().saveLabel, new SaveMenuAction());
        loadCommand = new MenuItem(AppContext.get().loadLabel, new LoadAction());
        onlineCommand = new MenuItem(AppContext.get().onlineLabel, new OnlineMenuAction());
    }

    /**
     * Centers the image in viewWidth and viewHeight and ignores the width and height arguments.
     * Unlike reset it never clamps, so with a 240-pixel view and a 300-pixel image, imageX becomes
     * -30.
     */
    public void onResize(int width, int height) {
        if (Progress.mapImage != null) {
            this.imageX = (viewWidth - Progress.mapImage.getWidth()) / 2;
            this.imageY = (viewHeight - Progress.mapImage.getHeight()) / 2;
        }
    }

    /**
     * buildMenu reads the static mode at construction time, so setMode must be called before a
     * screen is built for it to get that mode's commands.
     */
    public MapScreen(String title) {
        this.title = title;
        if (Progress.mapImage != null) {
            this.imageX = (viewWidth - Progress.mapImage.getWidth()) / 2;
            this.imageY = (viewHeight - Progress.mapImage.getHeight()) / 2;
        }
        this.buildMenu();
    }

    /**
     * Adds the soft-bar commands for the current mode. It counts the rows each popup will hold, so
     * that customItemsY, confirmY and menuY put the popup's top edge just above the soft bar.
     */
    private void buildMenu() {
        // row counts of the three popup menus, used to place them above the soft bar
        int customItemsRows = 0;
        // confirmRows counts every command added from the confirm command on, menuRows counts from
        // the menu command on, and customItemsRows counts from the custom-items command on.
        int confirmRows = 0;
        int menuRows = 0;
        // customItemsCommand is recreated only when extra commands and a locale exist. Otherwise it
        // keeps whatever value it had, and mode 2 still adds it.
        if (Game.customItems != null && Game.customItems.length > 0 && AppState.locale != null) {
            customItemsCommand = new MenuItem(AppState.locale, new RefreshAction(this));
            // closesMenu is false on each command whose action refills and shows a popup: custom
            // items, confirm, quit, menu and options. Every other command keeps the default.
            customItemsCommand.closesMenu = false;
        }
        // The back, info and title commands are recreated on each build, so their actions refer to
        // this instance.
        resumeCommand = new MenuItem(AppContext.get().backLabel, new ResumeAction(this));
        infoCommand = new MenuItem(AppContext.get().infoLabel, new ShowInfoAction(this));
        titleCommand = new MenuItem(AppContext.get().setTitleLabel, new SetTitleAction(this));
        confirmCommand = new MenuItem(AppContext.get().confirmLabel, new ConfirmMenuAction(this));
        confirmCommand.closesMenu = false;
        // Cleared so that no popup from an earlier build stays attached while the commands are
        // re-added.
        activeMenu = null;

        if (mode == 1) {
            // The invite and message commands in mode 1 come before the confirm command and are
            // not counted, so they never move any popup's Y position.
            inviteCommand = new MenuItem(AppContext.get().inviteLabel, new InviteAction(this));
            addCommand(inviteCommand);
            sendMessageCommand = new MenuItem(AppContext.get().sendMessageLabel, new SendMessageAction(this));
            addCommand(sendMessageCommand);
        } else if (mode == 2) {
            // Mode 2 only creates these commands here; further down, each one is added only under
            // its condition.
            openMapCommand = new MenuItem(AppContext.get().openMapLabel, new OpenMapAction(this));
            renameCommand = new MenuItem(AppContext.get().renameLabel, new RenameAction(this));
        }

        // The confirm command is added in every mode and is the first command counted toward
        // confirmRows.
        addCommand(confirmCommand);
        confirmRows++;

        if (mode == 0) {
            quitCommand = new MenuItem(AppContext.get().quitLabel, new UserMenuAction(this));
            quitCommand.closesMenu = false;
            addCommand(quitCommand);
            confirmRows++;
        }

        menuCommand = new MenuItem(AppContext.get().menuLabel, new MenuAction(this));
        menuCommand.closesMenu = false;
        addCommand(menuCommand);
        menuRows++;
        confirmRows++;

        // Save is offered only in mode 0 and only while AppState.vibrateEnabled is true.
        if (mode == 0 && AppState.vibrateEnabled) {
            addCommand(saveCommand);
            menuRows++;
            confirmRows++;
        }

        if (mode == 2) {
            // The lower-cased currentName is compared with ownName as stored, so a match needs
            // ownName to be lower case as well. For example, "Ann" matches an ownName of "ann" but
            // not one of "Ann".
            if (currentName != null && currentName.toLowerCase().equals(RankService.getInstance().ownName)) {
                addCommand(renameCommand);
                menuRows++;
                confirmRows++;
            }

            addCommand(MenuScreen.sharedCommand);
            menuRows++;
            confirmRows++;
            addCommand(GameScreen.openCommand);
            menuRows++;
            confirmRows++;
            addCommand(customItemsCommand);
            menuRows++;
            confirmRows++;
            customItemsRows++;

            // The open-map command needs a name, so it is skipped when currentName is null, just
            // as OpenMapAction checks.
            if (currentName != null) {
                addCommand(openMapCommand);
                menuRows++;
                confirmRows++;
                customItemsRows++;
            }
        }

        // Options and back are added in every mode, so each count is at least 2 here.
        optionsCommand = new MenuItem(AppContext.get().optionsLabel, new MapOptionsAction(this));
        optionsCommand.closesMenu = false;
        addCommand(optionsCommand);
        menuRows++;
        confirmRows++;
        customItemsRows++;
        addCommand(resumeCommand);
        menuRows++;
        confirmRows++;
        customItemsRows++;
        // Each Y is the screen height minus the soft bar minus rows times menuRowHeight. In mode 0
        // with vibrate off, confirmRows is 5, menuRows 3 and customItemsRows 2. With a 320-pixel
        // screen, a 30-pixel soft bar and 20-pixel rows, that gives confirmY 190, menuY 230 and
        // customItemsY 250.
        customItemsY = Game.screenHeight - BaseCanvas.softBarHeight - (customItemsRows * menuRowHeight);
        confirmY = Game.screenHeight - BaseCanvas.softBarHeight - (confirmRows * menuRowHeight);
        menuY = Game.screenHeight - BaseCanvas.softBarHeight - (menuRows * menuRowHeight);
    }

    /**
     * Commands are removed before buildMenu so they are not added twice. The superclass handles the
     * tap release (at x, y) after the new set exists.
     */
    protected void rebuildLayout(int x, int y) {
        removeCommands();
        buildMenu();
        super.rebuildLayout(x, y);
    }

    public void release() {
        // The image is static, so dropping it here also leaves every other MapScreen without an
        // image. System.gc only requests a collection.
        Progress.mapImage = null;
        System.gc();
        super.release();
    }

    protected void paint(Graphics graphics) {
        // The whole view is cleared to white first, so areas outside the image show white.
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(viewX, viewY, viewWidth, viewHeight);
        if (Progress.mapImage != null) {
            // Drawn at imageX and imageY with the imageFlip transform and anchor 0, which
            // drawRegion treats as top-left.
            graphics.drawRegion(Progress.mapImage, 0, 0, Progress.mapImage.getWidth(), Progress.mapImage.getHeight(), this.imageFlip, this.imageX, this.imageY, 0);
        }

        if (mode == 1) {
            String line1 = AppContext.get().kenLabel + " " + Game.formatAmount(Game.ownKen) + " Ken";
            String line2 = AppContext.get().otherKenLabel + " " + Game.formatAmount(Game.otherKen) + " Ken";
            int width1 = StringUtil.infoFont.stringWidth(line1);
            int width2 = StringUtil.infoFont.stringWidth(line2);
            int barWidth;

            // The box takes the width of the wider line. For example, widths 80 and 95 give
            // barWidth 95.
            if (width1 < width2) {
                barWidth = width2;
            } else {
                barWidth = width1;
            }

            graphics.setColor(0xFFFFFF);
            // The white fill starts at x 2 and is barWidth + 1 wide, one pixel inside the frame
            // drawn from x 1 with width barWidth + 3. Its height covers the two text lines.
            graphics.fillRect(2, 3, barWidth + 1, StringUtil.infoFont.getHeight() * 2 + 1);
            Game.drawFrame(graphics, Game.frameImages[60], 1, 2, barWidth + 3, StringUtil.infoFont.getHeight() * 2 + 3, 1);
            StringUtil.infoFont.setColor(0);
            StringUtil.infoFont.drawString(graphics, line1, 3, 3, 0);
            StringUtil.infoFont.setColor(0);
            StringUtil.infoFont.drawString(graphics, line2, 3, 3 + StringUtil.infoFont.getHeight(), 0);
        } else if (mode == 0) {
            if (Game.pages != null && Game.pages.length > 1 && Game.pageIndex > 0) {
                // Drawn only when a previous page exists. Transform 7 is TRANS_MIRROR_ROT90 and
                // anchor 36 is BOTTOM|LEFT. A non-zero previousArrowTimer shifts it right by 1 to 3 pixels
                // after a tap.
                graphics.drawRegion(Sprite.sheet, Sprite.frameX[18], Sprite.frameY[18], Sprite.frameWidth[18], Sprite.frameHeight[18], 7, this.previousArrowTimer, viewHeight / 2, 36);
                StringUtil.arrowFont.setColor(0xFFFFFF);
                // The "*" label marks the arrow with the same key, 42, that turns to the previous
                // page.
                StringUtil.arrowFont.drawString(graphics, "*", 0, viewHeight / 2 + 2, 0);
            }

            if (Game.pages != null && Game.pages.length > 1 && Game.pageIndex < Game.pages.length - 1) {
                // Drawn only when a next page exists. Anchor 40 is BOTTOM|RIGHT, and nextArrowTimer
                // shifts it left.
                graphics.drawRegion(Sprite.sheet, Sprite.frameX[18], Sprite.frameY[18], Sprite.frameWidth[18], Sprite.frameHeight[18], 4, viewWidth - this.nextArrowTimer, viewHeight / 2, 40);
                StringUtil.arrowFont.setColor(0xFFFFFF);
                // The "#" label matches key 35, which turns to the next page.
                StringUtil.arrowFont.drawString(graphics, "#", viewWidth, viewHeight / 2 + 2, 2);
            }
        }
    }

    /**
     * Keys are handled here only while menuState is 0; any other state passes the key to the
     * superclass. When the image is missing, the pan and flip keys return without a refresh.
     */
    public void handleKeyAction(int key) {
        if (menuState == 0) {
            if (key == -1) {
                if (Progress.mapImage == null) {
                    return;
                }

                // Key -1 moves the image down 5 pixels only while imageY is at most 5, so imageY
                // can reach 10 at most. For example, 3 becomes 8, and 8 stays 8.
                if (imageY <= 5) {
                    imageY += 5;
                }
            } else if (key == -2) {
                if (Progress.mapImage == null) {
                    return;
                }

                // Key -2 moves the image up 5 pixels while its bottom edge is still at or below
                // the soft-bar top minus 5. For example, with a 320-pixel screen, a 30-pixel soft
                // bar, a 400-pixel image and imageY -50, the bottom is 350, which is at least 285,
                // so imageY becomes -55.
                if (imageY + Progress.mapImage.getHeight() >= Game.screenHeight - BaseCanvas.softBarHeight - 5) {
                    imageY -= 5;
                }
            } else if (key != 49 && key != 51) {
                if (key == 50) {
                    if (Progress.mapImage == null) {
                        return;
                    }

                    // Key 50 moves the image down 20 pixels, with imageY capped at 20. For
                    // example, 10 becomes 30 and is then clamped to 20.
                    imageY += 20;
                    if (imageY > 20) {
                        imageY = 20;
                    }
                } else if (key == 56) {
                    if (Progress.mapImage == null) {
                        return;
                    }

                    imageY -= 20;
                    // Key 56 moves the image up 20 pixels but keeps its bottom edge at least 20
                    // pixels above the soft bar. With a 320-pixel screen, a 30-pixel soft bar and
                    // a 400-pixel image, imageY -120 becomes -140, the bottom 260 is below the
                    // limit 270, so imageY is set to -130.
                    if (imageY + Progress.mapImage.getHeight() < Game.screenHeight - BaseCanvas.softBarHeight - 20) {
                        imageY = (Game.screenHeight - BaseCanvas.softBarHeight - 20) - Progress.mapImage.getHeight();
                    }
                } else if (key == 52) {
                    if (Progress.mapImage == null) {
                        return;
                    }

                    // Key 52 moves the image right 20 pixels, with imageX capped at 20.
                    imageX += 20;
                    if (imageX > 20) {
                        imageX = 20;
                    }
                } else if (key == 54) {
                    if (Progress.mapImage == null) {
                        return;
                    }

                    imageX -= 20;
                    // Key 54 moves the image left but keeps its right edge at least 20 pixels
                    // inside the screen. With a 240-pixel screen and a 300-pixel image, imageX
                    // stops at -80.
                    if (imageX + Progress.mapImage.getWidth() < Game.screenWidth - 20) {
                        imageX = (Game.screenWidth - 20) - Progress.mapImage.getWidth();
                    }
                } else if (key == 42) {
                    // Keys 42 and 35 turn pages through Game and then fall through to the refresh
                    // below.
                    Game.previousPage();
                } else if (key == 35) {
                    Game.nextPage();
                } else {
                    if (key == -5) {
                        // -5 is remapped so the superclass handles it exactly as it handles -6.
                        key = -6;
                    }

                    super.handleKeyAction(key);
                }
            } else {
                if (Progress.mapImage == null) {
                    return;
                }

                // keys 1 and 3 toggle a 180-degree rotation of the image
                if (this.imageFlip == 0) {
                    this.imageFlip = 3;
                } else {
                    this.imageFlip = 0;
                }
            }

            // Every path that does not return early ends here, including page turns and keys
            // passed to the superclass.
            refresh();
        } else {
            super.handleKeyAction(key);
        }
    }

    public void keyPressed(int key) {
        if (menuState == 0) {
            // While no popup is open, only the six pan keys reach this class's handleKeyAction.
            // Any other key goes straight to the superclass handleKeyAction, so the remap, page
            // and flip branches above do not run for that call.
            if (key != -1 && key != -2 && key != 50 && key != 56 && key != 52 && key != 54) {
                super.handleKeyAction(key);
            } else {
                this.handleKeyAction(key);
            }
        } else {
            super.keyPressed(key);
        }
    }

    /**
     * Scroll callbacks shift the image with no clamping, unlike the key pans.
     */
    protected void scrollVertical(int delta) {
        this.imageY += delta;
        refresh();
    }

    protected void scrollHorizontal(int delta) {
        this.imageX += delta;
        refresh();
    }

    public void handlePointer(int x, int y) {
        // The hit zones are the outer tenth of the width on each side, within a band of viewHeight
        // / 10 centered vertically. With a 240 by 300 view, the left zone is x 0 to 24, the right
        // zone is x 216 to 240, and both span y 135 to 165.
        if (x >= 0 && x <= viewWidth / 10 && y >= viewHeight / 2 - viewHeight / 20 && y <= viewHeight / 2 + viewHeight / 20) {
            // Setting the timer to 1 starts the arrow nudge that tick advances, and the tap then
            // acts like key 42.
            this.previousArrowTimer = 1;
            this.handleKeyAction(42);
        } else if (x >= viewWidth - viewWidth / 10 && x <= viewWidth && y >= viewHeight / 2 - viewHeight / 20 && y <= viewHeight / 2 + viewHeight / 20) {
            this.nextArrowTimer = 1;
            this.handleKeyAction(35);
        }

        // The superclass always gets the tap as well, whether or not an arrow zone was hit.
        super.handlePointer(x, y);
    }

    /**
     * Has no effect without an image. Otherwise it clears the flip and centers the image on each
     * axis where it is smaller than the view, or places it at 0 where it is not.
     */
    public void reset() {
        if (Progress.mapImage != null) {
            this.imageFlip = 0;

            if (Progress.mapImage.getWidth() < viewWidth) {
                this.imageX = (viewWidth - Progress.mapImage.getWidth()) / 2;
            } else {
                this.imageX = 0;
            }

            if (Progress.mapImage.getHeight() < viewHeight) {
                this.imageY = (viewHeight - Progress.mapImage.getHeight()) / 2;
            } else {
                this.imageY = 0;
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static void setMode(int mode) {
        // Screens built earlier keep their commands until they are rebuilt, because buildMenu
        // reads the mode only while building. paint reads it on each frame.
        MapScreen.mode = mode;
        Game.updateState();
    }

    protected void tick() {
        // Each non-zero timer counts 1, 2, 3 and back to 0, so each tap nudges its arrow for three
        // ticks.
        super.tick();

        if (this.previousArrowTimer > 0) {
            ++this.previousArrowTimer;
            if (this.previousArrowTimer > 3) {
                this.previousArrowTimer = 0;
            }
        }

        if (this.nextArrowTimer > 0) {
            ++this.nextArrowTimer;
            if (this.nextArrowTimer > 3) {
                this.nextArrowTimer = 0;
            }
        }
    }

    /**
     * Static getters let the action classes read this screen's private popup positions and
     * commands.
     */
    static int getCustomItemsY(MapScreen screen) {
        return screen.customItemsY;
    }

    static String getTitle(MapScreen screen) {
        return screen.title;
    }

    static int getConfirmY(MapScreen screen) {
        return screen.confirmY;
    }

    static MenuItem getOnlineCommand() {
        return onlineCommand;
    }

    static MenuItem getLoadCommand() {
        return loadCommand;
    }

    static MenuItem getTitleCommand() {
        return titleCommand;
    }

    static int getMenuY(MapScreen screen) {
        return screen.menuY;
    }

    /**
     * Sets every static command and name to null and mode to 0. Commands read after this are null
     * until cinitclone runs again.
     */
    public static void clears() {
        replayCommand = null;
        exitCommand = null;
        saveCommand = null;
        infoCommand = null;
        startCommand = null;
        deleteCommand = null;
        viewCommand = null;
        loadCommand = null;
        confirmCommand = null;
        menuCommand = null;
        titleCommand = null;
        quitCommand = null;
        inviteCommand = null;
        sendMessageCommand = null;
        openMapCommand = null;
        renameCommand = null;
        onlineCommand = null;
        customItemsCommand = null;
        optionsCommand = null;
        pendingName = null;
        currentName = null;
        mode = 0;
    }
}
