package app.buddy;

public class Platform {
}
