package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * XORs data with a repeating key and Base64-encodes the result, and the reverse
 */

public final class XorCodec {

    /**
     * Flag 2 must match the one in encode. XOR with the same key undoes itself, so
     * decode(encode(s, k), k) returns s.
     */
    public String decode(String data, String key) {
        String ret;
        try {
            byte[] byteData = Base64.decode(data, 2);
            xorWithKey(byteData, key);
            ret = new String(byteData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] byteData = Base64.decode(data, 2);
            xorWithKey(byteData, key);
            ret = new String(byteData);
        }
        return ret;
    }

    public String encode(String data, String key) {
        String ret;
        try {
            byte[] byteData = data.getBytes("UTF-8");
            xorWithKey(byteData, key);
            byteData = Base64.encode(byteData, 2);
            ret = new String(byteData);
        } catch (UnsupportedEncodingException e) {
            byte[] byteData = data.getBytes();
            xorWithKey(byteData, key);
            byteData = Base64.encode(byteData, 2);
            ret = new String(byteData);
        }
        return ret;
    }

    /**
     * key is not used. The estimate counts UTF-8 bytes, rounded up to whole Base64 groups.
     * Example: 49150 bytes gives 65536, which is true, while 49149 gives 65532, which is false.
     */
    public boolean isOversized(String data, String key) {
        if (data == null) {
            return false;
        }

        // base64: dst[0:n]=bytes.ToBase64(src[0:n]), n = 4 * ⎡n/3⎤
        long byteLen = data.getBytes(Charset.forName("UTF-8")).length;
        return (byteLen + 2) / 3 * 4 >= 65535;
    }

    /**
     * The array is changed in place, and the same array is returned. The key repeats: with key
     * "ab" and five bytes, the XOR uses a,b,a,b,a. Each char is cast to its low byte. A non-empty
     * byte array with an empty key throws at charAt.
     */
    public static byte[] xorWithKey(byte[] bytes, String key) {
        int keyLen = key.length();
        for (int i = 0, j = 0, dataLen = bytes.length; i < dataLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key.charAt(j));
        }
        return bytes;
    }
}
