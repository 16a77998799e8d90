package com.calrovan.editor.album.view

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.androidx.AlbumResult
import app.androidx.DimensionUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.calrovan.editor.application.AppApplication
import io.reactivex.Observable
import java.io.File
import java.util.UUID

/** Photos picked in the album, screenshots, and store images fetched to files. */
open class AlbumViewModel(application: Application) : AndroidViewModel(application) {

    /** Saves a screenshot of the calling screen, the backdrop of the cut-out screen. */
    fun getShotResult(bitmap: Bitmap): Observable<AlbumResult> = Observable.just(bitmap).map {
        val file = File(ALBUM_DIR.apply { mkdirs() }, "${UUID.randomUUID()}.png")
        ImageUtils.save(it, file, Bitmap.CompressFormat.PNG)
        AlbumResult(file)
    }

    /** Copies the picked photo as a PNG no larger than the screen, turned upright by its EXIF orientation. */
    fun getAlbumResult(requestManager: RequestManager, uri: Uri?): Observable<AlbumResult> = Observable.fromCallable {
        val source = requestManager.asFile().load(uri ?: throw IllegalArgumentException("no photo")).submit().get()
        var bitmap = ImageUtils.getBitmap(source, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight())
        val degree = ImageUtils.getRotateDegree(source.absolutePath)
        if (degree > 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { setRotate(degree.toFloat()) }, true)
        }
        val file = File(ALBUM_DIR.apply { mkdirs() }, "${UUID.randomUUID()}.png")
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, true)
        AlbumResult(file)
    }

    /** Fetches a store image (background or sticker) once and gives the path of its local copy. */
    fun downloadStore(context: Context, path: String): Observable<String> = Observable.fromCallable {
        val file = File(getSaveDir(), "store_" + Integer.toHexString(path.hashCode()) + "." + path.substringAfterLast('.', "png").substringBefore('?'))
        if (!file.exists()) {
            Glide.with(context).asFile().load(path).submit().get().copyTo(file, true)
        }
        file.absolutePath
    }

    companion object {
        /** Working copies of picked photos and screenshots. */
        @JvmField
        val ALBUM_DIR = File(AppApplication.context!!.cacheDir, "album_tmp")

        /** Where photos taken or fetched for the editor are kept. */
        @JvmStatic
        fun getSaveDir(): File = File(AppApplication.context!!.filesDir, "album_save").apply { mkdirs() }
    }
}
