package app.buddy;

public class Form {
}
