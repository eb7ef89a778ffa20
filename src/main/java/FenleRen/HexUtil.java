/*
 * Converts between hex strings and bytes and builds MD5 hex digests. md5 hashes the UTF-8 bytes of
 * a string and formats the digest through toHexString, returning null instead of throwing.
 */
package FenleRen;

import java.security.MessageDigest;

public final class HexUtil
{
  /**
   * Sixteen digit characters, indexed by a nibble value from 0 to 15.
   */
  private static char[] HEX_DIGITS = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };

  public static byte[] hexToBytes(String paramString)
  {
    // Only null and odd-length input are rejected here.
    if ((paramString == null) || (paramString.length() % 2 == 1))
      throw new IllegalArgumentException("hexBinary needs to be even-length: " + paramString);
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    byte[] arrayOfByte = new byte[i / 2];
    // Each pair is the high nibble times 16 plus the low nibble, e.g. "7f" gives 7*16+15 = 127,
    // and "ff" gives 255, which the byte cast stores as -1.
    for (int j = 0; j < i; j += 2)
      arrayOfByte[(j / 2)] = ((byte)((16 * Character.digit(arrayOfChar[j], 16)) + Character.digit(arrayOfChar[(j + 1)], 16)));
    return arrayOfByte;
  }

  public static String md5(String paramString)
  {
    String localObject = null;
    try
    {
      // Null or empty input skips hashing and returns null, and any exception, such as a missing
      // MD5 provider, also ends in null.
      if ((paramString != null) && (paramString.length() != 0))
      {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes("UTF-8"));
        byte[] arrayOfByte = localMessageDigest.digest();
        if (arrayOfByte == null)
          throw new NullPointerException("bytes is null");
        localObject = toHexString(arrayOfByte, arrayOfByte.length);
      }
    }
    catch (Exception localException)
    {
    }
    return localObject;
  }

  public static String toHexString(byte[] paramArrayOfByte, int paramInt)
  {
    if (paramArrayOfByte == null)
      throw new NullPointerException("bytes is null");
    if (paramInt > paramArrayOfByte.length)
      throw new IndexOutOfBoundsException();
    // Two characters per byte; only the first paramInt bytes are formatted, and a count larger
    // than the array throws.
    char[] arrayOfChar = new char[2 * paramInt];
    int i = 0;
    for (int j = 0; j < paramInt; j++)
    {
      int k = paramArrayOfByte[j];
      int m = i + 1;
      // k is sign-extended, but masking with 0xF0 and shifting by 4 still gives 0–15, e.g. byte -1
      // maps to indexes 15 and 15.
      arrayOfChar[i] = HEX_DIGITS[((k & 0xF0) >> 4)];
      i = m + 1;
      arrayOfChar[m] = HEX_DIGITS[(k & 0xF)];
    }
    return new String(arrayOfChar, 0, 2 * paramInt);
  }
}
