package app.buddy;

public class Label {
}
