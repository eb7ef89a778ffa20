/*
 * Builds the standard Base64 alphabet and its reverse table when the class loads, then encodes
 * byte arrays into padded Base64 characters with no line breaks.
 */
package FenleRen;

public final class Base64Chars {
    private static char[] ENCODE_CHARS;
    private static byte[] DECODE_BYTES;

    static {
        char upper;
        char lower;
        char digit;
        System.getProperty("line.separator");
        ENCODE_CHARS = new char[64];
        int index = 0;
        for (upper = 'A'; upper <= 'Z'; upper = (char) (upper + 1)) {
            ENCODE_CHARS[index] = upper;
            index++;
        }
        for (lower = 'a'; lower <= 'z'; lower = (char) (lower + 1)) {
            ENCODE_CHARS[index] = lower;
            index++;
        }
        for (digit = '0'; digit <= '9'; digit = (char) (digit + 1)) {
            ENCODE_CHARS[index] = digit;
            index++;
        }
        ENCODE_CHARS[index] = '+';
        ENCODE_CHARS[index + 1] = '/';
        // Covers all 128 ASCII codes, so every character outside the 64-symbol alphabet keeps -1
        // while each symbol maps to its 6-bit value.
        DECODE_BYTES = new byte[128];
        for (int i = 0; i < DECODE_BYTES.length; i++) {
            DECODE_BYTES[i] = (byte) -1;
        }
        for (index = 0; index < 64; index++) {
            DECODE_BYTES[ENCODE_CHARS[index]] = (byte) index;
        }
    }

    public static char[] encodeChars(byte[] bytes) {
        int length = bytes.length;
        // number of output characters that carry data; the rest are '=' padding
        int dataLength = ((length << 2) + 2) / 3;
        // Output is rounded up to whole 4-character groups. For example, 4 bytes give ((4+2)/3)<<2
        // = 8 characters while dataLength = (16+2)/3 = 6, so the last two characters become '='.
        char[] cArr = new char[((length + 2) / 3) << 2];
        int outIndex = 0;
        int inIndex = 0;
        while (inIndex < length) {
            int first = bytes[inIndex++] & 255;
            // Missing trailing bytes are read as zero so that the final group still splits into
            // four sextets.
            int second = inIndex < length ? bytes[inIndex++] & 255 : 0;
            int third = inIndex < length ? bytes[inIndex++] & 255 : 0;
            int sextet0 = first >>> 2;
            int sextet1 = ((first & 3) << 4) | (second >>> 4);
            int sextet2 = ((second & 15) << 2) | (third >>> 6);
            int sextet3 = third & 63;
            cArr[outIndex++] = ENCODE_CHARS[sextet0];
            cArr[outIndex++] = ENCODE_CHARS[sextet1];
            // Positions at or past dataLength get '=' instead of a zero-filled sextet. With one
            // leftover byte, dataLength is 2 and both slots 2 and 3 are padding; with two leftover
            // bytes, only slot 3 is.
            cArr[outIndex] = outIndex < dataLength ? ENCODE_CHARS[sextet2] : '=';
            outIndex++;
            cArr[outIndex] = outIndex < dataLength ? ENCODE_CHARS[sextet3] : '=';
            outIndex++;
        }
        return cArr;
    }
}
