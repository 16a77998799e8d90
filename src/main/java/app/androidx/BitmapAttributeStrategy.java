/*
 * Stores bitmaps in a LinkedEntryMap keyed by their exact width, height and config. Each put or
 * get turns those three values into a Key taken from KeyPool, so lookups refill pooled key objects
 * instead of allocating new ones. removeLast returns whatever that map yields as its last entry.
 * The describe helpers produce the log text used by logBitmap, logDimensions and Key.toString.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

public class BitmapAttributeStrategy implements AttributeStrategy {

    /**
     * Mutable lookup key: set() overwrites all three fields, so a pooled Key only matches after it
     * has been refilled with the wanted values.
     */
    @VisibleForTesting
    public static class Key implements Poolable {

        public final KeyPool pool;
        public Bitmap.Config config;
        public int height;
        public int width;

        public Key(KeyPool keyPool) {
            this.pool = keyPool;
        }

        public void set(int i, int i2, Bitmap.Config config) {
            this.width = i;
            this.height = i2;
            this.config = config;
        }

        @Override
        public void offer() {
            // Hands this key back to the pool that created it through recycle.
            this.pool.recycle(this);
        }

        @Override
        public boolean equals(Object obj) {
            // Equality needs all three fields to match; config is compared by reference, which is
            // enough for Bitmap.Config enum constants.
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            if (this.width != key.width || this.height != key.height || this.config != key.config) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: width 100, height 50 and a null config give (100*31+50)*31 = 97650, because
            // a null config adds 0.
            int i = ((this.width * 31) + this.height) * 31;
            Bitmap.Config config2 = this.config;
            return i + (config2 != null ? config2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return BitmapAttributeStrategy.describeDimensions(this.width, this.height, this.config);
        }
    }

    @VisibleForTesting
    public static class KeyPool extends ObjectPool<Key> {

        @Override
        public Key create() {
            return new Key(this);
        }

        /**
         * Refills a key from obtain(), so the same object can come back holding different values
         * on different calls.
         */
        public Key getKey(int i, int i2, Bitmap.Config config) {
            Key key = obtain();
            key.set(i, i2, config);
            return key;
        }
    }

    public final KeyPool keyPool = new KeyPool();
    public final LinkedEntryMap<Key, Bitmap> cache = new LinkedEntryMap<>();

    public static String describeBitmap(Bitmap bitmap) {
        return describeDimensions(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static String describeDimensions(int i, int i2, Bitmap.Config config) {
        // Builds the text from the pieces "[", width, "x", height and "], ", then appends the
        // config.
        return Strings.concatBuilder("[", i, "x", i2, "], ").append(config).toString();
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public String logDimensions(int i, int i2, Bitmap.Config config) {
        return describeDimensions(i, i2, config);
    }

    @Override
    public int getSizeInBytes(Bitmap bitmap) {
        return BitmapUtils.getByteSize(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Each bitmap is filed under its own width, height and config, so a later get must ask for
        // exactly that triple to find it.
        Key key = this.keyPool.getKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        this.cache.put(key, bitmap);
    }

    @Override
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        // This key equals any stored key with the same size and config, so the map lookup finds
        // bitmaps put under that triple.
        Key key = this.keyPool.getKey(i, i2, config);

        return this.cache.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return this.cache.removeLast();
    }

    @Override
    public String toString() {
        return Strings.startBuilder("AttributeStrategy:\n  ").append(this.cache).toString();
    }
}
