/*
 * Holds one sticker category as read from JSON through Gson field mappings, with Kotlin data-class
 * members: component accessors, copy and its mask-driven default form, and value-based equals,
 * hashCode and toString. Besides the getters, two helpers parse the string fields sort and shape
 * as numbers with fallbacks. stickerList is the only field that can change after construction.
 */
package app.androidx;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class StickerCategoryData {
    @SerializedName("sticker_category_id")
    @NotNull
    public final String categoryId;
    @SerializedName("sticker_category_name")
    @NotNull
    public final String categoryName;
    @SerializedName("sticker_category_image")
    @NotNull
    public final String categoryImage;
    /**
     * Numeric text stored as a String; only isShapeOne interprets it.
     */
    @SerializedName("shape")
    @Nullable
    public final String shape;
    /**
     * Numeric text stored as a String; getSortLong parses it.
     */
    @SerializedName("sort")
    @Nullable
    public final String sort;
    /**
     * Non-final so setStickerList can replace it; it takes part in equals and hashCode.
     */
    @SerializedName("sticker_list")
    @Nullable
    public List<StickerData> stickerList;

    @NotNull
    public final String component1() {
        return this.categoryId;
    }

    @NotNull
    public final String component2() {
        return this.categoryName;
    }

    @NotNull
    public final String component3() {
        return this.categoryImage;
    }

    @Nullable
    public final String component4() {
        return this.shape;
    }

    @Nullable
    public final String component5() {
        return this.sort;
    }

    @Nullable
    public final List<StickerData> component6() {
        return this.stickerList;
    }

    /**
     * Only the three non-null arguments are checked; the list reference is passed on as is.
     */
    @NotNull
    public final StickerCategoryData copy(@NotNull String stickerCategoryId, @NotNull String stickerCategoryName, @NotNull String stickerCategoryImage, @Nullable String shape, @Nullable String sort, @Nullable List<StickerData> stickerList) {
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerCategoryName, "stickerCategoryName");
        Intrinsics.checkNotNullParameter(stickerCategoryImage, "stickerCategoryImage");
        return new StickerCategoryData(stickerCategoryId, stickerCategoryName, stickerCategoryImage, shape, sort, stickerList);
    }

    /**
     * Each set bit in mask keeps the field from the original instance instead of the argument:
     * bits 1, 2, 4, 8, 16 and 32 map to the six fields in order. For example, mask 24 (8 + 16)
     * keeps shape and sort and uses the passed values for the rest.
     */
    public static StickerCategoryData copy$default(StickerCategoryData stickerCategoryData, String stickerCategoryId, String stickerCategoryName, String stickerCategoryImage, String shape, String sort, List stickerList, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stickerCategoryId = stickerCategoryData.categoryId;
        }
        if ((mask & 2) != 0) {
            stickerCategoryName = stickerCategoryData.categoryName;
        }
        if ((mask & 4) != 0) {
            stickerCategoryImage = stickerCategoryData.categoryImage;
        }
        if ((mask & 8) != 0) {
            shape = stickerCategoryData.shape;
        }
        if ((mask & 16) != 0) {
            sort = stickerCategoryData.sort;
        }
        if ((mask & 32) != 0) {
            stickerList = stickerCategoryData.stickerList;
        }
        return stickerCategoryData.copy(stickerCategoryId, stickerCategoryName, stickerCategoryImage, shape, sort, stickerList);
    }

    @Override
    @NotNull
    public String toString() {
        // Labels use the constructor parameter names rather than the field names, e.g.
        // StickerCategoryData(stickerCategoryId=7, stickerCategoryName=..., ...).
        return Strings.builder("StickerCategoryData(stickerCategoryId=").append(this.categoryId).append(", stickerCategoryName=").append(this.categoryName)
                .append(", stickerCategoryImage=").append(this.categoryImage).append(", shape=").append(this.shape).append(", sort=")
                .append(this.sort).append(", stickerList=").append(this.stickerList).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The fields are folded in declaration order with multiplier 31. A null nullable field
        // adds 0, and the last term is added without a further multiply.
        int result = this.categoryId.hashCode() * 31;
        result = Strings.hash(this.categoryName, result, 31);
        result = Strings.hash(this.categoryImage, result, 31);
        result = (result + (this.shape == null ? 0 : this.shape.hashCode())) * 31;
        result = (result + (this.sort == null ? 0 : this.sort.hashCode())) * 31;
        return result + (this.stickerList != null ? this.stickerList.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares all six fields in declaration order; Intrinsics.areEqual handles null on either
        // side, so two null shapes count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerCategoryData)) {
            return false;
        }
        StickerCategoryData stickerCategoryData = (StickerCategoryData) obj;
        if (!Intrinsics.areEqual(this.categoryId, stickerCategoryData.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, stickerCategoryData.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryImage, stickerCategoryData.categoryImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shape, stickerCategoryData.shape)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, stickerCategoryData.sort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickerList, stickerCategoryData.stickerList)) {
            return false;
        }
        return true;
    }

    public StickerCategoryData(@NotNull String stickerCategoryId, @NotNull String stickerCategoryName, @NotNull String stickerCategoryImage, @Nullable String shape, @Nullable String sort, @Nullable List<StickerData> stickerList) {
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerCategoryName, "stickerCategoryName");
        Intrinsics.checkNotNullParameter(stickerCategoryImage, "stickerCategoryImage");
        this.categoryId = stickerCategoryId;
        this.categoryName = stickerCategoryName;
        this.categoryImage = stickerCategoryImage;
        this.shape = shape;
        this.sort = sort;
        this.stickerList = stickerList;
    }

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    @NotNull
    public final String getCategoryName() {
        return this.categoryName;
    }

    @NotNull
    public final String getCategoryImage() {
        return this.categoryImage;
    }

    @Nullable
    public final String getShape() {
        return this.shape;
    }

    @Nullable
    public final String getSort() {
        return this.sort;
    }

    // falls back to 1 when sort is missing or not a number
    public final long getSortLong() {
            // checkNotNull throws on a null sort and is caught together with
            // NumberFormatException: "12" gives 12, while null, "abc" or "1.5" give 1.
            try {
                String sort = this.sort;
                Intrinsics.checkNotNull(sort);
                return Long.parseLong(sort);
            }catch(Exception e){
                return 1L;
            }
        }
    /**
     * True only when shape parses as the integer 1: "1" and "01" give true, while null, "1.0" and
     * " 1" give false, the last two through the caught parse failure.
     */
    public final boolean isShapeOne(){

            try {

                if (this.shape != null && 1 == Integer.parseInt(this.shape)) {
                    return true;
                }
            } catch(Exception e){
                // shape is not a number
            }
        return false;
        }



    @Nullable
    public final List<StickerData> getStickerList() {
        return this.stickerList;
    }

    /**
     * Replacing the list changes hashCode, so an instance already stored in a hash-based
     * collection will no longer be found there.
     */
    public final void setStickerList(@Nullable List<StickerData> list) {
        this.stickerList = list;
    }
}
