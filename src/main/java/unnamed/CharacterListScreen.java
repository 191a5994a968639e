package unnamed;

public class CharacterListScreen {
}
