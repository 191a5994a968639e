package app.buddy;

public class Component {
}
