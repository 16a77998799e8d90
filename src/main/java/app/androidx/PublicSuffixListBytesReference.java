/*
 * Exposes the publicSuffixListBytes property of one PublicSuffixDatabase instance through the
 * PropertyReferenceBase get and set contract. Both calls cast the stored receiver to
 * PublicSuffixDatabase, and set also casts its value to byte[], so passing any other type throws
 * ClassCastException.
 */
package app.androidx;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public final class PublicSuffixListBytesReference extends PropertyReferenceBase {

    @Override
    @Nullable
    public Object get() {
        return PublicSuffixDatabase.b((PublicSuffixDatabase) this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        PublicSuffixDatabase.c((PublicSuffixDatabase) this.receiver, (byte[]) value);
    }

    public PublicSuffixListBytesReference(PublicSuffixDatabase database) {
        super(database, PublicSuffixDatabase.class, "publicSuffixListBytes", "getPublicSuffixListBytes()[B", 0);
    }
}
