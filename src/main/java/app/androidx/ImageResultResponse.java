/*
 * Immutable holder for a JSON response with four string fields, which Gson maps by the keys code,
 * data, msg and updateTime. The constructor and copy reject null arguments with Kotlin's
 * checkNotNullParameter. The componentN accessors and copy$default support positional
 * destructuring and partial copying. equals, hashCode and toString all use the four fields in
 * declaration order.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageResultResponse {
    @SerializedName("code")
    @NotNull
    public final String code;

    @SerializedName("data")
    @NotNull
    public final String data;

    @SerializedName("msg")
    @NotNull
    public final String msg;

    @SerializedName("updateTime")
    @NotNull
    public final String updateTime;

    public ImageResultResponse(@NotNull String code, @NotNull String data, @NotNull String msg, @NotNull String updateTime) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(updateTime, "updateTime");
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.updateTime = updateTime;
    }

    /**
     * Each mask bit picks a field to keep from the existing instance instead of the passed
     * argument: bit 1 is code, 2 is data, 4 is msg and 8 is updateTime. For example, mask 5 (1|4)
     * keeps the original code and msg and uses the given data and updateTime.
     */
    public static /* synthetic */ ImageResultResponse copy$default(ImageResultResponse imageResultResponse, String code, String data, String msg, String updateTime, int mask, Object obj) {
        if ((mask & 1) != 0) code = imageResultResponse.code;

        if ((mask & 2) != 0) data = imageResultResponse.data;

        if ((mask & 4) != 0) msg = imageResultResponse.msg;

        if ((mask & 8) != 0) updateTime = imageResultResponse.updateTime;

        return imageResultResponse.copy(code, data, msg, updateTime);
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getData() {
        return this.data;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    @NotNull
    public final String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * The componentN methods return the fields in constructor order, so component1 is code and
     * component4 is updateTime.
     */
    @NotNull
    public final String component1() {
        return this.code;
    }

    @NotNull
    public final String component2() {
        return this.data;
    }

    @NotNull
    public final String component3() {
        return this.msg;
    }

    @NotNull
    public final String component4() {
        return this.updateTime;
    }

    @NotNull
    public final ImageResultResponse copy(@NotNull String code, @NotNull String data, @NotNull String msg, @NotNull String updateTime) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(updateTime, "updateTime");
        return new ImageResultResponse(code, data, msg, updateTime);
    }

    /**
     * Fields are compared one at a time, and the first mismatch returns false. A value of any
     * other class is never equal.
     */
    public boolean equals(@Nullable Object object) {
        if (this == object) return true;

        if (!(object instanceof ImageResultResponse)) {
            return false;
        }

        ImageResultResponse imageResultResponse = (ImageResultResponse) object;
        if (!Intrinsics.areEqual(this.code, imageResultResponse.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, imageResultResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, imageResultResponse.msg)) {
            return false;
        }
        return Intrinsics.areEqual(this.updateTime, imageResultResponse.updateTime);
    }

    /**
     * code's hash times 31 seeds the running value, which then passes through Strings.hash with
     * data and then msg, multiplier 31 each time. updateTime's hash is added last with no further
     * multiply. Any field added to equals must also be folded in here.
     */
    public int hashCode() {
        int codeHash = this.code.hashCode() * 31;
        int dataHash = Strings.hash(this.data, codeHash, 31);
        int msgHash = Strings.hash(this.msg, dataHash, 31);
        return this.updateTime.hashCode() + msgHash;
    }

    @NotNull
    public String toString() {
        // Produces the form ImageResultResponse(code=…, data=…, msg=…, updateTime=…). The last
        // value and the closing parenthesis are passed to Strings.finish.
        StringBuilder builder = Strings.builder("ImageResultResponse(code=");
        builder.append(this.code);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", msg=");
        builder.append(this.msg);
        builder.append(", updateTime=");
        return Strings.finish(builder, this.updateTime, ')');
    }
}
