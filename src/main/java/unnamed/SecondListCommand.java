package unnamed;

public class SecondListCommand implements Action {
	final MainMenuScreen owner;

	SecondListCommand(MainMenuScreen owner) {
		this.owner = owner;
	}

	/**
	 * Up to 6 entries open at secondListY. Longer lists use -1.
	 */
	public void run() {
		owner.x();
		for (int i = 0; i < LSQO.c.length; i++) {
			owner.b(new MenuItem(LSQO.c[i].f(), new SecondItemPlayCommand(this, i)));
		}
		if (LSQO.c.length <= 6) {
			owner.h(13, owner.secondListY);
		} else {
			owner.h(13, -1);
		}
	}
}
