/*
 * Runs a one-row egg-cracking game with one cell per egg that fits on screen, up to the number of
 * eggs left. PlayCellAction starts a crack request through the network client, and onHintReceived
 * stores the reply. Each frame, update advances pendingState until the reply is applied to the
 * focused cell. A cell that yields a hint starts timer, which after twenty frames opens a prize
 * dialog with AddTenTurnsAction as its OK action. Key and pointer input move the focus only while
 * no request or countdown runs, and the static helpers give the action classes access to the
 * private state.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

//
// The egg mini game
//
public class TreasureGridScreen extends Layout
{
    /**
     * Number of cells in the row: (screenWidth - 5) / 32, capped at GameUi.eggCount. A value of 0
     * means there is nothing to play, and the input handlers return early.
     */
    private int columnCount;
    
    /**
     * Index of the cell under the cursor, kept within 0 to columnCount - 1 by the input handlers.
     */
    private int focusedCell;
  
    private int gridLeft;
    
    private int gridTop;
    
    /**
     * Per-cell state as painted: 0 unopened, 1 opened without a hint, 2 opened with a hint.
     */
    private int cellStates[];
    
    private Button actionButton;
    
    /**
     * 0 means idle. PlayCellAction sets it to 1, and update adds one per frame, looping back to 1
     * until the reply arrives.
     */
    private int pendingState;
    
    /**
     * Set only by onHintReceived and cleared before each request, so update applies a result only
     * after a fresh reply.
     */
    private boolean replyReceived;
    
    /**
     * Cells opened this round. Reaching columnCount switches the button label to playAgain.
     */
    private int openedCount;
    
    private MenuItem backButton;
    
    private MenuItem helpButton;
    
    private MenuItem chatButton;
    
    private MenuItem menuButton;
    
    /**
     * Static, so shared by all instances. It is true from class init until the first crack press
     * shows the intro.
     */
    private static boolean introPending;
    
    private String hintText;
    
    private String hintName;
    
    /**
     * 0 when idle. It is set to 1 after a hint cell opens and counts up each frame, and the prize
     * dialog opens past 20.
     */
    private int timer;
    
    /**
     * True only once resetGame has built a grid. Until then, refresh keeps calling resetGame.
     */
    private boolean layoutReady;
    
    private int counter;    
    
    //
    // Constructor
    //
    public TreasureGridScreen()
    {
        hintText = null;
        hintName = null;
        timer = 0;
        layoutReady = false;
        counter = 0;
        focusedCell = 0;
        gridLeft = 0;
        gridTop = 0;
        pendingState = 0;
        replyReceived = false;
        openedCount = 0;
        
        helpButton = new MenuItem(Resources.getInstance().help, new HelpDapTrungAction(TreasureGridScreen.this));
        addCommand(helpButton);

        chatButton = new MenuItem(Resources.getInstance().chat, new ChatDapTrungAction(TreasureGridScreen.this));
        addCommand(chatButton);

        menuButton = new MenuItem(Resources.getInstance().menu, new RefreshScreenAction(TreasureGridScreen.this));
        menuButton.closesMenu = false;
        addCommand(menuButton);

        backButton = new MenuItem(Resources.getInstance().back, new ClearHintAction(TreasureGridScreen.this));
        addCommand(backButton);
        // Runs after the commands are added and sets up the first round.
        resetGame();
    }
    
    public void computeLayout(int i, int j)
    {
        // Example: screenWidth 240 gives 235 / 32 = 7 cells; with 3 eggs left the count drops to
        // 3, and gridLeft = (width - 96) / 2. cellStates is not reallocated here.
        columnCount = (GameUi.screenWidth - 5) / 32;
        
        if(columnCount > GameUi.eggCount)
            columnCount = GameUi.eggCount;
        
        gridLeft = (width - columnCount * 32) / 2;
        gridTop = (height - 30) / 2;
    }
    
    private void resetGame()
    {
        // Reseeds the shared generator from the clock each round.
        random.setSeed(System.currentTimeMillis());
        
        layoutReady = false;
        columnCount = (GameUi.screenWidth - 5) / 32;
        
        if(columnCount > GameUi.eggCount)
            columnCount = GameUi.eggCount;
        
        gridLeft = (width - columnCount * 32) / 2;
        gridTop = (height - 30) / 2;
        
        // With no cells, the old cellStates is kept and the button is not added, so layoutReady
        // stays false.
        if(columnCount > 0)
        {
            cellStates = new int[columnCount];
            
            for(int i = 0; i < cellStates.length; i++)
                cellStates[i] = 0;
        }
        requestRepaint();
        
        // The button is built only once, 100 wide and centred at three quarters of the height, and
        // then reused for later rounds.
        if(actionButton == null)
        {
            actionButton = new Button(Resources.getInstance().crackEgg, new PlayCellAction(TreasureGridScreen.this), (width / 2) - 50, (height * 3) / 4 - 15, 100, StringUtil.smallFont.getHeight() + 10);
        }
        
        if(columnCount > 0)
        {
            layoutReady = true;
            addButton(actionButton);
            actionButton.setVisible(true);
        }
        
        focusedCell = 0;
    }
    
    //
    // Draw egg grid
    //
    protected void paint(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        
        // Without cells, only the noEggs text and the same image region used for an opened cell
        // are drawn.
        if(columnCount != 0)
        {
            for(int i = 0; i < cellStates.length; i++)
            {
                if(cellStates[i] == 0)                
                    g.drawRegion(GameUi.eggImage, 20, 0, 28, 30, 0, gridLeft + i * 32, gridTop, 0);
                else
                {
                    if(cellStates[i] == 2)                    
                        g.drawRegion(GameUi.eggImage, 0, 0, 20, 30, 0, gridLeft + i * 32 + 5, gridTop - 3, 0);
                        
                    g.drawRegion(GameUi.eggImage, 48, 0, 33, 30, 0, gridLeft + i * 32 - 3, gridTop + 8, 0);
                }
            }

            // The sprite over the focused cell follows pendingState. It takes one position for 2
            // and 3, another for 4 to 6, and a higher one for 1 and anything above 6.
            if(pendingState > 0)
            {
                if(pendingState >= 2 && pendingState <= 6)
                {
                    if(pendingState < 4)                    
                        g.drawRegion(GameUi.eggImage, 107, 0, 24, 24, 0, gridLeft + focusedCell * 32 + 6, gridTop - 21, 0);
                    else
                        g.drawRegion(GameUi.eggImage, 81, 0, 26, 24, 0, gridLeft + focusedCell * 32 + 6, gridTop - 5, 0);
                }
                else
                    g.drawRegion(GameUi.eggImage, 107, 0, 24, 24, 0, gridLeft + focusedCell * 32 + 6, gridTop - 25, 0);
            }
            else            
                if(!introPending)
                {
                    // frameCount / 4 % 2 flips every four frames. While idle, this moves the
                    // sprite by one pixel, or by two during the intro, where a Sprite frame is
                    // drawn instead.
                    if(frameCount / 4 % 2 == 0)                    
                        g.drawRegion(GameUi.eggImage, 107, 0, 24, 24, 0, gridLeft + focusedCell * 32 + 6, gridTop - 19, 0);
                    else                    
                        g.drawRegion(GameUi.eggImage, 107, 0, 24, 24, 0, gridLeft + focusedCell * 32 + 6, gridTop - 18, 0);
                } 
                else if(frameCount / 4 % 2 == 0)                
                    Sprite.drawFrame(g, -12, gridLeft + focusedCell * 32 + 9, gridTop + 20, 0);
                else            
                    Sprite.drawFrame(g, -12, gridLeft + focusedCell * 32 + 9, gridTop + 22, 0);
            
            StringUtil.defaultFont.setColor(0);
            StringUtil.defaultFont.drawString(g, (new StringBuilder()).append(Resources.getInstance().eggsLeft).append(": ").append(GameUi.eggCount).toString(), width / 2, top + height / 4, 1);
        } else
        {
            g.drawRegion(GameUi.eggImage, 48, 0, 33, 30, 0, width / 2 - 15, height / 2 - 30, 0);
            StringUtil.defaultFont.drawString(g, Resources.getInstance().noEggs, width / 2, height / 2, 1);
        }
        
    }
    
    public void onKeyPressed(int key)
    {
        super.onKeyPressed(key);
        
        if(columnCount == 0)        
            return;
        
        if(pendingState > 0)        
            return;
        
        if(timer > 0)        
            return;
        
        // Moves wrap around. With 5 cells, -3 from cell 0 gives (0 + 4) % 5 = 4, and -4 from cell
        // 4 gives 0.
        if(key == -3)   
            focusedCell = (focusedCell + columnCount - 1) % columnCount;        
        else        
            if(key == -4)            
                focusedCell = (focusedCell + 1) % columnCount;
        
    }
    
    public void onKeyRepeated(int key)
    {
        // Repeated keys behave like presses, so holding a key keeps moving the cursor.
        onKeyPressed(key);
    }
    
    public void onPointerPressed(int x, int y)
    {
        super.onPointerPressed(x, y);
        
        if(columnCount == 0)        
            return;
        
        if(pendingState > 0)        
            return;
        
        if(timer > 0)        
            return;
        
        // The hit area spans the row, from 10 pixels above gridTop to 40 below it. With gridLeft
        // 40, x = 105 selects (105 - 40) / 32 = 2.
        if(x >= gridLeft && x < gridLeft + columnCount * 32 && y >= gridTop - 10 && y <= gridTop + 40)        
            focusedCell = (x - gridLeft) / 32;
        
    }

    //
    // The main control loop
    //
    protected void update()
    {
        super.update();

        animate();

        // Once the count passes 6 and the focused cell is still unopened, a received reply opens
        // the cell, costs one egg, saves and ends the wait.
        if(pendingState > 0)
        {
            pendingState++;            
            
            if(pendingState > 6 && cellStates[focusedCell] == 0)
            {
                if(replyReceived)
                {
                    if(hintText != null && hintText.length() > 0)
                    {
                        // A non-empty hint marks a prize and starts the countdown.
                        cellStates[focusedCell] = 2;
                        timer = 1;
                    }
                    else
                        cellStates[focusedCell] = 1;

                    GameUi.eggCount--;
                    Statistics.getInstance().save();
                    openedCount++;
                    pendingState = 0;
                } else
                {
                    // With no reply yet, the count restarts from 1, so the animation loops until
                    // onHintReceived or cancelRequest.
                    pendingState = 1;
                }
                
                // With 3 cells, the label changes after the third opening.
                if(openedCount >= columnCount)                
                    actionButton.label = Resources.getInstance().playAgain;
                
            }
        }
      
        if(timer > 0)
        {
            timer++;
            
            // The timer goes from 1 to 21 over twenty frames before the dialog opens.
            if(timer > 20)
            {
                timer = 0;
                
                if(hintText != null && hintText.length() != 0)
                {
                    // A hint of "e", which adds ten eggs in AddTenTurnsAction, uses dialog type 1;
                    // any other hint uses 19.
                    int type = 19;
                    if(hintText.equals("e"))
                        type = 1;
                        
                    Action actions[] = {
                                                new AddTenTurnsAction(TreasureGridScreen.this),
                                                GameUi.closeDialogAction
                    };
                    String labels[] = {
                                        Resources.getInstance().ok, Resources.getInstance().cancel
                    };
                    GameUi.showChoiceDialog((new StringBuilder()).append(Resources.getInstance().youGot).append(" ").append(hintName).toString(), labels, actions, type);
                } else
                {
                    GameUi.showButtonDialog((new StringBuilder()).append(Resources.getInstance().youGot).append(" ").append("1 tr\u1ee9ng Ola").toString(), Resources.getInstance().ok, new AddOneTurnAction(TreasureGridScreen.this), 1);
                }
            }
        }
    }
    
    //
    // Stores the result of the last crack request
    //    
    public void onHintReceived(String title, String hint, long l)
    {
        // Stores the server reply. update() turns it into a cell result once replyReceived is set.
        hintText = hint;
        hintName = title;

        // With an empty server hint, a local roll may grant ten eggs when fewer than 100 are left.
        // The roll i ends in 0 to 9 and must equal the clock's last digit: nextInt -37 gives 7,
        // and a time ending in 7 sets hint "e". Integer.MIN_VALUE stays negative after negation,
        // so its remainder never matches.
        if(hint == null || hint.length() == 0)
        {
            int i = random.nextInt();
            if(i < 0)
                i *= -1;
            
            i %= 10;
            
            if(System.currentTimeMillis() % 10L == i && GameUi.eggCount < 100)
            {
                hintText = "e";
                hintName = "10 tr\u1ee9ng Ola";
            }
        }
            
        
        // Set last, so update() never sees replyReceived with a stale hint.
        replyReceived = true;
    }
    
    /**
     * Drops the pending request, stops the animation and lets input move the cursor again.
     */
    public void cancelRequest()
    {
        replyReceived = false;
        pendingState = 0;
    }
    
    /**
     * Rebuilds only when the last reset found no cells, so an active round is not wiped.
     */
    public void refresh()
    {
        if(!layoutReady)        
            resetGame();
    }

    /**
     * The package-level static accessors below let the action classes read and change this
     * screen's private state. Setting the hint text to null is how a pending prize is discarded.
     */
    static void setHintText(TreasureGridScreen screen, String hintText)
    {
        screen.hintText = hintText;
    }

    static Button getActionButton(TreasureGridScreen screen)
    {
        return screen.actionButton;
    }

    static boolean isIntroPending()
    {
        return introPending;
    }

    static void setIntroPending(boolean introPending)
    {
        TreasureGridScreen.introPending = introPending;
    }

    static int[] getCellStates(TreasureGridScreen screen)
    {
        return screen.cellStates;
    }

    static int getFocusedCell(TreasureGridScreen screen)
    {
        return screen.focusedCell;
    }

    static int getPendingState(TreasureGridScreen screen)
    {
        return screen.pendingState;
    }

    static void setReplyReceived(TreasureGridScreen screen, boolean replyReceived)
    {
        screen.replyReceived = replyReceived;
    }

    static void setHintName(TreasureGridScreen screen, String hintName)
    {
        screen.hintName = hintName;
    }

    static void setPendingState(TreasureGridScreen screen, int pendingState)
    {
        screen.pendingState = pendingState;
    }

    static int getTimer(TreasureGridScreen screen)
    {
        return screen.timer;
    }

    static void reset(TreasureGridScreen screen)
    {
        screen.resetGame();
    }

    static void setOpenedCount(TreasureGridScreen screen, int openedCount)
    {
        screen.openedCount = openedCount;
    }

    static String getHintText(TreasureGridScreen screen)
    {
        return screen.hintText;
    }

    //
    // Registers the class and sets up its static state
    // 
    static
    {
        // Runs once at class load: registers the class with Static, then sets the initial static
        // state through cinitclone.
        Static.regClass(13);
        cinitclone();
    }

    //
    // Sets up the static state
    // 
    public static void cinitclone()
    {
        // The intro starts pending, so the first crack press shows the intro message.
        introPending = true;
        random = new Random();
    }
    
    /**
     * Shared by all instances. It is null after clears until cinitclone runs again.
     */
    public static Random random;

    //
    // Releases the static state
    //
    public static void clears()
    {
        // Undoes cinitclone. Because resetGame and onHintReceived use random, cinitclone must run
        // before the screen is used again.
        introPending = false;
        random = null;
    }
}
