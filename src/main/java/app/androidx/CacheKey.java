package app.androidx;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying data and generating keys for it.
 */
public interface CacheKey {
    /**
     * This is the shared charset for turning identifying strings into digest bytes. Equal keys
     * need identical bytes, which a platform default charset would not guarantee.
     */
    String UTF8_NAME = "UTF-8";
    Charset UTF8_CHARSET = Charset.forName(UTF8_NAME);

    /**
     * Compares this key with other<code>Object</code>s for equality.
     *
     * @param o the <code>Object</code> to be compared for equality with this key
     * @return <code>true</code> if the specified <code>Object</code> is equal to this <code>CacheKey</code>.
     * Equal keys must have the same hashcode.
     * @see java.lang.Object#hashCode()
     */
    @Override
    public boolean equals(Object o);

    /**
     * Returns the hashcode of this key.
     * <p>
     * Equal keys must have the same hashcode
     *
     * @return the hashcode of this key.
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode();

    /**
     * Adds the bytes that uniquely identify this key.
     *
     * @param messageDigest A digest to which the identifying bytes can be added.
     */
    void updateDigest(@NonNull MessageDigest messageDigest);
}
