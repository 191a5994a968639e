package app.buddy;

/** An item/asset record registered with ItemRegistry: unnamed.Contact under its app.buddy name. */
public class GameItem extends unnamed.Contact {
    public int defaultType;
    public boolean enabled;

    public void setCode(String code) { setShortCode(code); }
    public void setData(byte[] data) { this.data = data; }
}
