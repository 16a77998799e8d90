/*
 * Builds coroutine-style channels from a capacity and an overflow policy, choosing among
 * rendezvous, array, linked-list and conflated implementations. It also offers helpers that run a
 * callback on a receive result depending on whether that result is closed or failed. The
 * WithDefaults methods replace each argument whose bit is set in a mask and then call the plain
 * factory, so legacy and defaulted calls all end in createChannel.
 */
package app.androidx;

public final class ChannelFactoryKt  {
    @NotNull
    public static final <E> CoroutineChannel<E> createChannel(int capacity, @NotNull BufferOverflow onBufferOverflow, @Nullable2 BlockFunction<? super E, Unit> onUndeliveredElement) {
        // Any capacity other than -2 and -1 is taken literally. 0 with SUSPEND gives a rendezvous
        // channel, and 0 with any other policy gives an array channel of size 1. Integer.MAX_VALUE
        // gives an unbounded linked list, and any other value gives an array channel of that size,
        // e.g. 64 with DROP_LATEST gives ArrayChannel(64).
        if (capacity != -2 && capacity != -1)
            return (capacity == 0) ?
                    (onBufferOverflow == BufferOverflow.SUSPEND ? new RendezvousChannel<>(onUndeliveredElement) : new ArrayChannel<>(1, onBufferOverflow, onUndeliveredElement)) :
                    ((capacity == Integer.MAX_VALUE) ? new LinkedListChannel<>(onUndeliveredElement) :
                            // capacity 1 with DROP_OLDEST keeps only the latest element
                            ((capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) ? new ConflatedChannel<>(onUndeliveredElement) :
                                    new ArrayChannel<>(capacity, onBufferOverflow, onUndeliveredElement) // uses buffer
                            )
                    );

        // The default capacity is used only when suspending; with any other policy the buffer is
        // one slot, so ArrayChannel(1) holds just the kept element.
        if (capacity == -2)
            return new ArrayChannel<>(onBufferOverflow == BufferOverflow.SUSPEND ?
                    CoroutineChannel.Companion.getDefaultCapacity() : // use the default capacity for a buffered channel
                    1, onBufferOverflow, onUndeliveredElement);
        // ConflatedChannel
        if (!(onBufferOverflow == BufferOverflow.SUSPEND))
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        // Only capacity -1 gets this far, and only with SUSPEND, since any other policy threw just
        // above.
        return new ConflatedChannel<>(onUndeliveredElement);
    }

    @KotlinDeprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.4.0, binary compatibility with earlier versions")
    public static final CoroutineChannel createLegacyChannel(int capacity) {
        // Mask 6 sets bits 2 and 4, so the overflow policy becomes SUSPEND and the undelivered
        // callback becomes null, while the given capacity is kept.
        CoroutineChannel channel = createChannelWithDefaults(capacity, null, null, 6, null);
        return (CoroutineChannel) channel;
    }

    public static final <T> T getOrHandle(@NotNull Object $this$getOrHandle, @NotNull BlockFunction<? super Throwable, ? extends T> onFailure) {
        // A Closed result is swapped for whatever onFailure returns for its exception; any other
        // object is taken to be the value and is cast unchecked.
        if ($this$getOrHandle instanceof ReceiveResult.Closed) $this$getOrHandle = onFailure.invoke(ReceiveResult.exceptionOf($this$getOrHandle));
        return (T) $this$getOrHandle;
    }

    @NotNull
    public static final <T> Object callOnUndelivered(@NotNull Object $this$callOnUndelivered, @NotNull BlockFunction<? super Throwable, Unit> onUndeliveredFailure) {
        // The result object is returned unchanged, so these callOn helpers can be chained on one
        // receive result.
        if ($this$callOnUndelivered instanceof ReceiveResult.Failed) onUndeliveredFailure.invoke(ReceiveResult.exceptionOf($this$callOnUndelivered));
        return $this$callOnUndelivered;
    }

    @NotNull
    public static final <T> Object callOnClosed(@NotNull Object $this$callOnClosed, @NotNull BlockFunction<? super Throwable, Unit> onClosed) {
        if ($this$callOnClosed instanceof ReceiveResult.Closed) onClosed.invoke(ReceiveResult.exceptionOf($this$callOnClosed));
        return $this$callOnClosed;
    }

    @NotNull
    public static final <T> Object callOnValue(@NotNull Object $this$callOnValue, @NotNull BlockFunction<? super T, Unit> onValue) {
        if (!($this$callOnValue instanceof ReceiveResult.Closed)) onValue.invoke((T) $this$callOnValue);
        return $this$callOnValue;
    }

    // fills in the default for the argument whose bit is set in the mask
    public static CoroutineChannel createLegacyChannelWithDefaults(int capacity, int mask, Object marker) {
        if ((mask & 1) != 0) capacity = 0;
        return ChannelFactoryKt.createLegacyChannel(capacity);
    }

    // fills in the defaults for the arguments whose bits are set in the mask
    public static CoroutineChannel createChannelWithDefaults(int capacity, BufferOverflow onBufferOverflow, BlockFunction blockFunction, int mask, Object marker) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            blockFunction = null;
        }
        return ChannelFactoryKt.createChannel(capacity, onBufferOverflow, blockFunction);
    }
}
