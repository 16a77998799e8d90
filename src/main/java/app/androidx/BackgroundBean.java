/*
 * Immutable record of one background entry as Gson maps it from JSON: six string fields under
 * their serialized names, with constructor null checks, positional and mask-driven copying, and
 * value-based equality. equals, hashCode and toString cover the same six fields, so two beans
 * built from identical strings compare equal and hash alike.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackgroundBean {
    /**
     * Stored as categoryId but read from and written to the JSON key "type_id", unlike the other
     * five fields, whose keys follow their names.
     */
    @NotNull
    @SerializedName("type_id")
    public final String categoryId;
    @NotNull
    @SerializedName("background_id")
    public final String backgroundId;
    @NotNull
    @SerializedName("background_name")
    public final String backgroundName;
    @NotNull
    @SerializedName("background_res")
    public final String backgroundRes;
    @NotNull
    @SerializedName("background_pro")
    public final String backgroundPro;
    @NotNull
    @SerializedName("sort")
    public final String sort;


    /**
     * Each argument is checked for null before any field is assigned, so a null throws and no
     * half-built bean is returned; note that the first parameter fills categoryId.
     */
    public BackgroundBean(@NotNull String backgroundCategoryId, @NotNull String backgroundId, @NotNull String backgroundName, @NotNull String backgroundRes, @NotNull String backgroundPro, @NotNull String sort) {
        super();
        Intrinsics.checkNotNullParameter(backgroundCategoryId, "backgroundCategoryId");
        Intrinsics.checkNotNullParameter(backgroundId, "backgroundId");
        Intrinsics.checkNotNullParameter(backgroundName, "backgroundName");
        Intrinsics.checkNotNullParameter(backgroundRes, "backgroundRes");
        Intrinsics.checkNotNullParameter(backgroundPro, "backgroundPro");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.categoryId = backgroundCategoryId;
        this.backgroundId = backgroundId;
        this.backgroundName = backgroundName;
        this.backgroundRes = backgroundRes;
        this.backgroundPro = backgroundPro;
        this.sort = sort;
    }

    /**
     * Plain accessors; the fields are public and final, so these return the same references as
     * direct field reads.
     */
    @NotNull
    public final String getCategoryId2() {
        return categoryId;
    }

    @NotNull
    public final String getBackgroundId2() {
        return backgroundId;
    }

    @NotNull
    public final String getBackgroundName2() {
        return backgroundName;
    }

    @NotNull
    public final String getBackgroundPro2() {
        return backgroundPro;
    }

    @NotNull
    public final String getBackgroundRes2() {
        return backgroundRes;
    }

    @NotNull
    public final String getSort2() {
        return sort;
    }


    /**
     * Default-argument helper for copy: each set bit in mask keeps the existing field instead of
     * the passed value, with bits 1, 2, 4, 8, 16 and 32 standing for the six fields in constructor
     * order. For example mask 33 (1 + 32) keeps categoryId and sort and takes the other four from
     * the arguments.
     */
    public static BackgroundBean copy$default(BackgroundBean backgroundBean, String categoryId, String backgroundId, String backgroundName, String backgroundRes, String backgroundPro, String sort, int mask, Object marker) {
        if ((mask & 1) != 0) {
            categoryId = backgroundBean.categoryId;
        }
        if ((mask & 2) != 0) {
            backgroundId = backgroundBean.backgroundId;
        }
        if ((mask & 4) != 0) {
            backgroundName = backgroundBean.backgroundName;
        }
        if ((mask & 8) != 0) {
            backgroundRes = backgroundBean.backgroundRes;
        }
        if ((mask & 16) != 0) {
            backgroundPro = backgroundBean.backgroundPro;
        }
        if ((mask & 32) != 0) {
            sort = backgroundBean.sort;
        }
        return backgroundBean.copy(categoryId, backgroundId, backgroundName, backgroundRes, backgroundPro, sort);
    }

    /**
     * Positional accessors numbered in constructor order, from categoryId as component1 to sort as
     * component6.
     */
    @NotNull
    public final String component1() {
        return this.categoryId;
    }

    @NotNull
    public final String component2() {
        return this.backgroundId;
    }

    @NotNull
    public final String component3() {
        return this.backgroundName;
    }

    @NotNull
    public final String component4() {
        return this.backgroundRes;
    }

    @NotNull
    public final String component5() {
        return this.backgroundPro;
    }

    @NotNull
    public final String component6() {
        return this.sort;
    }

    /**
     * Compares the six fields in constructor order with Intrinsics.areEqual and returns false at
     * the first mismatch; any object that is not a BackgroundBean, null included, is unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundBean)) {
            return false;
        }
        BackgroundBean backgroundBean = (BackgroundBean) obj;
        if (!Intrinsics.areEqual(this.categoryId, backgroundBean.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundId, backgroundBean.backgroundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundName, backgroundBean.backgroundName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundRes, backgroundBean.backgroundRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundPro, backgroundBean.backgroundPro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, backgroundBean.sort)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new bean rather than changing this one; the null checks run here and again in the
     * constructor.
     */
    @NotNull
    public final BackgroundBean copy(@NotNull String backgroundCategoryId, @NotNull String backgroundId, @NotNull String backgroundName, @NotNull String backgroundRes, @NotNull String backgroundPro, @NotNull String sort) {
        Intrinsics.checkNotNullParameter(backgroundCategoryId, "backgroundCategoryId");
        Intrinsics.checkNotNullParameter(backgroundId, "backgroundId");
        Intrinsics.checkNotNullParameter(backgroundName, "backgroundName");
        Intrinsics.checkNotNullParameter(backgroundRes, "backgroundRes");
        Intrinsics.checkNotNullParameter(backgroundPro, "backgroundPro");
        Intrinsics.checkNotNullParameter(sort, "sort");
        return new BackgroundBean(backgroundCategoryId, backgroundId, backgroundName, backgroundRes, backgroundPro, sort);
    }

    /**
     * Folds the six fields through Strings.hash, starting from categoryId and ending with sort, so
     * it uses exactly the fields equals compares and equal beans hash alike.
     */
    @Override
    public int hashCode() {
        return this.sort.hashCode() + Strings.hash(this.backgroundPro, Strings.hash(this.backgroundRes, Strings.hash(this.backgroundName, Strings.hash(this.backgroundId, this.categoryId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    @NotNull
    public String toString() {
        // The label says backgroundCategoryId, the constructor parameter name, while the value
        // comes from the categoryId field.
        StringBuilder builder = Strings.builder("BackgroundBean(backgroundCategoryId=");
        builder.append(this.categoryId);
        builder.append(", backgroundId=");
        builder.append(this.backgroundId);
        builder.append(", backgroundName=");
        builder.append(this.backgroundName);
        builder.append(", backgroundRes=");
        builder.append(this.backgroundRes);
        builder.append(", backgroundPro=");
        builder.append(this.backgroundPro);
        builder.append(", sort=");
        return Strings.finish(builder, this.sort, ')');
    }
}
