package app.androidx;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Pairs a key with a uiMode value. Equality, hashing and the digest all use both.
 */
public final class UiModeKey implements CacheKey {
    public final int uiMode;
    public final CacheKey key;

    public UiModeKey(int uiMode, CacheKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    /**
     * Returns a key made of the key obtained for the given {@link Context} and its night mode bits.
     *
     * @param context {@link Context} whose key and configuration are used.
     */
    @NonNull
    public static CacheKey ofContext(@NonNull Context context) {
        CacheKey key = ContextKeys.getKey(context);
        // Only the night bits are kept, so other uiMode changes, such as device type, do not
        // produce a new key.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(uiMode, key);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // The inner key is digested first, then uiMode as four big-endian bytes. Changing this
        // order changes every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeKey) {
            UiModeKey other = (UiModeKey) o;
            return uiMode == other.uiMode
                    && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(key, uiMode);
    }
}
