package app.buddy;

public class Property {
}
