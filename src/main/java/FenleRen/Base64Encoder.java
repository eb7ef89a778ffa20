/*
 * Encodes bytes as standard Base64 text with the +/ alphabet but without the trailing '=' padding.
 * Each full 3-byte group becomes four characters, and a trailing one or two bytes become two or
 * three characters.
 */
package FenleRen;

public final class Base64Encoder
{
	  /**
	   * Single-element array, and encode reads element 0 as the 64-character table.
	   */
	  private static String[] alphabet = { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/" };

	  // Base64 without '=' padding
	  public static String encode(byte[] paramArrayOfByte)
	  {
	    int i = 0;
	    int j = paramArrayOfByte.length;
	    int k = 0;
	    int n = 0;
	    String str = alphabet[i];
	    char[] arrayOfChar = str.toCharArray();
	    StringBuffer localStringBuffer = new StringBuffer(3 * paramArrayOfByte.length / 2);
	    int m = j - 3;
	    while (k <= m)
	    {
	      // Packs three bytes into 24 bits; masking with 0xFF stops negative bytes from
	      // sign-extending into the higher bits.
	      n = (0xFF & paramArrayOfByte[k]) << 16 | (0xFF & paramArrayOfByte[(k + 1)]) << 8 | 0xFF & paramArrayOfByte[(k + 2)];
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 18)]);
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 12)]);
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 6)]);
	      localStringBuffer.append(arrayOfChar[(n & 0x3F)]);
	      k += 3;
	    }
	    // With two bytes left, 16 bits padded with zeros give three characters, e.g. {0x4D, 0x61}
	    // yields "TWE".
	    if (k == j - 2)
	    {
	      n = (0xFF & paramArrayOfByte[k]) << 16 | (0xFF & paramArrayOfByte[(k + 1)]) << 8;
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 18)]);
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 12)]);
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 6)]);
	    }
	    else if (k == j - 1)
	    {
	      // With one byte left, two characters are produced, e.g. 0x4D yields "TQ".
	      n = (0xFF & paramArrayOfByte[k]) << 16;
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 18)]);
	      localStringBuffer.append(arrayOfChar[(0x3F & n >> 12)]);
	    }
	    return localStringBuffer.toString();
	  }
}
