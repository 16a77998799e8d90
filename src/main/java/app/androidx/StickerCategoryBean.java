/*
 * Immutable sticker category bound by Gson: five string fields read from the JSON keys named in
 * each @SerializedName, plus a nullable StickerListBean under "list". The public constructor and
 * copy reject null for the five strings through Intrinsics.checkNotNullParameter, while listBean
 * may be null. The mask-taking constructor and copy$default follow Kotlin's default-argument
 * encoding, one bit per parameter in declaration order. equals, hashCode and toString all walk the
 * six fields in that same order, so beans that are equal also hash alike.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.Nullable;
import com.google.gson.annotations.SerializedName;

public final class StickerCategoryBean {
    @SerializedName("sticker_category_id")
    @NotNull
    public final String stickerCategoryId;
    @SerializedName("sticker_category_name")
    @NotNull
    public final String stickerCategoryName;
    @SerializedName("shape")
    @NotNull
    public final String shape;
    /**
     * Filled from the JSON key cover_photo; getStickerCategoryRes and component4 both return it.
     */
    @SerializedName("cover_photo")
    @NotNull
    public final String stickerCategoryRes;
    /**
     * Kept as text rather than a number, so equals compares it as a string and "01" and "1" count
     * as different.
     */
    @SerializedName("sort")
    @NotNull
    public final String sort;
    /**
     * The only nullable field; hashCode counts a null here as 0 and toString prints it as null.
     */
    @SerializedName("list")
    @Nullable
    public final StickerListBean listBean;

    /**
     * @param stickerCategoryId    贴纸分类id
     * @param stickerCategoryName  贴纸分类名称
     * @param shape        形状
     * @param stickerCategoryRes 贴纸分类封面
     * @param sort         排序
     */
    public StickerCategoryBean(@NotNull String stickerCategoryId, @NotNull String stickerCategoryName, @NotNull String shape, @NotNull String stickerCategoryRes, @NotNull String sort, @Nullable StickerListBean listBean) {
        // Each check throws, naming the parameter, before any field is assigned, so a bean is
        // never built with a null in one of these five strings.
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerCategoryName, "stickerCategoryName");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(stickerCategoryRes, "stickerCategoryRes");
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.stickerCategoryId = stickerCategoryId;
        this.stickerCategoryName = stickerCategoryName;
        this.shape = shape;
        this.stickerCategoryRes = stickerCategoryRes;
        this.sort = sort;
        this.listBean = listBean;
    }

    // 掩码第 6 位置位时 listBean 取默认值 null
    public StickerCategoryBean(String stickerCategoryId, String stickerCategoryName, String shape, String stickerCategoryRes, String sort, StickerListBean listBean, int mask, DefaultConstructorMarker marker) {
        // Only bit 32 is read; other bits are ignored and the marker is unused, so the five
        // strings pass through unchanged and are still null-checked, e.g. mask 32 with a non-null
        // listBean still yields listBean null.
        this(stickerCategoryId, stickerCategoryName, shape, stickerCategoryRes, sort, (mask & 32) != 0 ? null : listBean);
    }


    /**
     * @return 贴纸列表
     */
    @Nullable
    public final StickerListBean getListBean() {
        return listBean;
    }

    /**
     * @return 形状
     */
    @NotNull
    public final String getShape() {
        return shape;
    }

    /**
     * @return 排序
     */
    @NotNull
    public final String getSort() {
        return sort;
    }

    /**
     * @return 贴纸分类id
     */
    @NotNull
    public final String getStickerCategoryId() {
        return stickerCategoryId;
    }

    /**
     * @return 贴纸分类名称
     */
    @NotNull
    public final String getStickerCategoryName() {
        return stickerCategoryName;
    }

    /**
     * @return 贴纸分类封面
     */
    @NotNull
    public final String getStickerCategoryRes() {
        return stickerCategoryRes;
    }

    /**
     * @param stickerCategoryId   贴纸分类id
     * @param stickerCategoryName 贴纸分类名称
     * @param shape       形状
     * @param stickerCategoryRes 贴纸分类封面
     * @param sort        排序
     * @return StickerCategoryBean
     */
    @NotNull
    public final StickerCategoryBean copy(@NotNull String stickerCategoryId, @NotNull String stickerCategoryName, @NotNull String shape, @NotNull String stickerCategoryRes, @NotNull String sort, @Nullable StickerListBean listBean) {
        // The receiver is left unchanged; the new bean holds the same listBean reference that was
        // passed in, and the constructor repeats these checks.
        Intrinsics.checkNotNullParameter(stickerCategoryId, "stickerCategoryId");
        Intrinsics.checkNotNullParameter(stickerCategoryName, "stickerCategoryName");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(stickerCategoryRes, "stickerCategoryRes");
        Intrinsics.checkNotNullParameter(sort, "sort");
        return new StickerCategoryBean(stickerCategoryId, stickerCategoryName, shape, stickerCategoryRes, sort, listBean);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerCategoryBean)) {
            return false;
        }
        StickerCategoryBean stickerCategoryBean = (StickerCategoryBean) other;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal, which is what lets two beans with null listBean match.
        if (!Intrinsics.areEqual(stickerCategoryId, stickerCategoryBean.stickerCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(stickerCategoryName, stickerCategoryBean.stickerCategoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(shape, stickerCategoryBean.shape)) {
            return false;
        }
        if (!Intrinsics.areEqual(stickerCategoryRes, stickerCategoryBean.stickerCategoryRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(sort, stickerCategoryBean.sort)) {
            return false;
        }
        if (!Intrinsics.areEqual(listBean, stickerCategoryBean.listBean)) {
            return false;
        }
        return true;
    }


    /**
     * 掩码中置位的参数改用 bean 当前的字段值，再调用 copy。
     */
    public static StickerCategoryBean copy$default(StickerCategoryBean bean, String stickerCategoryId, String stickerCategoryName, String shape, String stickerCategoryRes, String sort, StickerListBean listBean, int mask, Object unused) {
        // E.g. mask 33 (32 + 1) takes stickerCategoryId and listBean from bean and uses the other
        // four arguments as given; mask 63 yields a field-for-field duplicate.
        if ((mask & 1) != 0) {
            stickerCategoryId = bean.stickerCategoryId;
        }
        if ((mask & 2) != 0) {
            stickerCategoryName = bean.stickerCategoryName;
        }
        if ((mask & 4) != 0) {
            shape = bean.shape;
        }
        if ((mask & 8) != 0) {
            stickerCategoryRes = bean.stickerCategoryRes;
        }
        if ((mask & 16) != 0) {
            sort = bean.sort;
        }
        if ((mask & 32) != 0) {
            listBean = bean.listBean;
        }
        // copy still null-checks the five strings, so a clear bit paired with a null string
        // argument throws there.
        return bean.copy(stickerCategoryId, stickerCategoryName, shape, stickerCategoryRes, sort, listBean);
    }

    /**
     * @return 贴纸分类id
     */
    @NotNull
    public final String component1() {
        // componentN numbering follows constructor order, so destructuring yields the fields in
        // the order they are declared.
        return this.stickerCategoryId;
    }

    /**
     * @return 贴纸分类名称
     */
    @NotNull
    public final String component2() {
        return this.stickerCategoryName;
    }

    /**
     * @return 形状
     */
    @NotNull
    public final String component3() {
        return this.shape;
    }

    /**
     * @return 贴纸分类封面
     */
    @NotNull
    public final String component4() {
        return this.stickerCategoryRes;
    }

    /**
     * @return 排序
     */
    @NotNull
    public final String component5() {
        return this.sort;
    }


    /**
     * @return 贴纸列表
     */
    @Nullable
    public final StickerListBean component6() {
        return this.listBean;
    }

    @Override
    public int hashCode() {
        // Folds each later field in with multiplier 31 and wraps on overflow; e.g. all five
        // strings "a" (hash 97) and listBean null give 97, 3104, 96321, 2986048, 92567585, then
        // 2869595135, which wraps to -1425372161.
        int result = stickerCategoryId.hashCode();
        result = result * 31
            + stickerCategoryName.hashCode();
        result = result * 31
            + shape.hashCode();
        result = result * 31
            + stickerCategoryRes.hashCode();
        result = result * 31
            + sort.hashCode();
        // Substituting 0 for null keeps hashCode from dereferencing an absent listBean.
        result = result * 31
            + (listBean == null ? 0 : listBean.hashCode());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Output follows declaration order, e.g. StickerCategoryBean(stickerCategoryId=1,
        // stickerCategoryName=x, shape=y, stickerCategoryRes=z, sort=2, listBean=null), with a
        // null listBean appended as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("StickerCategoryBean(");
        builder.append("stickerCategoryId=");
        builder.append(this.stickerCategoryId);
        builder.append(", stickerCategoryName=");
        builder.append(this.stickerCategoryName);
        builder.append(", shape=");
        builder.append(this.shape);
        builder.append(", stickerCategoryRes=");
        builder.append(this.stickerCategoryRes);
        builder.append(", sort=");
        builder.append(this.sort);
        builder.append(", listBean=");
        builder.append(this.listBean);
        builder.append(")");
        return builder.toString();
    }
}
