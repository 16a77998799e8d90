/*
 * Error for operations not yet implemented, with a constructor that falls back to a fixed default
 * message.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** 使用此异常来标记尚未实现的操作 */
public final class NotImplementedError extends Error {
    /**
     * Creates an [NotImplementedError] with the specified [message].
     */
    public NotImplementedError(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    // 默认参数构造函数：mask 第 0 位为 1 时使用默认消息
    public NotImplementedError(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "An operation is not implemented." : message);
    }

    public NotImplementedError() {
        // Mask 1 sets bit 0, so the null message is replaced by the default text before the
        // non-null check runs.
        this(null, 1, null);
    }
}
