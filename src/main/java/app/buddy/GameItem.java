package app.buddy;

public class GameItem {
}
