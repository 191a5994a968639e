/*
 * Stand-in for the phone's messaging API (WMA, JSR 120), which no registry serves: only the
 * members Ola calls. See README, "Stand-ins".
 */
package javax.wireless.messaging;

public interface Message {
    String getAddress();
}
