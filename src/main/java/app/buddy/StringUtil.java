package app.buddy;

public class StringUtil {
}
