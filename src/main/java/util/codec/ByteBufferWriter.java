package util.codec;

import java.nio.ByteBuffer;

/**
 * Handles writing fields to a ByteBuffer
 */
public final class ByteBufferWriter {

    // ---------------------------------------------------------------------------------------------
    // Write functions for primitives
    // ---------------------------------------------------------------------------------------------

    /**
     * Writes a 24-bit unsigned integer to the ByteBuffer.
     *
     * @param buffer - buffer to write value to.
     * @param value  - value to write.
     */
    public static void putUInt24(ByteBuffer buffer, int value) {
        // Bits above 24 are dropped. Big-endian: 0x123456 is written as 12 34 56.
        long val = value & 0xFFFFFF;
        putUInt16(buffer, (int) (val >> 8));
        putByte(buffer, (int) val);
    }

    /**
     * Writes a 32-bit integer into the ByteBuffer.
     *
     * @param buffer - buffer to write value to.
     * @param value  - value to write, probably a long.
     */
    public static void putInt32(ByteBuffer buffer, long value) {
        // Keeps only the low 32 bits. Unlike the manual writers, the order follows the buffer's
        // byte order.
        buffer.putInt((int) value);
    }

    /**
     * Writes a 32-bit 2.30 fixed-point number to a ByteBuffer.
     *
     * @param buffer - buffer to write to.
     * @param value  - value to write, as a double.
     */
    public static void putFixed230(ByteBuffer buffer, double value) {
        // Scaled by 2^30; 1.0 becomes 0x40000000, written 40 00 00 00 big-endian. Out-of-range
        // doubles saturate at the int limits, and NaN becomes 0.
        int fixed = (int) (value * (1 << 30));
        buffer.put((byte) ((fixed & 0xFF000000) >> 24));
        buffer.put((byte) ((fixed & 0xFF0000) >> 16));
        buffer.put((byte) ((fixed & 0xFF00) >> 8));
        buffer.put((byte) (fixed & 0xFF));
    }

    /**
     * Writes a 32-bit 16.16 fixed-point number to a ByteBuffer.
     *
     * @param buffer - buffer to write to.
     * @param value  - value to write, as a double.
     */
    public static void putFixed1616(ByteBuffer buffer, double value) {
        // Scaled by 2^16; 1.5 becomes 0x00018000, written 00 01 80 00.
        int fixed = (int) (value * (1 << 16));
        buffer.put((byte) ((fixed & 0xFF000000) >> 24));
        buffer.put((byte) ((fixed & 0xFF0000) >> 16));
        buffer.put((byte) ((fixed & 0xFF00) >> 8));
        buffer.put((byte) (fixed & 0xFF));
    }

    /**
     * Writes a 16-bit 8.8 fixed-point number to a ByteBuffer.
     *
     * @param buffer - buffer to write to.
     * @param value  - value to write, as a double.
     */
    public static void putFixed88(ByteBuffer buffer, double value) {
        // Scaled by 2^8; 0.5 becomes 0x0080. Once the result exceeds the short range it wraps
        // instead of saturating.
        short fixed = (short) (value * (1 << 8));
        buffer.put((byte) ((fixed & 0xFF00) >> 8));
        buffer.put((byte) (fixed & 0xFF));
    }

    /**
     * Converts an ISO 639-2 language string to a packed 16-bit language field and writes it.
     *
     * @param language - ISO 639-2 language string. (3 chars)
     */
    public static void putLanguage(ByteBuffer buffer, String language) {
        // Checks the encoded byte count, not the char count.
        if (language.getBytes().length != 3) {
            throw new IllegalArgumentException("\"" + language + "\" language string isn't exactly 3 characters long!");
        }
        int value = 0;
        for (int i = 0; i < 3; i++) {
            // Each letter minus 0x60 fills 5 bits, the first letter highest; 'a'..'z' map to
            // 1..26. "eng" gives 5<<10 + 14<<5 + 7 = 0x15C7.
            value += ((language.getBytes()[i] - 0x60) << (5 * (2 - i)));
        }
        putUInt16(buffer, value);
    }

    /**
     * Writes a 16-bit unsigned integer to a ByteBuffer.
     *
     * @param buffer - buffer to write to.
     * @param value  - value to write, as an integer.
     */
    public static void putUInt16(ByteBuffer buffer, int value) {
        // Bits above 16 are dropped; the high byte is written first, whatever the buffer's order.
        int val = value & 0xffff;
        putByte(buffer, val >> 8);
        putByte(buffer, val & 0xff);
    }

    /**
     * Writes a 64-bit integer into the ByteBuffer.
     *
     * @param buffer - buffer to write value to.
     * @param value  - value to write
     */
    public static void putInt64(ByteBuffer buffer, long value) {
        // Written in the buffer's current byte order.
        buffer.putLong(value);
    }

    /**
     * Writes a single 8-bit byte to a ByteBuffer.
     *
     * @param buffer - buffer to write to.
     * @param byte87 - value to write, as an integer. uses the least significant byte for writing, all other bits are disregarded.
     */
    public static void putByte(ByteBuffer buffer, int byte87) {
        buffer.put((byte) (byte87 & 0xff));
    }

    /**
     * Writes a null terminated string to the ByteBuffer (a null terminator is added automatically).
     *
     * @param buffer - buffer to write to.
     * @param string - string to write.
     */
    public static void putString(ByteBuffer buffer, String string) {
        // The field takes the encoded length plus one terminator byte.
        buffer.put(StringEncoder.toBytes(string));
        putByte(buffer, 0);
    }
}
