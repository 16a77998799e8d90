/*
 * Glide calls buildLoadData for a cache key and a fetcher. When run, the fetcher reads the whole
 * file into a ByteBuffer for the decoders.
 */
package app.androidx

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer

/**
 * Glide loader that reads the bytes of an ImageSource's file.
 */
class ImageSourceLoader : ModelLoader<ImageSource, ByteBuffer> {

    /**
     * The key joins path and last-modified time, e.g. "/x/p.png" modified at 42 gives
     * "/x/p.png42", so a rewritten file misses the old cache entry.
     */
    override fun buildLoadData(model: ImageSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<ByteBuffer> =
        ModelLoader.LoadData(ObjectKey(model.file.absolutePath + model.file.lastModified()), Fetcher(model))

    override fun handles(model: ImageSource): Boolean = true

    private class Fetcher(private val model: ImageSource) : DataFetcher<ByteBuffer> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
            try {
                // A missing or unreadable file reaches onLoadFailed instead of throwing out of the
                // fetcher.
                callback.onDataReady(ByteBuffer.wrap(model.file.readBytes()))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        /**
         * Nothing to release or interrupt, since the read is one blocking call that keeps no open
         * stream.
         */
        override fun cleanup() = Unit

        override fun cancel() = Unit

        override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
