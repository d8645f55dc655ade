package util.codec;

public class HexUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String toHexString(byte[] bytes) {
        return toGroupedHexString(bytes, 0);
    }

    public static String toGroupedHexString(byte[] bytes, int groupSeparatorSize) {
        //Creates char array for hex string including separators
        int byteLen = bytes.length;
        // One '-' per full group after the first. Example: 5 bytes, group 2 gives 10 + 4/2 = 12
        // chars, "AABB-CCDD-EE".
        char[] chars = new char[byteLen*2+(groupSeparatorSize>0&&byteLen>0?(byteLen-1)/groupSeparatorSize:0)];
        int pos = 0;
        for (int byteNum = 0; byteNum < byteLen; byteNum++) {
            //Adds a separator char for every n bytes defined by groupSeparatorSize within the hex string
            if (groupSeparatorSize>0 && byteNum%groupSeparatorSize==0 && pos>0) { chars[pos] = '-'; pos++; }
            // The mask stops sign extension, which would give a negative table index.
            int currentByte = bytes[byteNum] & 0xFF;
            //Get char ASCII value first
            chars[pos] = HEX_DIGITS[currentByte >>> 4];
            //Get char ASCII value second
            chars[pos+1] = HEX_DIGITS[currentByte & 0x0F];
            pos+=2;
        }
        return new String(chars);
    }
}
