/*
 * Immutable pair of a storage path and an etag, mapped by Gson from the oss_path and oss_etag JSON
 * keys. It provides value equality, hashing, copying and component accessors over both fields.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CloudData {
    @SerializedName(value = "oss_path")
    @NotNull
    public final String path;
    @SerializedName(value = "oss_etag")
    @NotNull
    public final String etag;

    /**
     * Both arguments are checked for null up front, so a null path or etag throws here instead of
     * failing later in hashCode or equals.
     */
    public CloudData(@NotNull String path, @NotNull String etag) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(etag, "etag");
        this.path = path;
        this.etag = etag;
    }

    // Calls copy() with the current values for the arguments flagged in the bit mask.
    public static CloudData copy$default(CloudData cloudData, String path, String etag, int i, Object obj) {
        // Bit 1 of the mask keeps the current path and bit 2 keeps the current etag. For example,
        // copy$default(c, "a", null, 2, null) gives a new instance with path "a" and c's etag, and
        // mask 3 gives an equal copy of c.
        if ((i & 1) != 0) {
            path = cloudData.path;
        }
        if ((i & 2) != 0) {
            etag = cloudData.etag;
        }
        return cloudData.copy(path, etag);
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getEtag() {
        return this.etag;
    }

    @NotNull
    public final String component1() {
        return this.path;
    }

    @NotNull
    public final String component2() {
        return this.etag;
    }

    @NotNull
    public final CloudData copy(@NotNull String path, @NotNull String etag) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(etag, "etag");
        return new CloudData(path, etag);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudData)) {
            return false;
        }
        CloudData cloudData = (CloudData) obj;
        if (!Intrinsics.areEqual(this.path, cloudData.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etag, cloudData.etag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as path * 31 + etag, so string hashes 1 and 2 give 33; instances
        // that are equal share both strings and therefore the hash.
        return (this.path.hashCode() * 31) + this.etag.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = Strings.builder("CloudData(path=");
        builder.append(this.path);
        builder.append(", etag=");
        return Strings.finish(builder, this.etag, ')');
    }
}
