package app.buddy;

public abstract class BaseCanvas {
}
