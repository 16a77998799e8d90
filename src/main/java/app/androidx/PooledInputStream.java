/*
 * Wraps another InputStream, forwarding reads, skips, marks and resets, and remembers the last
 * IOException thrown by a read or skip; wrapper instances are recycled through a shared queue.
 * Callers obtain a wrapper, read through it, then release it; release drops the wrapped stream
 * without closing it, so the caller closes the underlying stream itself.
 */
package app.androidx;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    /**
     * Every access in this class locks on the queue itself, since all threads obtaining or
     * releasing wrappers share it.
     */
    @GuardedBy("POOL")
    public final static Queue<PooledInputStream> pool = HashUtils.createQueue(0);
    public IOException exception;
    public InputStream wrapped;

    public static void clearPool() {
        synchronized (pool) {
            while (!pool.isEmpty()) {
                pool.remove();
            }
        }
    }

    @NonNull
    public static PooledInputStream obtain(@NonNull InputStream obj) {
        PooledInputStream obtain;
        synchronized (pool) {
            obtain = pool.poll();
        }
        if (obtain == null) {
            obtain = new PooledInputStream();
        }
        // setStream runs outside the lock because the polled instance now belongs to this caller
        // alone.
        obtain.setStream(obj);
        return obtain;
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Nullable
    public IOException getException() {
        // Holds only failures from read and skip; errors from available, close, mark or reset are
        // not stored.
        return this.exception;
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    public void setStream(@NonNull InputStream obj) {
        this.wrapped = obj;
    }

    @Override
    public void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    // Read failures are remembered so callers can inspect them later
    @Override
    public int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    public void release() {
        // State is cleared before the instance re-enters the queue, so the next obtain sees no
        // stale exception; using this wrapper after release fails because wrapped is null.
        this.exception = null;
        this.wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long j) throws IOException {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.wrapped.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
