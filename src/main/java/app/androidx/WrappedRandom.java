/*
 * Presents a KotlinRandom as a java.util.Random: each overridden generator method delegates to
 * impl, so values come from impl rather than Random's own algorithm.
 */
package app.androidx;

import java.util.Random;

public final class WrappedRandom extends Random {
    @Deprecated
    public static final long serialVersionUID = 0L;
    @NotNull
    public final KotlinRandom impl;
    /**
     * Has no initializer, so the true recorded during super() survives the rest of the
     * constructor.
     */
    public boolean seedSet;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final KotlinRandom getImpl() {
        return this.impl;
    }

    @Override
    public int next(int bitCount) {
        // Random methods that build on next(bits) also draw from impl through this override.
        return this.impl.nextBits(bitCount);
    }

    @Override
    public boolean nextBoolean() {
        return this.impl.nextBoolean();
    }

    @Override
    public void nextBytes(@NotNull byte[] bytes) {
        this.impl.nextBytes(bytes);
    }

    @Override
    public double nextDouble() {
        return this.impl.nextDouble();
    }

    @Override
    public float nextFloat() {
        return this.impl.nextFloat();
    }

    @Override
    public int nextInt() {
        return this.impl.nextInt();
    }

    @Override
    public int nextInt(int until) {
        return this.impl.nextInt(until);
    }

    @Override
    public long nextLong() {
        return this.impl.nextLong();
    }

    // Random's constructor calls setSeed once; any later call is rejected.
    @Override
    public void setSeed(long seed) {
        // impl is still null during the constructor call, so this path touches only the flag and
        // never reseeds impl.
        if (this.seedSet) {
            throw new UnsupportedOperationException("Setting seed is not supported.");
        } else {
            this.seedSet = true;
        }
    }

    public WrappedRandom(@NotNull KotlinRandom impl) {
        super();
        this.impl = impl;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
