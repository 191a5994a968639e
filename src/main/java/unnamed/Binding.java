package unnamed;

/** An element that can be bound to a screen with GameUi.bind (list entries, groups). */
public class Binding {
}
