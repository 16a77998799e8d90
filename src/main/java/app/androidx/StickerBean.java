/*
 * Immutable sticker record whose six string fields map to JSON keys through Gson annotations.
 * Every field takes part in value equality, hashing and the text form. New variants come from
 * copy, which rejects null arguments, or from copyDefault, which lets a bit mask choose per field
 * between an existing bean and new values.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class StickerBean {
    @SerializedName("type_id")
    @NotNull
    public final String typeId; // type_id
    @SerializedName("sticker_id")
    @NotNull
    public final String stickerId; // sticker_id
    @SerializedName("sticker_name")
    @NotNull
    public final String stickerName;
    @SerializedName("sticker_res")
    @NotNull
    public final String stickerRes;
    @SerializedName("sticker_pro")
    @NotNull
    public final String stickerPro;
    @SerializedName("sort")
    @NotNull
    public final String sort;


    /**
     * Stores the arguments as given without null checks; only copy enforces non-null values.
     */
    public StickerBean(String typeId, String stickerId, String stickerName, String stickerRes, String stickerPro, String sort) {
        this.typeId = typeId;
        this.stickerId = stickerId;
        this.stickerName = stickerName;
        this.stickerRes = stickerRes;
        this.stickerPro = stickerPro;
        this.sort = sort;

    }

    // Each bit of mask keeps the matching field of bean instead of the given value
    public static StickerBean copyDefault(StickerBean bean, String typeId, String stickerId, String stickerName, String stickerRes, String stickerPro, String sort, int mask, Object unused) {
        // Example: mask 5 sets bits 1 and 4, so the result keeps bean.typeId and bean.stickerName
        // and takes the other four from the arguments. The last parameter is never read. Because
        // copy checks every value, a null argument whose bit is clear makes the call throw.
        return bean.copy((mask & 1) != 0 ? bean.typeId : typeId, (mask & 2) != 0 ? bean.stickerId : stickerId, (mask & 4) != 0 ? bean.stickerName : stickerName, (mask & 8) != 0 ? bean.stickerRes : stickerRes, (mask & 16) != 0 ? bean.stickerPro : stickerPro, (mask & 32) != 0 ? bean.sort : sort);
    }

    public final String getSort() {
        return this.sort;
    }

    public final String getStickerId() {
        return this.stickerId;
    }

    public final String getStickerName() {
        return this.stickerName;
    }

    public final String getStickerPro() {
        return this.stickerPro;
    }

    public final String getStickerRes() {
        return this.stickerRes;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise fields are compared in declaration order
        // with a null-safe equals, and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof StickerBean)) {
                return false;
            }
            StickerBean other = (StickerBean) obj;
            if (!Intrinsics.areEqual(this.typeId, other.typeId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stickerId, other.stickerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stickerName, other.stickerName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stickerRes, other.stickerRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stickerPro, other.stickerPro)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sort, other.sort)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field hash, so swapping two field
        // values usually changes the result. It stays consistent with equals because both use the
        // same six fields.
        return (((((((((this.typeId.hashCode() * 31) + this.stickerId.hashCode()) * 31) + this.stickerName.hashCode()) * 31) + this.stickerRes.hashCode()) * 31) + this.stickerPro.hashCode()) * 31) + this.sort.hashCode();
    }

    /**
     * Each of these accessors returns the same field as the matching getter above without the
     * suffix.
     */
    public final String getStickerId2() {
        return this.stickerId;
    }

    public final String getStickerName2() {
        return this.stickerName;
    }

    public final String getStickerPro2() {
        return this.stickerPro;
    }

    public final String getStickerRes2() {
        return this.stickerRes;
    }

    public final String getSort2() {
        return this.sort;
    }

    public final String getTypeId2() {
        return this.typeId;
    }

    @NotNull
    public final StickerBean copy(@NotNull String stickerCategoryId, @NotNull String stickerId, @NotNull String stickerName, @NotNull String stickerRes, @NotNull String stickerPro, @NotNull String sort) {
        // Each check throws, naming the parameter, before any instance is built, so a null never
        // reaches the new bean through this path.
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(stickerName, "stickerName");
        Intrinsics.checkNotNullParameter(stickerRes, "stickerRes");
        Intrinsics.checkNotNullParameter(stickerPro, "stickerPro");
        Intrinsics.checkNotNullParameter(sort, "sort");
        return new StickerBean(stickerCategoryId, stickerId, stickerName, stickerRes, stickerPro, sort);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The typeId field is labelled stickerCategoryId, matching the first parameter name of
        // copy rather than the field name.
        sb.append("StickerBean(stickerCategoryId=");
        sb.append(this.typeId);
        sb.append(", stickerId=");
        sb.append(this.stickerId);
        sb.append(", stickerName=");
        sb.append(this.stickerName);
        sb.append(", stickerRes=");
        sb.append(this.stickerRes);
        sb.append(", stickerPro=");
        sb.append(this.stickerPro);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(')');
        return sb.toString();
    }
}
