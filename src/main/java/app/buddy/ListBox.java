package app.buddy;

public class ListBox {
}
