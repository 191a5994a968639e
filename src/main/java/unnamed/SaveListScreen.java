package unnamed;

public class SaveListScreen {
}
