/*
 * Implements bv with empty bodies: a, clear and delete do nothing and b returns null for every
 * key; Factory builds a new instance on each call.
 */
package app.androidx;

import app.androidx.bv;
import app.androidx.ks;

import java.io.File;

public class NoOpDiskCache implements bv {
    @Override
    public void a(ks key, bv.b writer) {
    }

    @Override
    public File b(ks key) {
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public void delete(ks key) {
    }

    public static final class Factory implements bv.a_2 {
        @Override
        public bv build() {
            return new NoOpDiskCache();
        }
    }
}
