/*
 * Stand-in for the phone's microphone (a device; the emulator has no capture player): it records
 * silence, one AMR frame (12.2 kbit/s: 32 bytes) per 20 ms between startRecord and stopRecord,
 * written to the record stream on commit. See README, "Stand-ins".
 */
package device;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.media.control.RecordControl;

public class Microphone implements RecordControl {
    private OutputStream out;
    private long start, stop;

    public void setRecordStream(OutputStream stream) {
        out = stream;
    }

    public void startRecord() {
        start = System.currentTimeMillis();
    }

    public void stopRecord() {
        stop = System.currentTimeMillis();
    }

    public void commit() {
        try {
            out.write(new byte[] { '#', '!', 'A', 'M', 'R', '\n' });
            byte[] frame = new byte[32];
            frame[0] = 0x3C;
            for (long t = start; t < stop; t += 20) {
                out.write(frame);
            }
        } catch (IOException e) {
        }
    }
}
