package app.buddy;

/**
 * Offer switches: the VIP offer, the purchase packages (parallel to RecordUtil.codes) and the
 * current configuration.
 */
public class Config extends unnamed.Config {
    public static Config current = new Config();
    public static Config vipConfig = new Config();
    public static Config[] packages = { new Config(), new Config(), new Config() };
    public boolean enabled = true;
    public boolean commentsDisabled;
}
