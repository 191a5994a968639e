package app.buddy;

public class Attribute {
}
