package util.codec;

import java.nio.charset.StandardCharsets;

/** Encodes the strings that ByteBufferWriter writes. */
public final class StringEncoder {
    private StringEncoder() {}

    /** UTF-8 bytes of the string; null gives no bytes. */
    public static byte[] toBytes(String string) {
        return string == null ? new byte[0] : string.getBytes(StandardCharsets.UTF_8);
    }
}
