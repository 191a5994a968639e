/*
 * Callback that receives a single boolean result through onResult.
 */
package app.buddy;

public interface BooleanCallback {

    void onResult(boolean value);
}
