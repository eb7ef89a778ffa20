/*
 * Encrypts a string with AES in CBC mode under a key derived from the MD5 hex digest of a
 * passphrase. The ciphertext is then Base64-encoded and URL-encoded so it can be placed in a query
 * string.
 */
package FenleRen;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUrlEncoder {
    private static final char[] HEX_DIGITS;

    static {
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    /**
     * Derives an AES key from the second half of the MD5 hex digest of {@code key},
     * encrypts {@code content} and returns the Base64 result URL-encoded.
     */
    public final static String encrypt(String key, String content) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] digest;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(key.getBytes());
            digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder(digest.length << 1);
            for (byte b : digest) {
                // Writes the upper nibble, then the lower one, so the 16-byte digest becomes 32
                // uppercase hex characters.
                stringBuilder.append(HEX_DIGITS[(b & 240) >>> 4]);
                stringBuilder.append(HEX_DIGITS[b & 15]);
            }
            key = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Keeps the last half of the hex string, which is 16 characters, giving 16 key bytes for
        // AES-128. If MD5 is unavailable, the raw key is halved instead, and Cipher.init rejects
        // it with InvalidKeyException unless its byte length suits AES.
        key = key.substring(key.length() / 2);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE, and the IV is a fixed 16-byte string, so equal content
        // under an equal key always gives equal output.
        cipher.init(1, secretKeySpec, new IvParameterSpec("2011121211143000".getBytes()));
        digest = cipher.doFinal(content.getBytes());
        // Base64Chars can emit '+', '/' and '=', which URLEncoder turns into %2B, %2F and %3D.
        return URLEncoder.encode(new String(Base64Chars.encodeChars(digest)), "utf-8");
    }
}
