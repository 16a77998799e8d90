/*
 * Holds a top and a left crop offset that Gson reads from the JSON keys crop_top and crop_left. It
 * has value equality, positional accessors and copy helpers.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropBean {

    @SerializedName("crop_top")
    public int top;

    @SerializedName("crop_left")
    public int left;

    public final int component1() {
        return this.top;
    }

    public final int component2() {
        return this.left;
    }

    @NotNull
    public final CropBean copy(int i, int i2) {
        return new CropBean(i, i2);
    }

    public static /* synthetic */ CropBean copy$default(CropBean cropBean, int i, int i2, int i3, Object obj) {
        // Each set mask bit keeps the current value: bit 1 for top, bit 2 for left. Example: mask
        // 1 with (9, 7) on top 2, left 3 gives top 2, left 7.
        return cropBean.copy((i3 & 1) != 0 ? cropBean.top : i, (i3 & 2) != 0 ? cropBean.left : i2);
    }

    public boolean equals(@Nullable Object Obj) {
        if (this == Obj) {
            return true;
        }
        if (!(Obj instanceof CropBean)) {
            return false;
        }
        CropBean cropBean = (CropBean) Obj;
        return this.top == cropBean.top && this.left == cropBean.left;
    }

    public int hashCode() {
        // Example: top 2, left 3 → 2 × 31 + 3 = 65. Equal beans give equal hashes.
        return (this.top * 31) + this.left;
    }

    @NotNull
    public String toString() {
        return "CropBean(top=" + this.top + ", left=" + this.left + ')';
    }

    public CropBean(int i, int i2) {
        this.top = i;
        this.left = i2;
    }

    public /* synthetic */ CropBean(int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Here a set bit means a default of 0. The no-arg constructor passes mask 3, so both
        // fields start at 0.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    public CropBean() {
        this(0, 0, 3, null);
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getTop() {
        return this.top;
    }

    public final void setLeft(int i) {
        this.left = i;
    }

    public final void setTop(int i) {
        this.top = i;
    }
}
