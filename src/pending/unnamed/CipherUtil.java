/*
 * Symmetric encryption helpers built on javax.crypto, with the cipher, digest and charset names
 * held in decoded strings. decrypt expects Base64 data whose first 16 bytes are the IV, derives
 * its key as hex text of a digest over the secret and KEY_SALT through digestHex, and returns the
 * trimmed plaintext. encrypt zero-pads the data to the block size and uses the secret's encoded
 * bytes directly as key. Both methods log failures and return null.
 */
package unnamed;

import android.util.Base64;

import com.tornerel.ads.core.api.utils.LogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    public static final String CIPHER_ALGORITHM = StringDecoder2.decode("");
    public static final String KEY_SALT = StringDecoder2.decode("");

    public static String decrypt(String encData, String secret) throws Exception {
        String ret = null;
        try {
            byte[] byteMi = Base64.decode(encData, Base64.DEFAULT);
            byte[] byteMing = digestHex(secret, KEY_SALT);
            SecretKeySpec keySpec = new SecretKeySpec(byteMing, CIPHER_ALGORITHM);
            // Decoded input shorter than 16 bytes fails while the IV is built and ends in the
            // catch, so null is returned.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(byteMi, 0, 16);
            Cipher decrypt = Cipher.getInstance(CIPHER_ALGORITHM);//实例化负责加密/解密的Cipher工具类
            decrypt.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            // The ciphertext is everything after the 16-byte IV prefix.
            final byte[] decryptedData = decrypt.doFinal(byteMi, 16, byteMi.length - 16);
            // trim() drops leading and trailing characters up to U+0020, NUL included.
            ret = new String(decryptedData, StringDecoder2.decode("")).trim();
        } catch (Exception e) {
            LogUtil.e(StringDecoder2.decode(""), StringDecoder2.decode(""));
            e.printStackTrace();

        }
        return ret;
    }

    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xff stops negative bytes from sign-extending: -1 gives "ff", then
            // "FF", and 0x0F gives "f", padded to "0F".
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1) {
                plainText = "0" + plainText;
            }
            buffer.append(plainText.toUpperCase());
        }
        return buffer.toString();
    }

    public static byte[] encrypt(byte[] data, String secret, String secretIv) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            int blockSize = cipher.getBlockSize();
            int plaintextLength = data.length;
            if (plaintextLength % blockSize != 0) {
                // Rounds up to a whole block; with a block size of 16, 20 bytes become 32, and the
                // 12 added bytes stay zero. An exact multiple gets no padding.
                plaintextLength += (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(data, 0, plaintext, 0, data.length);
            SecretKeySpec keyspec = new SecretKeySpec(secret.getBytes(StringDecoder2.decode("")), StringDecoder2.decode(""));
            IvParameterSpec ivspec = new IvParameterSpec(secretIv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            return cipher.doFinal(plaintext);
        } catch (Exception | Error e) {
            LogUtil.e(null, StringDecoder2.decode("")+e);
            return null;
        }
    }

    public static byte[] digestHex(String s1, String s2) {
        byte[] result = null;
        try {
            final MessageDigest instance = MessageDigest.getInstance(StringDecoder2.decode(""));
            instance.update(s1.getBytes());
            instance.update(s2.getBytes());
            final byte[] mi = instance.digest();
            StringBuilder sb = new StringBuilder();
            // Turns the first 16 digest bytes into 32 lowercase hex characters, high nibble first,
            // so byte 0xA5 gives "a5"; >>> on the sign-extended int still leaves the high nibble
            // after & 0xf. The resulting key is 32 ASCII bytes.
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 2; j++) {
                    int c = (j == 0 ? mi[(i)] >>> 4 : mi[(i)]) & 0xf;
                    if (c <= 9){
                        sb.append((char) ('0' + c));
                    }
                    else{
                        sb.append((char) ('a' + (c - 10)));
                    }
                }
            }

            result = sb.toString().getBytes();
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
