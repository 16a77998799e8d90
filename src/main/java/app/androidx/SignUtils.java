package app.androidx;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Request signatures: an HMAC-SHA256 of the request with a key, or the MD5 of a signing text. */
public final class SignUtils {
    private SignUtils() {
    }

    /** HMAC-SHA256, in lower-case hex, of method, path, query and body, one per line. */
    public static String sign(String method, String urlPath, String query, String body, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String text = method + "\n" + urlPath + "\n" + query + "\n" + body;
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MD5, in lower-case hex, of the signing text. */
    public static String sign(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path part of a URL. */
    public static String urlPath(String url) {
        return Uri.parse(url).getPath();
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
