/*
 * A lazy value computed once by the initializer, using double-checked locking on lock, which is
 * the instance itself when no lock is given. _value holds the UninitializedValue.INSTANCE sentinel
 * until set. It is volatile so the unlocked fast path sees a finished write. After the first run
 * the initializer reference is dropped.
 */
package app.androidx;

import java.io.Serializable;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    @Nullable2
    public volatile Object _value;
    @Nullable2
    public Function0<? extends T> initializer;
    @NotNull
    public final Object lock;

    public SynchronizedLazyImpl(@NotNull Function0<? extends T> initializer, @Nullable2 Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    /**
     * Mask bit 2 means no lock was supplied, so null is passed and the instance locks on itself.
     */
    public /* synthetic */ SynchronizedLazyImpl(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    private final Object toInitializedLazy() {
        return new InitializedLazyImpl<>(getValue());
    }

    public T getValue() {
        Object value = this._value;
        // A stored null is a real result, because only the sentinel means not yet computed.
        if (value != UninitializedValue.INSTANCE) return (T) value;

        synchronized (lock) {
            // The value is read again under the lock because another thread may have initialized
            // it between the first check and lock entry. Without this re-read the initializer
            // could run twice.
            value = this._value;
            if (value == UninitializedValue.INSTANCE) {
                Function0<? extends T> function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                value = function0.invoke();
                this._value = value;
                this.initializer = null;
            }
        }

        return (T) value;
    }

    public boolean isInitialized() {
        return this._value != UninitializedValue.INSTANCE;
    }

    @NotNull
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
