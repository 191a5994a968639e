package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Chat window with one buddy, phone number or room: the message log, an input line and a bar
 * with the buddy actions. Open windows are kept, so an incoming message finds its window.
 */
public class GameScreen extends Layout {
	private static final Vector windows = new Vector();
	private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/** The chat partner. */
	public final Buddy buddy;
	/** The input line (typed with the keys once activated). */
	public final Input input = new Input();
	/** Pop-up shown in place of the input; this window has none. */
	public Input popup;
	public final MenuItem chatItem;
	private final MenuItem viewItem, inviteItem, removeItem;
	private final Conversation conversation;
	/** Log lines scrolled back from the newest. */
	private int scroll;

	GameScreen(Buddy buddy, String sessionId) {
		this.buddy = buddy;
		conversation = new Conversation(this, buddy, sessionId);
		Resources r = Resources.getInstance();
		viewItem = new MenuItem(r.viewLabel, new ViewBuddyAction(this));
		chatItem = new MenuItem(r.chat, new ShowPanelAction(this));
		inviteItem = new MenuItem(r.inviteLabel, new InvitePromptAction(this));
		removeItem = new MenuItem(r.ba, new RemoveAction(this));
		bar(r.send, new SendChatAction(this), true);
		bar(r.optionsLabel, new BuildAltMenuAction(this), false);
		bar("Ola!!!", new SendGreetingAction(this), true);
		bar(r.acceptLabel, new ConfirmAction(this), true);
		bar(r.noLabel, new DeclineAction(this), true);
		bar(r.w, new FollowAction(this), true);
		bar(r.addBuddyLabel, new AddContactAction(this), true);
		bar(r.O, new IgnoreAction(this), true);
		bar(r.challengeLabel, new ChallengePromptAction(this), true);
		bar(r.playText, new SetCurrentAction(this), true);
		if (Flags.entries != null && Flags.entries.length == 1) {
			bar(r.ez, new SelectFirstAction(this), true);
		} else if (Flags.entries != null && Flags.entries.length > 1) {
			bar(r.ez, new BuildListMenuAction(this), false);
		}
		bar(r.kC, new RefreshAction(this), true);
		bar(r.clearText, new FlushAction(this), true);
		bar(r.deleteText, new ClearListAction(this), true);
		bar(r.help, new BuildMainMenuAction(this), false);
		bar(r.menu, new BuildMenuAction(this), false);
		bar(r.backLabel, new ExitAction2(this), true);
	}

	/**
	 * The window of a buddy (roomId 0) or a room, made when missing; show it with GameUi.show.
	 * Type 11 partners are phone numbers (their name is the number).
	 */
	public static GameScreen chat(String id, String name, int type, int roomId, String sessionId) {
		for (int i = 0; i < windows.size(); i++) {
			GameScreen s = (GameScreen) windows.elementAt(i);
			if (s.buddy.roomId == roomId && (roomId != 0 || s.buddy.name.equals(name))) {
				return s;
			}
		}
		GameScreen s = new GameScreen(new Buddy(id, name, type, roomId), sessionId);
		windows.addElement(s);
		return s;
	}

	/** An incoming message from the partner (or a room member). */
	public void receive(String from, String text) {
		conversation.addMessage(text, 0, from);
		conversation.update();
	}

	/** Appends to the bar (addItem is the pop-up here). */
	private void bar(String label, Action action, boolean closes) {
		MenuItem item = new MenuItem(label, action);
		item.closesMenu = closes;
		topMenu.add(item);
	}

	/** Menu items built by the Build*MenuActions go to the pop-up. */
	public void addItem(MenuItem item) {
		addMenuEntry(item);
	}

	/** Closes the window and returns to the screen it was opened from. */
	public void close() {
		windows.removeElement(this);
		GameUi.goBack();
	}

	public void exit() {
		close();
	}

	/** Closes the pop-up so the input line shows. */
	public void collapse() {
		menuState = 0;
	}

	public void repaint() {
		GameUi.repaintScreen();
	}

	protected void paint(Graphics g) {
		int fh = FONT.getHeight();
		g.setFont(FONT);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		g.setColor(0x3366CC);
		g.fillRect(0, 0, width, fh + 4);
		g.setColor(0xFFFFFF);
		g.drawString(buddy.getName(), 2, 2, Graphics.TOP | Graphics.LEFT);
		int inputY = height - barHeight - fh - 4;
		g.setColor(0x000000);
		int y = inputY;
		for (int i = conversation.lines.size() - 1 - scroll; i >= 0 && y > fh + 4; i--) {
			y -= fh;
			g.drawString((String) conversation.lines.elementAt(i), 2, y, Graphics.TOP | Graphics.LEFT);
		}
		if (input.visible) {
			g.setColor(input.editing ? 0xFFFFCC : 0xEEEEEE);
			g.fillRect(0, inputY, width, fh + 4);
			g.setColor(0x000000);
			g.drawRect(0, inputY, width - 1, fh + 3);
			g.drawString(input.label + input.getText() + (input.editing ? "_" : ""), 2, inputY + 2,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	/** Up/down scroll; typing goes to the input (activated on the first key), fire sends. */
	public void onKeyPressed(int key) {
		if (key == -1 && scroll < conversation.lines.size() - 1) {
			scroll++;
		} else if (key == -2 && scroll > 0) {
			scroll--;
		} else if (input.editing && (key == -5 || key == 10)) {
			boolean typed = input.getText().length() > 0;
			new SendChatAction(this).run();
			input.editing = typed;
		} else if (input.editing && (key == 8 || key == -8)) {
			input.key(key);
		} else if (key == -5 || key >= 32) {
			if (!input.editing) {
				new ShowPanelAction(this).run();
			}
			if (key >= 32) {
				input.key(key);
			}
		}
		repaint();
	}

	private static int menuTop(int rows) {
		return GameUi.screenHeight - barHeight - rows * (StringUtil.menuFont.getHeight() + 5);
	}

	static Conversation getConversation(GameScreen s) { return s.conversation; }
	static MenuItem getViewItem(GameScreen s) { return s.viewItem; }
	static MenuItem getInviteItem(GameScreen s) { return s.inviteItem; }
	static MenuItem getRemoveItem(GameScreen s) { return s.removeItem; }
	static int getAltMenuFocus(GameScreen s) { return menuTop(4); }
	static int getMenuFocus(GameScreen s) { return menuTop(3); }
	static int getListFocus(GameScreen s) { return menuTop(Flags.entries.length); }

	/** Shows the newest messages again. */
	static void refresh(GameScreen s) {
		s.conversation.update();
	}

	/**
	 * GameUi.chat: a sent message goes to the log of the chat window shown; the tab is the one the
	 * buddy list opens on (GameUi.showBuddyList; 1 = its status items).
	 */
	public static class Chat {
		int tab;

		public void addMessage(String text, long time, short kind) {
			if (GameUi.current instanceof GameScreen) {
				GameScreen s = (GameScreen) GameUi.current;
				s.conversation.addMessage(text, kind, null);
				s.conversation.update();
			}
		}

		public void setTab(short tab) {
			this.tab = tab;
		}
	}

	/** A chat partner: user (type 0), phone number (type 11) or, with roomId != 0, a room. */
	public static class Buddy {
		final String id, name;
		final int type;
		public final int roomId;
		/** Phone number of a type 11 partner. */
		public final String number;

		Buddy(String id, String name, int type, int roomId) {
			this.id = id;
			this.name = name;
			this.type = type;
			this.roomId = roomId;
			number = type == 11 ? name : null;
		}

		public String getId() { return id; }
		public String getName() { return name; }
		public int getType() { return type; }
	}

	/** The messages of one chat, with its partner and server session id. */
	public static class Conversation {
		public final Buddy partner;
		public final String sessionId;
		final Vector lines = new Vector();
		private final GameScreen screen;

		Conversation(GameScreen screen, Buddy partner, String sessionId) {
			this.screen = screen;
			this.partner = partner;
			this.sessionId = sessionId;
		}

		/** Adds "from: text" to the log (kind 0 user chat, 2 number or room chat); no sender is "me". */
		public void addMessage(String text, int kind, String from) {
			lines.addElement((from == null ? "me" : from) + ": " + text);
		}

		/** Scrolls to the newest message and repaints. */
		public void update() {
			screen.scroll = 0;
			screen.repaint();
		}

		/** Empties the log. */
		public void flush() {
			lines.removeAllElements();
			update();
		}
	}

	/** The one-line chat input, typed as the dialogs' lines are (multi-tap keys, * deletes, # digits). */
	public static class Input extends GameUi.Input {
		public boolean editing;
		boolean visible = true;
		String label = "";

		public void clear() { setText(null); }
		public void setVisible(boolean visible) { this.visible = visible; }
		public void setLabel(String label) { this.label = label == null ? "" : label; }
		public void activate() { editing = visible = true; }
	}
}
