/*
 * Holds a single image URL, mapped by Gson to the JSON key imageUrl, with Kotlin data-class style
 * members: component1, copy, copy$default, and equality, hashing and a string form that all depend
 * on that one URL.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageItem {

    @SerializedName("imageUrl")
    @NotNull
    public final String imageUrl;

    /**
     * A null imageUrl passed here throws NullPointerException from Intrinsics.
     */
    public ImageItem(@NotNull String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageUrl = imageUrl;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    // Bit 0x1 of mask keeps the value of item.
    public static ImageItem copy$default(ImageItem item, String imageUrl, int mask, Object marker) {
        // Mask 1 keeps item's URL and mask 0 uses the imageUrl argument; marker is not read.
        return item.copy((mask & 1) != 0 ? item.imageUrl : imageUrl);
    }

    @NotNull
    public final String component1() {
        return this.imageUrl;
    }

    @NotNull
    public final ImageItem copy(@NotNull String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        return new ImageItem(imageUrl);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageItem)) {
            return false;
        } else {
            ImageItem item = (ImageItem)other;
            // Two items are equal exactly when their URLs are equal strings, and hashCode uses the
            // same string, so the two stay consistent.
            return Intrinsics.areEqual(this.imageUrl, item.imageUrl);
        }
    }

    @Override
    public int hashCode() {
        return this.imageUrl.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Produces text such as ImageItem(imageUrl=a.png).
        StringBuilder builder = new StringBuilder("ImageItem(imageUrl=");
        builder.append(this.imageUrl);
        builder.append(')');
        return builder.toString();
    }
}
