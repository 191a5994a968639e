package app.buddy;

/** An attribute of a Buddy; every stored one is a Property. */
public interface Attribute {
}
