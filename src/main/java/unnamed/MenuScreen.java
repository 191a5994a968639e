package unnamed;

public abstract class MenuScreen {
}
