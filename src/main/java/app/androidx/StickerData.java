/*
 * Sticker record whose fields are mapped to JSON keys through Gson SerializedName annotations,
 * plus a separate selection flag. Six fields are final, while selected, shape and
 * stickerCategoryName can be changed after construction. sort and stickerPro are kept as nullable
 * strings and parsed on demand by getSortValue and isVipPro, which fall back to fixed values
 * instead of throwing. equals, hashCode, toString, the component methods and copy cover the eight
 * constructor values but not selected.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class StickerData {
    /**
     * Not annotated and not taken by the constructor or copy, so it starts false when built
     * through the constructor, is left out of equals, hashCode and toString, and copy resets it.
     */
    public boolean selected;
    @SerializedName("shape")
    public boolean shape;
    @NotNull
    @SerializedName("sticker_category_id")
    public final String stickerCategoryId;
    @NotNull
    @SerializedName("sticker_category_name")
    public String stickerCategoryName;
    @NotNull
    @SerializedName("sticker_id")
    public final String stickerId;
    @NotNull
    @SerializedName("sticker_image")
    public final String stickerImage;
    @NotNull
    @SerializedName("sticker_name")
    public final String stickerName;
    @Nullable
    @SerializedName("sticker_vip_pro")
    public final String stickerPro;
    @Nullable
    @SerializedName("sort")
    public final String sort;

    /**
     * Non-null arguments are checked through Intrinsics before any field is set, so a null one
     * throws and no object is created; stickerPro and sort may be null.
     */
    public StickerData(@NotNull String stickerCategoryId, @NotNull String stickerId, @NotNull String stickerName, @NotNull String stickerImage, @Nullable String stickerPro, @Nullable String sort, boolean isShape, @NotNull String stickerCategoryName) {
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(stickerName, "stickerName");
        Intrinsics.checkNotNullParameter(stickerImage, "stickerImage");
        Intrinsics.checkNotNullParameter(stickerCategoryName, "stickerCategoryName");
        this.stickerCategoryId = stickerCategoryId;
        this.stickerId = stickerId;
        this.stickerName = stickerName;
        this.stickerImage = stickerImage;
        this.stickerPro = stickerPro;
        this.sort = sort;
        this.shape = isShape;
        this.stickerCategoryName = stickerCategoryName;
    }

    @Nullable
    public final String getSort() {
        return this.sort;
    }

    /**
     * Parses sort as a long; a null sort, rejected by checkNotNull, or text that isn't a whole
     * number, such as "2.5", is caught and yields 1, so "10" gives 10 and null gives 1.
     */
    public final long getSortValue() {
        try {
            String sort = this.sort;
            Intrinsics.checkNotNull(sort);
            return Long.parseLong(sort);
        } catch (Exception e) {
            return 1L;
        }
    }

    @NotNull
    public final String getStickerCategoryId() {
        return this.stickerCategoryId;
    }

    @NotNull
    public final String getCategoryName() {
        return stickerCategoryName;
    }

    @NotNull
    public final String getStickerId() {
        return this.stickerId;
    }

    @NotNull
    public final String getStickerImage() {
        return this.stickerImage;
    }

    @NotNull
    public final String getStickerName() {
        return this.stickerName;
    }

    @Nullable
    public final String getStickerPro() {
        return this.stickerPro;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isVipPro() {
        boolean vipPro = false;
        try {
            String str = this.stickerPro;
            // "1" and "01" give true and "2" gives false; a null field skips parsing, and a
            // non-numeric value throws inside parseInt and is caught as false.
            if (str != null && 1 == Integer.parseInt(str)) {
                vipPro = true;
            }
            return vipPro;
        } catch (Exception e) {
            return false;
        }
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setShape(boolean shape) {
        this.shape = shape;
    }

    public final void setStickerCategoryName(@NotNull String name) {
        // Rejects null, keeping the field non-null as hashCode requires when it calls
        // stickerCategoryName.hashCode.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.stickerCategoryName = name;
    }

    /**
     * Each mask bit, from 1 for stickerCategoryId up to 128 for stickerCategoryName in constructor
     * order, keeps the existing value instead of the passed one; mask 16 keeps the old stickerPro
     * while all other values come from the arguments, and mask 255 returns an equal copy; handler
     * is never read.
     */
    public static StickerData copy$default(StickerData stickerData, String stickerCategoryId, String stickerId, String stickerName, String stickerImage, String stickerPro, String sort, boolean isShape, String stickerCategoryName, int mask, Object handler) {
        return stickerData.copy((mask & 1) != 0 ? stickerData.stickerCategoryId : stickerCategoryId, (mask & 2) != 0 ? stickerData.stickerId : stickerId, (mask & 4) != 0 ? stickerData.stickerName : stickerName, (mask & 8) != 0 ? stickerData.stickerImage : stickerImage, (mask & 16) != 0 ? stickerData.stickerPro : stickerPro, (mask & 32) != 0 ? stickerData.sort : sort, (mask & 64) != 0 ? stickerData.shape : isShape, (mask & 128) != 0 ? stickerData.stickerCategoryName : stickerCategoryName);
    }

    @NotNull
    public final String component1() {
        return this.stickerCategoryId;
    }

    @NotNull
    public final String component2() {
        return this.stickerId;
    }

    @NotNull
    public final String component3() {
        return this.stickerName;
    }

    @NotNull
    public final String component4() {
        return this.stickerImage;
    }

    @Nullable
    public final String component5() {
        return this.stickerPro;
    }

    @Nullable
    public final String component6() {
        return this.sort;
    }

    public final boolean component7() {
        return this.shape;
    }

    @NotNull
    public final String component8() {
        return this.stickerCategoryName;
    }

    @NotNull
    public final StickerData copy(@NotNull String stickerCategoryId, @NotNull String stickerId, @NotNull String stickerName, @NotNull String stickerImage, @Nullable String stickerProValue, @Nullable String sort, boolean isShape, @NotNull String stickerCategoryName) {
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(stickerName, "stickerName");
        Intrinsics.checkNotNullParameter(stickerImage, "stickerImage");
        Intrinsics.checkNotNullParameter(stickerCategoryName, "stickerCategoryName");
        return new StickerData(stickerCategoryId, stickerId, stickerName, stickerImage, stickerProValue, sort, isShape, stickerCategoryName);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerData)) {
            return false;
        }
        StickerData stickerData = (StickerData) obj;
        return Intrinsics.areEqual(this.stickerCategoryId, stickerData.stickerCategoryId) && Intrinsics.areEqual(this.stickerId, stickerData.stickerId) && Intrinsics.areEqual(this.stickerName, stickerData.stickerName) && Intrinsics.areEqual(this.stickerImage, stickerData.stickerImage) && Intrinsics.areEqual(this.stickerPro, stickerData.stickerPro) && Intrinsics.areEqual(this.sort, stickerData.sort) && this.shape == stickerData.shape && Intrinsics.areEqual(this.stickerCategoryName, stickerData.stickerCategoryName);
    }

    public final boolean getShape() {
        return this.shape;
    }

    public int hashCode() {
        // Combines the fields in constructor order with multiplier 31; a null stickerPro or sort
        // contributes 0, shape contributes 1 or 0, and stickerCategoryName is added last without a
        // further multiply.
        int l = Strings.hash(this.stickerImage, Strings.hash(this.stickerName, Strings.hash(this.stickerId, this.stickerCategoryId.hashCode() * 31, 31), 31), 31);
        String pro = this.stickerPro;
        int hashCode = (l + (pro == null ? 0 : pro.hashCode())) * 31;
        String sortValue = this.sort;
        int sortHash = (hashCode + (sortValue != null ? sortValue.hashCode() : 0)) * 31;
        int shapeHash = (sortHash + (this.shape ? 1 : 0)) * 31;
        return this.stickerCategoryName.hashCode() + shapeHash;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = Strings.builder("StickerData(stickerCategoryId=");
        builder.append(this.stickerCategoryId);
        builder.append(", stickerId=");
        builder.append(this.stickerId);
        builder.append(", stickerName=");
        builder.append(this.stickerName);
        builder.append(", stickerImage=");
        builder.append(this.stickerImage);
        builder.append(", stickerPro=");
        builder.append((Object) this.stickerPro);
        builder.append(", sort=");
        builder.append((Object) this.sort);
        builder.append(", isShape=");
        builder.append(this.shape);
        builder.append(", stickerCategoryName=");
        return Strings.finish(builder, this.stickerCategoryName, ')');
    }
}
