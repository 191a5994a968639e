package app.buddy;

/**
 * A server-defined page; its id goes back to the server with the page's requests.
 */
public class Page {
    public int id;
}
