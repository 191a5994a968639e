package unnamed;

/**
 * The messenger's server-event pop-ups: each method shows one dialog over the current screen
 * whose buttons run the actions this class owns. The network layer calls the method of the event.
 */
public class MenuHost {
	private static final MenuHost host = new MenuHost();

	private static void popup(String text, String[] labels, Action[] actions) {
		GameUi.showDialog(text, labels, actions, 1);
	}

	private static Resources r() {
		return Resources.getInstance();
	}

	private static String[] two(String a, String b) {
		return new String[] { a, b };
	}

	private static Action[] two(Action a, Action b) {
		return new Action[] { a, b };
	}

	/** A notice; OK closes it. */
	public static void info(String text) {
		popup(text, new String[] { r().ok }, new Action[] { new CloseInfoAction(host) });
	}

	/** A server alert; OK closes it. */
	public static void alert(String text) {
		popup(text, new String[] { r().ok }, new Action[] { new CloseAlertAction(host) });
	}

	/** An advert with a link; Web site opens it in the browser and the app exits. */
	public static void banner(String text, String url) {
		popup(text, two(r().siteLabel, r().cancel), two(new OpenLinkExitAction(host, url), new CloseBannerAction(host)));
	}

	/** A new version; OK downloads it in the browser and the app exits. */
	public static void newVersion(String text, String url) {
		popup(text, two(r().ok, r().cancel), two(new OpenDownloadExitAction(host, url), new CloseFormAction(host)));
	}

	/** A server page to read in the browser (the app exits). */
	public static void page(String text, String url) {
		popup(text, two(r().showLabel, r().cancel), two(new OpenPageExitAction(host, url), new CloseListAction(host)));
	}

	/** A link to follow in the browser (the app exits). */
	public static void link(String text, String url) {
		popup(text, two(r().continueLabel, r().cancel), two(new OpenUrlExitAction(host, url), new CloseMenuAction(host)));
	}

	/** An invitation to the messenger web site. */
	public static void website(String text) {
		popup(text, two(r().siteLabel, r().cancel), two(new OpenWebsiteAction(host), new CloseDialogAction(host)));
	}

	/** A user found by a search (or asking to be added): view, add or close. */
	public static void user(String text, String name) {
		popup(text, new String[] { r().viewLabel, r().addBuddyLabel, r().cancel },
				new Action[] { new ShowUserAction(host, name), new SelectBuddyAction(host, name), new CloseSearchAction(host) });
	}

	/** An invitation to a group. */
	public static void groupInvite(String text, String group) {
		popup(text, two(r().yes, r().no), two(new SelectGroupAction(host, group), new CloseDialogAction(host)));
	}

	/** A contact asks to chat. */
	public static void chatRequest(String text, Contact contact) {
		popup(text, two(r().chat, r().cancel), two(new OpenChatAction(host, contact), new CloseDialogAction(host)));
	}

	/** Asks before sending a (charged) message; Send sends it and logs it in the chat. */
	public static void confirmMessage(String prompt, long time, String text, short kind) {
		popup(prompt, two(r().send, r().cancel), two(new ConfirmSendMessageAction(host, time, text, kind), new CloseDialogAction(host)));
	}

	/** A task waits for confirmation; OK marks it done. */
	public static void task(String text, Task task, long time) {
		popup(text, two(r().ok, r().cancel), two(new UpdateStatusAction(host, task, time), new CloseDialogAction(host)));
	}

	/** A transfer with the named user runs; Cancel stops it. */
	public static void transfer(String text, String name) {
		popup(text, two(r().ok, r().cancel), two(new CloseDialogAction(host), new CancelTaskAction(host, name)));
	}

	/** The selected contact: profile, history or contact page. */
	public static void contact(String text) {
		popup(text, new String[] { r().profileCaption, r().infoLabel, r().primaryLabel, r().cancel },
				new Action[] { new ShowAccountAction(host), new ShowHistoryAction(host), new ShowContactAction(host),
						new CloseDialogAction(host) });
	}

	/** The selected contact came online. */
	public static void online(String text) {
		popup(text, two(r().primaryLabel, r().cancel), two(new ShowMainAction(host), new CloseDialogAction(host)));
	}

	/** The connection was lost: retry, appear offline, log out or exit. */
	public static void disconnected(String text) {
		popup(text, new String[] { r().db, r().cW, r().R, r().exitLabel },
				new Action[] { new RefreshAction5(host), new GoOfflineAction(host), new LogoutAction2(host), new ExitAction4(host) });
	}

	/** The session ended: log in again or exit. */
	public static void loggedOut(String text) {
		popup(text, two(r().ki, r().exitLabel), two(new ShowLoginAction(host), new ExitAction4(host)));
	}

	/** Asks before disconnecting. */
	public static void askDisconnect() {
		popup(r().confirmQuestion, two(r().yes, r().no), two(new DisconnectAction(host), new CloseDialogAction(host)));
	}

	/** The server state changed: refresh it, or carry on. */
	public static void stateChanged(String text) {
		popup(text, two(r().kC, r().ok), two(new RefreshStateAction(host), new ResumeAction2(host)));
	}

	/** The buddy list changed: reload, show it, show the status tab, or carry on. */
	public static void listChanged(String text) {
		popup(text, new String[] { r().kC, r().showLabel, r().statusLabel, r().cancel },
				new Action[] { new ResetAction4(host), new ResetViewAction(host), new ShowBuddyTabAction(host), new ResumeAction2(host) });
	}

	/** A counted notice: OK counts it (slot 50), Clear empties the settings cache. */
	public static void counted(String text) {
		popup(text, two(r().ok, r().clearText), two(new CounterIncrementAction(host), new ClearCacheAction(host)));
	}

	/**
	 * Replies and events of the buddy list, chat and user lists, before AppController's own
	 * handling; true when handled here. The login sent again after a lost connection only says
	 * Connected. 200 chat (from, text[, room]) goes to its window (a message
	 * too when that window is not shown), 203 a friend request, 205 a buddy online (status), 206 a
	 * task (an invitation), 207 a browser notice (kind banner/version/page/link/site, text, url),
	 * 220 another user's action or the end of the session (kind, text, name, ...: "ended" this user
	 * logged in elsewhere, "info", "alert", "invite" to a game group, "chat" a chat request (name, id),
	 * "confirm" a message to an offline user (time, text, kind), "transfer" a clip, "contact" a shared
	 * contact, "state" the own state, "list" the buddy list, "counted" a visit),
	 * 118 the filtered user list, 9-15/19/83 the buddy list (14 may be an
	 * entry rename instead: its reply says "entries"), 44 a group's
	 * members for CharacterSelectScreen.
	 */
	static boolean handle(Packet r) {
		boolean ok = "ok".equals(r.get(0));
		if (r.id == AppController.LOGIN && AppController.resumed) { // the session again: the screen stays
			AppController.resumed = false;
			if (!ok) {
				AppController.userName = null;
				return false;
			}
			GameUi.online = true;
			GameUi.showMessage(Resources.get().connectedMessage);
		} else if (r.id == AppController.CHAT) {
			int room = r.get(2).length() > 0 ? Integer.parseInt(r.get(2)) : 0;
			GameScreen s = GameScreen.chat(r.get(0), room != 0 ? "#" + room : r.get(0), 0, room, null);
			s.receive(r.get(0), r.get(1));
			return GameUi.current == s;
		} else if (r.id == 203) {
			user(r.get(0), r.get(1));
		} else if (r.id == 205) {
			GameUi.selected = r.get(1);
			online(r.get(0));
		} else if (r.id == 207) {
			String kind = r.get(0);
			if ("banner".equals(kind)) {
				banner(r.get(1), r.get(2));
			} else if ("version".equals(kind)) {
				newVersion(r.get(1), r.get(2));
			} else if ("page".equals(kind)) {
				page(r.get(1), r.get(2));
			} else if ("link".equals(kind)) {
				link(r.get(1), r.get(2));
			} else {
				website(r.get(1));
			}
		} else if (r.id == 220) {
			event(r.get(0), r.get(1), r.get(2), r);
		} else if (r.id == 206) {
			Task t = new Task();
			t.id = Long.parseLong(r.get(1));
			task(r.get(0), t, System.currentTimeMillis());
		} else if (ok && r.id == 118) {
			FilterScreen.Users.show(r);
		} else if (ok && (r.id >= 9 && r.id <= 15 || r.id == 19 || r.id == 83) && !"entries".equals(r.get(2))) {
			GameUi.hideWaiting();
			Menu.load(r, 2);
		} else if (ok && r.id == 44 && GameUi.current instanceof CharacterSelectScreen) {
			GameUi.hideWaiting();
			Contact[] c = new Contact[(r.size() - 3) / 4];
			for (int i = 0; i < c.length; i++) {
				c[i] = new Contact();
				c[i].id = Long.parseLong(r.get(3 + 4 * i));
				c[i].key = c[i].name = c[i].displayName = r.get(4 + 4 * i);
				c[i].money = Long.parseLong(r.get(5 + 4 * i));
				c[i].memberCount = Integer.parseInt(r.get(6 + 4 * i));
				c[i].groupId = Long.parseLong(r.get(2));
			}
			((CharacterSelectScreen) GameUi.current).setItems(r.get(2), c);
		} else {
			if (ok && r.id == 41) {
				GameUi.kenBalance = Long.parseLong(r.get(2));
			}
			return false;
		}
		return true;
	}

	/** Event 220: the pop-up of its kind. */
	private static void event(String kind, String text, final String name, Packet r) {
		if ("ended".equals(kind)) {
			AppController.userName = null;
			GameUi.online = false;
			loggedOut(text);
		} else if ("info".equals(kind)) {
			info(text);
		} else if ("alert".equals(kind)) {
			alert(text);
		} else if ("invite".equals(kind)) {
			groupInvite(text, name);
		} else if ("chat".equals(kind)) {
			Contact c = new Contact();
			c.name = c.displayName = name;
			c.id = Long.parseLong(r.get(3));
			chatRequest(text, c);
		} else if ("confirm".equals(kind)) {
			confirmMessage(text, Long.parseLong(r.get(2)), r.get(3), Short.parseShort(r.get(4)));
		} else if ("transfer".equals(kind)) {
			GameUi.activeTask = new GameUi.Model() {
				public void cancel() { // refuses the clip
					AppController.getInstance().send(new Packet(126).add(name));
				}
			};
			GameUi.activeTask.target = GameUi.activeTask;
			GameUi.activeTask.name = name;
			transfer(text, name);
		} else if ("contact".equals(kind)) {
			GameUi.selected = name;
			contact(text);
		} else if ("state".equals(kind)) {
			stateChanged(text);
		} else if ("list".equals(kind)) {
			listChanged(text);
		} else {
			counted(text);
		}
	}

	/** After a login: the saved copy of this user's buddy list first, then the server's. */
	static void loggedIn() {
		Menu.show(BuddyStore.getInstance().load(new BuddyNode[0]));
		GameUi.loadBuddies();
	}
}
