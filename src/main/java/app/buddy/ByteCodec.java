package app.buddy;

import unnamed.IntCodec;

/**
 * The int codec (unnamed.IntCodec) under this package's method names.
 */
public class ByteCodec extends IntCodec {

    public static byte[] intToBytes(int value) {
        return encode(value);
    }

    public static int readInt(byte[] data) {
        return decode(data);
    }

    public static int joinInt(byte b0, byte b1, byte b2, byte b3) {
        return decodeInt(b0, b1, b2, b3);
    }

    public static int unsigned(byte b) {
        return decodeUnsignedByte(b);
    }
}
