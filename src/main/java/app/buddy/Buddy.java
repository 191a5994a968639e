package app.buddy;

public class Buddy {
}
