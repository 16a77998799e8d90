/*
 * Each call builds its own Cipher from the transformation and a key made by secretKey, so no
 * cipher state is shared between calls. encrypt turns UTF-8 text into Base64 without line breaks.
 * The two public decrypt forms differ only in the Base64 alphabet they accept before the shared
 * byte-level decrypt.
 */
package app.androidx;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES (ECB, PKCS5 padding) with a text key, the ciphertext carried as Base64: the tracing server's exchange. */
public final class CryptoUtils {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private CryptoUtils() {
    }

    public static String encrypt(String key, String data) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        // PKCS5 pads to whole 8-byte blocks. 5 bytes of text become 8 bytes, or 12 Base64
        // characters; exactly 8 bytes gain a full pad block, giving 16 bytes or 24 characters.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when data is not standard Base64. */
    public static String decrypt(String key, String data) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        return decrypt(key, Base64.decode(data, Base64.DEFAULT));
    }

    /** The same for a ciphertext in URL-safe Base64. */
    public static String decryptAlt(String key, String data) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        return decrypt(key, Base64.decode(data, Base64.URL_SAFE));
    }

    private static String decrypt(String key, byte[] data) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // A wrong key or a damaged ciphertext usually fails the padding check with
        // BadPaddingException instead of returning text.
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static SecretKey secretKey(String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException {
        // DESKeySpec takes the first 8 bytes of the key's UTF-8 form and throws
        // InvalidKeyException for fewer. Longer keys are cut, so keys that share their first 8
        // bytes act the same.
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
    }
}
