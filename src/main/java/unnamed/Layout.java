package unnamed;

public abstract class Layout {
}
