package unnamed;

public class BindAction implements Action {

  final BindScreen outer;
  private final Binding items[];
  private final int index;

  BindAction(BindScreen bindscreen, Binding bindings[], int row) {
    outer = bindscreen;
    items = bindings;
    index = row;
  }

  /**
   * Binds the item at the stored index to whichever screen is current.
   */
  public void run() {
    GameUi.bind(items[index], GameUi.currentScreen(), true);
  }
}
