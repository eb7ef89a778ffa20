/*
 * Decodes and encodes standard Base64 over byte arrays. Decoding skips whitespace, counts trailing
 * '=' to learn how many bytes the last group holds, and returns null on any other foreign
 * character. Encoding pads the output, adds a newline after every 76 characters, and builds the
 * String in the requested charset.
 */
package FenleRen;

import java.io.UnsupportedEncodingException;

public final class Base64Codec {
    private final static byte[] ENCODE_TABLE = new byte[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    public final static byte[] decode(byte[] data) {
        int length = data.length;
        // Capacity is 3 bytes for each 4 input bytes, whitespace included, so input shorter than 4
        // bytes returns an empty array.
        int maxLength = length / 4 * 3;
        if (maxLength == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[maxLength];
        int padding = 0;
        // strip trailing whitespace and count the '=' padding characters
        while (true) {
            byte last = data[length - 1];
            // Codes 10, 13, 32 and 9 are LF, CR, space and tab, and 61 is '='. Only trailing '='
            // characters are counted as padding.
            if (last != 10 && last != 13 && last != 32 && last != 9) {
                if (last != 61) {
                    break;
                }
                padding++;
            }
            length--;
        }
        int bits = 0;
        int count = 0;
        int outLength = 0;
        for (int i = 0; i < length; i++) {
            byte b = data[i];
            if (!(b == 10 || b == 13 || b == 32 || b == 9)) {
                // Maps ASCII to 6-bit values: 'A'-'Z' minus 65 gives 0-25, 'a'-'z' minus 71 gives
                // 26-51, '0'-'9' plus 4 gives 52-61, '+' is 62 and '/' is 63. For example, 'c'
                // (99) becomes 28.
                if (b >= 65 && b <= 90) {
                    b -= 65;
                } else if (b < 97 || b > 122) {
                    if (b >= 48 && b <= 57) {
                        b += 4;
                    } else if (b == 43) {
                        b = 62;
                    } else if (b == 47) {
                        b = 63;
                    } else {
                        return null;
                    }
                } else {
                    b -= 71;
                }
                bits = (bits << 6) | b;
                // Every fourth symbol completes 24 bits, which are written out as three bytes.
                // Older bits still in the int are dropped by the byte casts.
                if (count % 4 == 3) {
                    buffer[outLength++] = (byte) (bits >> 16);
                    buffer[outLength++] = (byte) (bits >> 8);
                    buffer[outLength++] = (byte) bits;
                }
                count++;
            }
        }
        if (padding > 0) {
            // Shifting 6 bits per '=' moves the partial group back into 24-bit position. With two
            // '=' the two sextets yield one byte; with one '=' the three sextets yield two.
            int shifted = bits << (padding * 6);
            buffer[outLength++] = (byte) (shifted >> 16);
            if (padding == 1) {
                buffer[outLength++] = (byte) (shifted >> 8);
            }
        }
        byte[] result = new byte[outLength];
        System.arraycopy(buffer, 0, result, 0, outLength);
        return result;
    }

    public final static String encode(byte[] data, String charsetName) throws UnsupportedEncodingException {
        // This is four thirds of the input length, rounded down. The extra encodedLength/76 + 3
        // slots cover newlines and the rounded-up last group; for example, 10 bytes give 13 + 0 +
        // 3 = 16, exactly the 16 characters written.
        int encodedLength = (data.length << 2) / 3;
        byte[] output = new byte[encodedLength + (encodedLength / 76 + 3)];
        // end is the largest multiple of 3 not above the length, so the loop handles whole triples
        // and the switch handles the 1 or 2 leftover bytes.
        int end = data.length - (data.length % 3);
        int newlines = 0;
        int pos = 0;
        for (int i = 0; i < end; i += 3) {
            output[pos++] = ENCODE_TABLE[(data[i] & 255) >> 2];
            output[pos++] = ENCODE_TABLE[((data[i] & 3) << 4) | ((data[i + 1] & 255) >> 4)];
            output[pos++] = ENCODE_TABLE[((data[i + 1] & 15) << 2) | ((data[i + 2] & 255) >> 6)];
            output[pos++] = ENCODE_TABLE[data[i + 2] & 63];
            // line break after every 76 encoded characters
            if ((pos - newlines) % 76 == 0 && pos != 0) {
                // Subtracting newlines means only Base64 characters count toward each 76-character
                // line.
                output[pos++] = (byte) 10;
                newlines++;
            }
        }
        switch (data.length % 3) {
            case 1:
                output[pos++] = ENCODE_TABLE[(data[end] & 255) >> 2];
                output[pos++] = ENCODE_TABLE[(data[end] & 3) << 4];
                // 61 is '='. One leftover byte gives two symbols plus two '=', and two leftover
                // bytes give three symbols plus one '='.
                output[pos++] = (byte) 61;
                output[pos++] = (byte) 61;
                break;
            case 2:
                output[pos++] = ENCODE_TABLE[(data[end] & 255) >> 2];
                output[pos++] = ENCODE_TABLE[((data[end] & 3) << 4) | ((data[end + 1] & 255) >> 4)];
                output[pos++] = ENCODE_TABLE[(data[end + 1] & 15) << 2];
                output[pos++] = (byte) 61;
                break;
            default:
                break;
        }
        return new String(output, 0, pos, charsetName);
    }
}
