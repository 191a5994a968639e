package unnamed;

public class Roster {
}
