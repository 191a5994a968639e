package unnamed;

import javax.microedition.lcdui.Graphics;

public class MapScreen extends Layout {

  private String title;
  /**
   * Menu row height is the menu font height plus 5 pixels of spacing; it turns item counts into y
   * positions.
   */
  protected int rowHeight = StringUtil.menuFont.getHeight() + 5;
  public static String playerName;
  public static String inviteName;
  /**
   * leftPressOffset and rightPressOffset nudge the page arrows after a press: 0 means idle, and
   * onTick steps each through 1, 2 and 3 and back to 0.
   */
  private int leftPressOffset = 0;
  private int rightPressOffset = 0;
  /**
   * Row y positions set by buildMenu; they stay -1 until the first build.
   */
  private int topRowY = -1;
  private int middleRowY = -1;
  private int bottomRowY = -1;
  /**
   * Shared menu mode: buildMenu and drawContent treat 1 and 2 specially, and cinitclone and clears
   * set it to 0.
   */
  public static int mode;
  /**
   * Top-left corner of the map image in screen coordinates; it goes negative when the image is
   * larger than the screen or has been panned.
   */
  private int imageX = 0;
  private int imageY = 0;
  private MenuItem backItem;
  /**
   * Transform passed to drawRegion: 0 draws the image as it is, and 3 rotates it 180 degrees.
   */
  private int imageFlip = 0;
  public static MenuItem tradeItem;
  public static MenuItem exitItem;
  public static MenuItem registerItem;
  public static MenuItem mailItem;
  public static MenuItem replyItem;
  public static MenuItem deleteMailItem;
  public static MenuItem blockUserItem;
    /**
     * These stay private; the action classes reach loadMailItem, signatureItem and inviteItem
     * through the static getters.
     */
    private static MenuItem loadMailItem,  reloadItem,  infoItem,  signatureItem,  startItem,  challengeItem,  duelItem,  acceptItem,  searchItem,  inviteItem,  accountItem,  settingsItem;

  static {
    Static.regClass(28);
    cinitclone();
  }

  /**
   * Builds the static items that need no screen instance, and the static block calls it when the
   * class loads; buildMenu creates the remaining items on each build.
   */
  public static void cinitclone() {
    mode = 0;

    replyItem = new MenuItem(Resources.get().replyLabel, new ReplyAction());
    deleteMailItem = new MenuItem(Resources.get().deleteMailLabel, new DeleteMailAction());
    blockUserItem = new MenuItem(Resources.get().blockUserLabel, new BlockUserAction());
    tradeItem = new MenuItem(Resources.get().tradeLabel, new ShowTradeAction());
    exitItem = new MenuItem(Resources.get().exitLabel, new ShowExitPromptAction());
    registerItem = new MenuItem(Resources.get().registerLabel, new ShowRegisterAction());
    loadMailItem = new MenuItem(Resources.get().loadMailLabel, new LoadMailAction());
    inviteItem = new MenuItem(Resources.get().inviteLabel, new ShowInviteAction());
  }

  /**
   * Centres the image in the content area; for example, width 240 and an image 400 wide give
   * imageX = (240 - 400) / 2 = -80.
   */
  public void centerImage(int angle, int flip) {
    if (Session.mapImage != null) {
      imageX = (width - Session.mapImage.getWidth()) / 2;
      imageY = (height - Session.mapImage.getHeight()) / 2;
    }
  }

  /**
   * Centres any current map image and then builds the menu, so mode, inviteName and the flags must
   * be set before construction.
   */
  public MapScreen(String s) {
    title = s;
    if (Session.mapImage != null) {
      imageX = (width - Session.mapImage.getWidth()) / 2;
      imageY = (height - Session.mapImage.getHeight()) / 2;
    }
    buildMenu();
  }

  /**
   * i, j and k count the items from the info item, the account item (or settings when there is no
   * account item) and the reload item onward, down to back; they become the bottom, top and middle
   * row y values.
   */
  private void buildMenu() {

    int i = 0;
    int j = 0;
    int k = 0;

    // The account item exists only when there are custom items and Flags.accountLabel is set; like
    // the other submenu openers here, it has closesMenu set to false.
    if (GameUi.customItems != null && GameUi.customItems.length > 0 && Flags.accountLabel != null) {
      accountItem = new MenuItem(Flags.accountLabel, new BuildCustomMenuAction(this));
      accountItem.closesMenu = false;
    }

    // These items hold this instance, so they are recreated on every build.
    backItem = new MenuItem(Resources.get().backLabel, new ClearNoticeAction(this));
    mailItem = new MenuItem(Resources.get().mailLabel, new OpenMailAction(this));
    signatureItem = new MenuItem(Resources.get().signatureLabel, new SetSignatureAction(this));
    reloadItem = new MenuItem(Resources.get().okLabel, new ReloadMapAction(this));
    reloadItem.closesMenu = false;


    activeMenu = null;

    // In mode 1, challenge and duel are added first and are not counted, so no row value includes
    // them.
    if (mode == 1) {
      challengeItem = new MenuItem(Resources.get().challengeLabel, new ShowChallengeAction(this));
      addItem(challengeItem);
      duelItem = new MenuItem(Resources.get().duelLabel, new ShowDuelAction(this));
      addItem(duelItem);
    } else if (mode == 2) {
      acceptItem = new MenuItem(Resources.get().acceptLabel, new AcceptInviteAction(this));
      searchItem = new MenuItem(Resources.get().searchLabel, new ShowSearchAction(this));
    }
    addItem(reloadItem);
    k++;
    if (mode == 0) {
      startItem = new MenuItem(Resources.get().startLabel, new BuildStartMenuAction(this));
      startItem.closesMenu = false;
      addItem(startItem);
      k++;
    }

    infoItem = new MenuItem(Resources.get().infoLabel, new BuildInfoMenuAction(this));
    infoItem.closesMenu = false;
    addItem(infoItem);
    i++;
    k++;

    if (mode == 0) {
      if (Flags.canRegister) {
        addItem(registerItem);
        i++;
        k++;
      }
    }

    if (mode == 2) {

      // Search is added only when the lower-cased invite name equals the user name.
      if (inviteName != null && inviteName.toLowerCase().equals(AppController.getInstance().userName)) {
        addItem(searchItem);
        i++;
        k++;
      }

      addItem(MainMenuScreen.optionsItem);
      i++;
      k++;
      addItem(CharacterSelectScreen.selectItem);
      i++;
      k++;
      addItem(accountItem);
      i++;
      k++;
      j++;

      if (inviteName != null) {
        addItem(acceptItem);
        i++;
        k++;
        j++;
      }

    }

    settingsItem = new MenuItem(Resources.get().settingsLabel, new BuildSettingsMenuAction(this));
    settingsItem.closesMenu = false;
    addItem(settingsItem);
    i++;
    k++;
    j++;

    addItem(backItem);
    i++;
    k++;
    j++;

    // submenus open this many rows above the bottom bar
    topRowY = GameUi.screenHeight - Layout.barHeight - (j * rowHeight);
    // For example, mode 0 with registration gives k = 6 (reload, start, info, register, settings,
    // back), i = 4 and j = 2; with screenHeight 320, barHeight 20 and rowHeight 20, middleRowY =
    // 320 - 20 - 120 = 180.
    middleRowY = GameUi.screenHeight - Layout.barHeight - (k * rowHeight);
    bottomRowY = GameUi.screenHeight - Layout.barHeight - (i * rowHeight);

  }

  /**
   * Rebuilds the menu before passing the release on, so any change to mode or inviteName since the
   * last build shows up.
   */
  protected void onTouchRelease(int x, int y) {
    clearItems();
    buildMenu();
    super.onTouchRelease(x, y);
  }

  /**
   * Drops the shared map image when the screen hides and asks for garbage collection to free its
   * memory.
   */
  public void onHide() {
    Session.mapImage = null;
    System.gc();
    super.onHide();
  }

  /**
   * Clears the area to white, draws the image with the current flip, then adds the extras for the
   * current mode.
   */
  protected void drawContent(Graphics g) {

    g.setColor(0xffffff);
    g.fillRect(left, top, width, height);

    if (Session.mapImage != null) {
      g.drawRegion(Session.mapImage, 0, 0, Session.mapImage.getWidth(), Session.mapImage.getHeight(), imageFlip, imageX, imageY, 0);
    }

    if (mode == 1) {

      // The mode 1 box is as wide as the wider of the two Ken lines and two small-font lines tall.
      String ownKenText = new StringBuffer(String.valueOf(Resources.get().ownKenLabel)).append(" ").append(GameUi.formatKen(GameUi.ownKen)).append(" Ken").toString();
      String otherKenText = new StringBuffer(String.valueOf(Resources.get().otherKenLabel)).append(" ").append(GameUi.formatKen(GameUi.otherKen)).append(" Ken").toString();
      int textWidth = StringUtil.smallFont.stringWidth(ownKenText);
      int otherWidth = StringUtil.smallFont.stringWidth(otherKenText);
      if (textWidth < otherWidth) {
        textWidth = otherWidth;
      }
      g.setColor(0xffffff);
      g.fillRect(2, 3, textWidth + 1, (StringUtil.smallFont.getHeight() * 2) + 1);
      GameUi.drawFrame(g, GameUi.frameImages[60], 1, 2, textWidth + 3, (StringUtil.smallFont.getHeight() * 2) + 3, 1);
      StringUtil.smallFont.setColor(0);
      StringUtil.smallFont.drawString(g, ownKenText, 3, 3, 0);
      StringUtil.smallFont.setColor(0);
      StringUtil.smallFont.drawString(g, otherKenText, 3, 3 + StringUtil.smallFont.getHeight(), 0);

    } else if (mode == 0) {

      // The left arrow appears only when there are several pages and this is not the first; the
      // press offset shifts it right by up to 3 pixels.
      if (GameUi.pages != null && GameUi.pages.length > 1 && GameUi.pageIndex > 0) {
        g.drawRegion(Sprite.sheet, Sprite.frameX[18], Sprite.frameY[18], Sprite.frameWidth[18], Sprite.frameHeight[18], 7, 0 + leftPressOffset, height / 2, 36);
        StringUtil.boldFont.setColor(0xffffff);
        StringUtil.boldFont.drawString(g, "*", 0, height / 2 + 2, 0);
      }

      // The right arrow appears only before the last page and is drawn at the right edge minus the
      // press offset.
      if (GameUi.pages != null && GameUi.pages.length > 1 && GameUi.pageIndex < GameUi.pages.length - 1) {
        g.drawRegion(Sprite.sheet, Sprite.frameX[18], Sprite.frameY[18], Sprite.frameWidth[18], Sprite.frameHeight[18], 4, width - rightPressOffset, height / 2, 40);
        StringUtil.boldFont.setColor(0xffffff);
        StringUtil.boldFont.drawString(g, "#", width, height / 2 + 2, 2);
      }

    }

  }

  /**
   * With no menu open (menuState 0), keys pan, rotate or page the image and then repaint;
   * otherwise the base layout handles them.
   */
  public void handleKey(int i) {

    if (menuState == 0) {

      // Keys -1 and -2 move the image by 5 pixels only within limits; for example, -1 adds 5 only
      // while imageY <= 5, so imageY reaches at most 10.
      if (i == -1) {
        if (Session.mapImage == null) {
          return;
        }
        if (imageY <= 5) {
          imageY += 5;
        }
      } else if (i == -2) {
        if (Session.mapImage == null) {
          return;
        }
        // Moves the image up only while its bottom edge is at or below 5 pixels above the bar.
        if (imageY + Session.mapImage.getHeight() >= GameUi.screenHeight - Layout.barHeight - 5) {
          imageY -= 5;
        }
      } else if (i == 49 || i == 51) {
        if (Session.mapImage == null) {
          return;
        }
        // Keys 49 and 51 switch between the upright and the 180-degree rotated image.
        if (imageFlip == 0) {
          imageFlip = 3;
        } else {
          imageFlip = 0;
        }
      } else if (i == 50) {
        // keys 2, 8, 4 and 6 scroll the image by 20 pixels
        if (Session.mapImage == null) {
          return;
        }
        // Clamped so the image top never sits more than 20 pixels down; for example, imageY 10
        // becomes 30 and is then set to 20.
        imageY += 20;
        if (imageY > 20) {
          imageY = 20;
        }
      } else if (i == 56) {
        if (Session.mapImage == null) {
          return;
        }
        imageY -= 20;
        // Clamped so the bottom edge stays at least 20 pixels above the bar; with screenHeight
        // 320, barHeight 20 and an image 500 high, the floor is 280 - 500 = -220.
        if (imageY + Session.mapImage.getHeight() < GameUi.screenHeight - Layout.barHeight - 20) {
          imageY = (GameUi.screenHeight - Layout.barHeight - 20) - Session.mapImage.getHeight();
        }
      } else if (i == 52) {
        if (Session.mapImage == null) {
          return;
        }
        // Horizontal panning follows the same rule: the left edge is kept at most 20 pixels in,
        // and the right edge at least 20 pixels inside the screen width.
        imageX += 20;
        if (imageX > 20) {
          imageX = 20;
        }
      } else if (i == 54) {
        if (Session.mapImage == null) {
          return;
        }
        imageX -= 20;
        if (imageX + Session.mapImage.getWidth() < GameUi.screenWidth - 20) {
          imageX = (GameUi.screenWidth - 20) - Session.mapImage.getWidth();
        }
      } else if (i == 42) {
        // Keys 42 and 35 page backwards and forwards, matching the * and # labels drawn beside the
        // arrows.
        GameUi.previousPage();
      } else if (i == 35) {
        GameUi.nextPage();

      } else

      if (i == -5) {
       // Key -5 is passed to the base layout as -6.
       super.handleKey(-6);
      } else {
       super.handleKey(i);

      }

      // Repaints after every key handled here, including keys passed to the base layout; the early
      // returns for a missing image skip this repaint.
      refreshView();

    } else {

      super.handleKey(i);

    }

  }

  /**
   * Key presses: the six scroll keys go through handleKey so they pan the image; with no menu
   * open, other keys go to the base handleKey rather than handleKeyPress.
   */
  public void handleKeyPress(int i) {

    if (menuState == 0) {

      if (i == -1 || i == -2 || i == 50 || i == 56 || i == 52 || i == 54) {
        handleKey(i);
      } else {
        super.handleKey(i);
      }

    } else {

      super.handleKeyPress(i);

    }

  }

  /**
   * These pan helpers move the image without clamping, unlike the key handlers, and then repaint.
   */
  protected void moveImageY(int j) {
    imageY += j;
    refreshView();
  }

  protected void moveImageX(int i) {
    imageX += i;
    refreshView();
  }

  /**
   * Taps in the left or right tenth of the width and within height/20 of the vertical centre page
   * like * and #; for example, width 240 and height 300 make the left zone x 0..24 and y 135..165.
   * The tap is still passed to the base layout.
   */
  public void handlePointerPressed(int i, int j) {

    if (i >= 0 && i <= width / 10 && j >= height / 2 - height / 20 && j <= height / 2 + height / 20) {
      leftPressOffset = 1;
      handleKey(42);
    } else if (i >= width - width / 10 && i <= width && j >= height / 2 - height / 20 && j <= height / 2 + height / 20) {
      rightPressOffset = 1;
      handleKey(35);
    }

    super.handlePointerPressed(i, j);

  }

  /**
   * Resets the rotation, then on each axis centres the image if it is smaller than the screen and
   * pins it at 0 otherwise.
   */
  public void resetImagePosition() {
    if (Session.mapImage != null) {
      imageFlip = 0;
      if (Session.mapImage.getWidth() < width) {
        imageX = (width - Session.mapImage.getWidth()) / 2;
      } else {
        imageX = 0;
      }

      if (Session.mapImage.getHeight() < height) {
        imageY = (height - Session.mapImage.getHeight()) / 2;
      } else {
        imageY = 0;
      }
    }
  }

  public void setTitle(String s) {
    title = s;
  }

  /**
   * Changes the shared mode and refreshes; the menu contents change only at the next buildMenu.
   */
  public static void setMode(int i) {
    mode = i;
    GameUi.refresh();
  }

  /**
   * Advances the press offsets once per tick, so each arrow nudge lasts three ticks (1, 2, 3)
   * before returning to 0.
   */
  protected void onTick() {

    super.onTick();

    if (leftPressOffset > 0) {
      leftPressOffset++;
      if (leftPressOffset > 3) {
        leftPressOffset = 0;
      }
    }

    if (rightPressOffset > 0) {
      rightPressOffset++;
      if (rightPressOffset > 3) {
        rightPressOffset = 0;
      }
    }

  }

  /**
   * These static getters let the action classes read each instance's row positions and title.
   */
  static int getTopRowY(MapScreen _this) {
    return _this.topRowY;
  }

  static String getTitle(MapScreen _this) {
    return _this.title;
  }

  static int getMiddleRowY(MapScreen _this) {
    return _this.middleRowY;
  }

  static MenuItem getInviteItem() {
    return inviteItem;
  }

  static MenuItem getLoadMailItem() {
    return loadMailItem;
  }

  static MenuItem getSignatureItem() {
    return signatureItem;
  }

  static int getBottomRowY(MapScreen _this) {
    return _this.bottomRowY;
  }

  /**
   * Resets all the shared statics; cinitclone recreates the items it owns, and buildMenu recreates
   * the rest.
   */
  public static void clears() {

    tradeItem = null;
    exitItem = null;
    registerItem = null;
    mailItem = null;
    replyItem = null;
    deleteMailItem = null;
    blockUserItem = null;
    loadMailItem = null;
    reloadItem = null;
    infoItem = null;
    signatureItem = null;
    startItem = null;
    challengeItem = null;
    duelItem = null;
    acceptItem = null;
    searchItem = null;
    inviteItem = null;
    accountItem = null;
    settingsItem = null;
    playerName = null;
    inviteName = null;
    mode = 0;

  }
}
