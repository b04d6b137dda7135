/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding. The key and IV come
 * from the shared static keyAndIv pair, held as strings. Both methods turn those strings into
 * UTF-8 bytes for the key spec and the IV spec, so keyAndIv must be set before either method is
 * called. Until it is set, or whenever the cipher throws, both methods return null, and only a
 * thrown exception is logged.
 */
package app.vpn.tasks2;

import android.util.Pair;

import java.nio.charset.Charset;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger2;

public class AesCipher {
    public static final Logger2 logger = new Logger2("Ntv");
    /** first is the AES key, second the IV */
    public static Pair<String, String> keyAndIv;
    public static final Random random = new Random();
    public static final Charset utf8 = Charset.forName("UTF-8");

    /**
     * Null is returned both when keyAndIv is unset and when decryption throws, for example on bad
     * padding from a wrong key, so callers cannot tell these cases apart.
     */
    public static String decrypt(byte[] data) {
        try {
            if (keyAndIv != null) {
                Charset charset = utf8;
                // The IV string must encode to exactly 16 UTF-8 bytes and the key string to 16, 24
                // or 32, or cipher.init throws and the catch turns the call into null.
                IvParameterSpec ivParameterSpec = new IvParameterSpec(keyAndIv.second.getBytes(charset));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyAndIv.first.getBytes(charset), "AES"), ivParameterSpec);
                byte[] decrypted = cipher.doFinal(data);
                return new String(decrypted, Charset.forName("UTF-8"));
            }
        }
        catch (Throwable throwable) {
            logger.logException(throwable);
        }
        return null;
    }

    /**
     * This mirrors decrypt, with the same key and the same fixed IV, so equal plaintexts always
     * encrypt to equal bytes.
     */
    public static byte[] encrypt(String text) {
        try {
            if (keyAndIv != null) {
                Charset charset = utf8;
                IvParameterSpec ivParameterSpec = new IvParameterSpec(keyAndIv.second.getBytes(charset));
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyAndIv.first.getBytes(charset), "AES"), ivParameterSpec);
                return cipher.doFinal(text.getBytes(charset));
            }
        }
        catch (Throwable throwable) {
            logger.logException(throwable);
        }
        return null;
    }
}
