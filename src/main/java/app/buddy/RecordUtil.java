package app.buddy;

/**
 * Record store and text helpers (unnamed.Labels), plus the purchase package codes that go
 * with Config.packages.
 */
public class RecordUtil extends unnamed.Labels {
    public static int[] codes = { 1, 2, 3 };
}
