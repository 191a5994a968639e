package app.buddy;

public class MenuScreen {
}
