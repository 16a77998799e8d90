package app.androidx

import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/** Where the app saves finished photos: its folder in the shared Pictures directory. */
object SegmentDownloadManager {

    @JvmStatic
    val savePhotoDir: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CalrovanEditor")
}

/** Saves the bitmap as [fileName] in [SegmentDownloadManager.savePhotoDir]; null when it cannot be written. */
fun Bitmap.saveToFile(fileName: String, format: Bitmap.CompressFormat): File? {
    val file = File(SegmentDownloadManager.savePhotoDir, fileName)
    return if (ImageUtils.save(this, file, format)) file else null
}
