package unnamed;

public class OptionsScreen {
}
