/*
 * Works like the synchronized lazy, storing the sentinel until the initializer runs once, but
 * without locking or volatile. Concurrent first calls can each invoke the initializer and store
 * different values.
 */
package app.androidx;

import java.io.Serializable;

public final class UnsafeLazyImpl<T> implements Lazy<T>, Serializable {
    @Nullable2
    public Object _value;
    @Nullable2
    public Function0<? extends T> initializer;

    public UnsafeLazyImpl(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
    }

    private final Object toInitializedLazy() {
        return new InitializedLazyImpl<>(getValue());
    }

    @Override
    public T getValue() {
        if (_value == UninitializedValue.INSTANCE) {
            Function0<? extends T> function0 = this.initializer;
            Intrinsics.checkNotNull(function0);
            _value = function0.invoke();
            // Dropping the initializer releases it and whatever it captured. The sentinel check
            // keeps it from being needed again.
            initializer = null;
        }
        return (T) _value;
    }

    @Override
    public boolean isInitialized() {
        return _value != UninitializedValue.INSTANCE;
    }

    @NotNull
    @Override
    public String toString() {
        // toString checks isInitialized first, so printing never triggers the computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
