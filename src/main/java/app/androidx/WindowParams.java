/*
 * Holds an immutable set of dialog window settings: gravity, style name, two cancel flags,
 * animation resource and dim amount. A mask constructor substitutes defaults for chosen fields,
 * copy and copy$default build modified copies, and equals, hashCode and toString cover all six
 * fields. Each field has two getters that return the same value.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WindowParams {
    public final int gravity;
    @NotNull
    public final String styleName;
    public final boolean outSideCanceled;
    public final int animRes;
    public final boolean canceled;
    public final float dimAmount;

    public final int getAnimResource() {
        return this.animRes;
    }

    public final boolean isCanceledState() {
        return this.canceled;
    }

    public final float getDimAmountValue() {
        return this.dimAmount;
    }

    public final int getGravityValue() {
        return this.gravity;
    }

    public final boolean isOutSideCanceledState() {
        return this.outSideCanceled;
    }

    @NotNull
    public final String getStyleNameValue() {
        return this.styleName;
    }

    public WindowParams(int gravity, @NotNull String styleName, boolean outSideCanceled, int animRes, boolean canceled, float dimAmount) {
        // A null style name is rejected here, so every instance holds a non-null styleName that
        // hashCode can use without a check.
        Intrinsics.checkNotNullParameter(styleName, "styleName");
        this.gravity = gravity;
        this.styleName = styleName;
        this.outSideCanceled = outSideCanceled;
        this.animRes = animRes;
        this.canceled = canceled;
        this.dimAmount = dimAmount;
    }

    /**
     * Each set bit in mask replaces the matching argument with a default: 1 gravity 17, 2 style
     * "BaseDialogStyle", 4 outSideCanceled true, 8 animRes -1, 16 canceled true, 32 dimAmount 0.3;
     * for example mask 8 keeps every given value but sets animRes to -1.
     */
    public WindowParams(int gravity, String styleName, boolean outSideCanceled, int animRes, boolean canceled, float dimAmount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 17 : gravity,
                (mask & 2) != 0 ? "BaseDialogStyle" : styleName,
                (mask & 4) != 0 ? true : outSideCanceled,
                (mask & 8) != 0 ? -1 : animRes,
                (mask & 16) != 0 ? true : canceled,
                (mask & 32) != 0 ? 0.3F : dimAmount);
    }

    public WindowParams() {
        // Mask 63 sets all six bits, so every argument passed here is replaced and only the
        // defaults remain; the null style name never reaches the null check.
        this(0, (String)null, false, 0, false, 0.0F, 63, (DefaultConstructorMarker)null);
    }

    /**
     * Here a set bit keeps the value from params instead of the argument; for example mask 62 with
     * gravity 80 gives a copy whose gravity is 80 and whose other five fields come from params.
     */
    public static WindowParams copy$default(WindowParams params, int gravity, String styleName, boolean outSideCanceled, int animRes, boolean canceled, float dimAmount, int mask, Object obj) {
        if ((mask & 1) != 0) {
            gravity = params.gravity;
        }

        if ((mask & 2) != 0) {
            styleName = params.styleName;
        }

        if ((mask & 4) != 0) {
            outSideCanceled = params.outSideCanceled;
        }

        if ((mask & 8) != 0) {
            animRes = params.animRes;
        }

        if ((mask & 16) != 0) {
            canceled = params.canceled;
        }

        if ((mask & 32) != 0) {
            dimAmount = params.dimAmount;
        }

        // copy still checks the style name, so a null styleName with bit 2 clear fails there.
        return params.copy(gravity, styleName, outSideCanceled, animRes, canceled, dimAmount);
    }

    public final int getGravity() {
        return this.gravity;
    }

    @NotNull
    public final String getStyleName() {
        return this.styleName;
    }

    public final boolean isOutSideCanceled() {
        return this.outSideCanceled;
    }

    public final int getAnimRes() {
        return this.animRes;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowParams)) {
            return false;
        } else {
            WindowParams param = (WindowParams)other;
            if (this.gravity != param.gravity) {
                return false;
            } else if (!Intrinsics.areEqual(this.styleName, param.styleName)) {
                return false;
            } else if (this.outSideCanceled != param.outSideCanceled) {
                return false;
            } else if (this.animRes != param.animRes) {
                return false;
            } else if (this.canceled != param.canceled) {
                return false;
            } else {
                // Boxing compares the floats with Float.equals, which matches the floatToIntBits
                // value used in hashCode, so equal objects hash alike even for NaN.
                return Intrinsics.areEqual((Float) this.dimAmount, (Float) param.dimAmount);
            }
        }
    }

    public final float getDimAmount() {
        return this.dimAmount;
    }

    /**
     * Always builds a new instance; this one is left unchanged.
     */
    @NotNull
    public final WindowParams copy(int gravity, @NotNull String styleName, boolean outSideCanceled, int animRes, boolean canceled, float dimAmount) {
        Intrinsics.checkNotNullParameter(styleName, "styleName");
        WindowParams result = new WindowParams(gravity, styleName, outSideCanceled, animRes, canceled, dimAmount);
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 before each next field;
        // booleans count as 1 or 0 and the dim amount enters through its raw bits.
        int result = this.gravity;
        result = result * 31 + this.styleName.hashCode();
        result = result * 31 + (this.outSideCanceled ? 1 : 0);
        result = (result * 31 + this.animRes) * 31;
        result = (result + (this.canceled ? 1 : 0)) * 31;
        return result + Float.floatToIntBits(this.dimAmount);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WindowParams(gravity=");
        builder.append(this.gravity);
        builder.append(", styleName=");
        builder.append(this.styleName);
        builder.append(", outSideCanceled=");
        builder.append(this.outSideCanceled);
        builder.append(", animRes=");
        builder.append(this.animRes);
        builder.append(", canceled=");
        builder.append(this.canceled);
        builder.append(", dimAmount=");
        builder.append(this.dimAmount);
        builder.append(')');
        String result = builder.toString();
        return result;
    }
}
