/*
 * Lock contract with an optional owner token, where lock takes a Continuation and returns Object
 * in the compiled form of a suspending call. The nested MutexDefaults holds static bridges for
 * lock, tryLock and unlock. Each bridge rejects a non-null marker, nulls the owner when the mask
 * asks for it, then calls the same method on the given mutex.
 */
package app.androidx;

public interface Mutex {

    boolean isLocked();

    boolean tryLock(@Nullable Object owner);

    @Nullable
    Object lock(@Nullable Object owner, @NotNull Continuation<? super Unit> completion);

    void unlock(@Nullable Object owner);

    boolean holdsLock(@NotNull Object owner);

    @NotNull
    SuspendTransformer<Object, Mutex> getOnLock();


    /**
     * Default-argument bridges; bit 0 of the mask means the owner was omitted.
     */
    public final class MutexDefaults {

        public static Object lock(Mutex mutex, Object owner, Continuation completion, int mask, Object marker) {
            // A non-null marker signals a super call with default arguments, which these bridges
            // cannot serve, so they throw instead of delegating.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            } else {
                // Example: mask 3 still has bit 0 set, so the owner becomes null; mask 2 keeps the
                // caller's owner.
                if ((mask & 1) != 0) {
                    owner = null;
                }
                return mutex.lock(owner, completion);
            }
        }

        public static boolean tryLock(Mutex mutex, Object owner, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            } else {
                if ((mask & 1) != 0) {
                    owner = null;
                }
                return mutex.tryLock(owner);
            }
        }

        public static void unlock(Mutex mutex, Object owner, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            } else {
                if ((mask & 1) != 0) {
                    owner = null;
                }
                mutex.unlock(owner);
            }
        }
    }

}
