/*
 * Immutable holder for a job result's code, data, msg and updateTime strings, each bound by Gson
 * to the JSON key of the same name. It follows Kotlin data-class conventions: copy and
 * copy$default build modified instances, componentN supports destructuring, and equals, hashCode
 * and toString all cover the four fields in declaration order.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobResultResponse {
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

    public JobResultResponse(@NotNull String code, @NotNull String data, @NotNull String msg, @NotNull String updateTime) {
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.updateTime = updateTime;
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


    @NotNull
    public final JobResultResponse copy(@NotNull String code, @NotNull String data, @NotNull String msg, @NotNull String updateTime) {
        return new JobResultResponse(code, data, msg, updateTime);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobResultResponse)) {
            return false;
        }
        JobResultResponse response = (JobResultResponse) other;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal rather than throwing.
        if (!Intrinsics.areEqual(code, response.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, response.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(msg, response.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateTime, response.updateTime)) {
            return false;
        }
        return true;
    }


    /**
     * 掩码中置位的参数改用 response 当前的字段值，再调用 copy。
     */
    public static JobResultResponse copy$default(JobResultResponse response, String code, String data, String msg, String updateTime, int mask, Object unused) {
        // Bits 1, 2, 4 and 8 stand for code, data, msg and updateTime; e.g. mask 5 takes code and
        // msg from response and keeps the passed data and updateTime.
        if ((mask & 1) != 0) {
            code = response.code;
        }
        if ((mask & 2) != 0) {
            data = response.data;
        }
        if ((mask & 4) != 0) {
            msg = response.msg;
        }
        if ((mask & 8) != 0) {
            updateTime = response.updateTime;
        }
        return response.copy(code, data, msg, updateTime);
    }


    /**
     * component1 to component4 return the fields in constructor order, which is the order Kotlin
     * destructuring uses.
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

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31 and wraps silently on overflow; hashCode is
        // called on each field directly, so all four must be non-null here.
        return ((((this.code.hashCode() * 31 + this.data.hashCode()) * 31 + this.msg.hashCode()) * 31) + this.updateTime.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "JobResultResponse(code=" + this.code + ", data=" + this.data + ", msg=" + this.msg + ", updateTime=" + this.updateTime + ')';
    }
}
