/*
 * Stand-in for the MMAPI (JSR 135) record control, which MicroEmulator's media subset lacks and
 * no registry serves: only the members Ola calls. See README, "Stand-ins".
 */
package javax.microedition.media.control;

import java.io.OutputStream;

public interface RecordControl {
    void setRecordStream(OutputStream stream);

    void startRecord();

    void stopRecord();

    void commit();
}
