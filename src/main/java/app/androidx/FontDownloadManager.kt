/*
 * Tracks font downloads by URL, starts them with OkDownload and passes progress, completion and
 * errors on to registered listeners. The listener form of downloadFont either joins a running
 * entry, reports a local file that already exists, or creates a DownloadingFile, registers the
 * listener and enqueues a task with this object as the OkDownload listener. taskStart and progress
 * update that shared DownloadingFile and notify its listeners. taskEnd routes to
 * onDownloadComplete or onDownloadError, which notify each listener once, clear the list and drop
 * the URL entry. observeFonts combines several fonts into one averaged progress stream.
 */
package app.androidx

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import io.reactivex.Observable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause as DownloadCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause as PauseCause
import com.liulishuo.okdownload.core.listener.DownloadListener1 as FileDownloadListener
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model as DownloadModel

object FontDownloadManager: FileDownloadListener() {

    const val TAG = "FontDownloadManager"

    /**
     * Maps a font URL to its DownloadingFile. An entry exists from enqueue until the task ends,
     * when onDownloadComplete or onDownloadError removes it.
     */
    private val downloadingFiles = hashMapOf<String, DownloadingFile>()

    /**
     * Keyed by the same DownloadingFile instance that downloadingFiles holds, so the callbacks
     * find listeners through the URL lookup.
     */
    private val listeners = hashMapOf<DownloadingFile, MutableList<DownloadListener>>()

    /**
     * average the progress between the given [DownloadingFile] array
     */
    private fun averageProgress(objects: Array<Any>): Float {
        val sum = objects.sumOf { (it as DownloadingFile).progress.toDouble() }
        // pending is the first entry whose state is not 1, the value that onDownloadComplete sets.
        val pending = objects.firstOrNull() { (it as DownloadingFile).state != 1 }
        return (sum / objects.size).toFloat().let {
            // Clamps the average. Progress values 1.0 and 0.5 give 0.75. If every entry is still
            // 1.0 but one has state 0, the result is 0.99, so completion is never reported while
            // anything is pending.
            if (pending == null) maxOf(it, 1f) else minOf(it, 0.99f)
        }
    }

    /**
     * Only an exact 1.0 becomes state 1. Any other value stays state 0 under the fixed
     * "font_resource" file.
     */
    private fun toDownloadingFile(it: Float): DownloadingFile =
        if (it == 1.0f) DownloadingFile(File("font_resource"), 1.0f, 1) else
        DownloadingFile(File("font_resource"), it, 0)

    @MainThread
    private fun onDownloadComplete(url: String, file: File) {
        val downloadingFile = downloadingFiles[url]
        downloadingFile?.let {
            // modify extension name to ttf
            val ttfTarget = File(file.parent, "${File(file.absolutePath).nameWithoutExtension}.ttf")
            file.renameTo(ttfTarget)
            it.let {
                it.state = 1
                it.progress = 1.0f
                it.result = ttfTarget
                // The list is copied before it is cleared, so each current listener hears of
                // completion exactly once and later progress calls find none.
                val currentListeners = listeners[it]?.toMutableList() ?: mutableListOf()
                listeners[it]?.clear()
                currentListeners.forEach {
                    it.onUpdate(downloadingFile)
                }
            }
        }
        downloadingFiles.remove(url)
    }

    private fun onDownloadError(url: String, e: java.lang.Exception) {
        // Removing first lets a later downloadFont call for the same URL start a new task.
        val downloadingFile = downloadingFiles.remove(url)
        downloadingFile?.let {
            val currentListeners = listeners[it]?.toMutableList() ?: mutableListOf()
            listeners[it]?.clear()
            currentListeners.forEach {
                it.onError(e)
            }
        }
    }

    @MainThread
    fun getDownloadingFile(fontEntity: FontEntity): DownloadingFile? {
        return downloadingFiles[fontEntity.fontUrl]
    }

    @MainThread
    fun removeDownloadListener(downloadListener: DownloadListener) {
        // Removes the listener from the lists of every file, since it may be registered under more
        // than one.
        listeners.forEach {
            it.value.remove(downloadListener)
        }
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: DownloadCause,
        e: java.lang.Exception?,
        model: DownloadModel
    ) {
        // Every cause other than COMPLETED is routed to the error path. When there is no
        // exception, a FontDownloadException naming the cause is passed instead.
        if (cause == DownloadCause.COMPLETED) {
            onDownloadComplete(task.url, task.file!!)
        } else {
            if (e != null) {
                onDownloadError(task.url, e)
            } else {
                onDownloadError(task.url, FontDownloadException("Download ${task.url} failed with cause: $cause"))
            }
        }
    }

    override fun retry(task: DownloadTask, cause: PauseCause) {
    }

    override fun progress(task: DownloadTask, soFar: Long, total: Long) {
        downloadingFiles[task.url]?.let { downloadingFile ->
            downloadingFile.state = 0
            // The fraction of bytes received, so 512 of 2048 gives 0.25. A total of 0 makes the
            // float division give NaN or Infinity.
            downloadingFile.progress = soFar.toFloat() / total.toFloat()
            downloadingFile.result = task.file!!
            listeners[downloadingFile]?.forEach {
                it.onUpdate(downloadingFile)
            }
        }
    }

    override fun taskStart(task: DownloadTask, model: DownloadModel) {
        downloadingFiles[task.url]?.let { downloadingFile ->
            downloadingFile.state = 0
            downloadingFile.progress = 0f
            downloadingFile.result = task.file!!
            listeners[downloadingFile]?.forEach {
                it.onUpdate(downloadingFile)
            }
        }
    }

    override fun connected(
        task: DownloadTask,
        blockIndex: Int,
        currentOffset: Long,
        totalLength: Long
    ) {
    }

    @SuppressLint("CheckResult")
    fun downloadFont(entity: FontEntity): Observable<DownloadingFile> {
        return DownloadObservable(entity)
    }

    @SuppressLint("CheckResult")
    fun downloadFontByName(name: String): Observable<DownloadingFile> {
        return FontRepository.INSTANCE.getFont(name).flatMap { downloadFont(it) }
    }

    fun downloadFont(bean: FontEntity, listener: DownloadListener) {
        // Runs on the Main dispatcher so this method touches both maps on the main thread, like
        // the @MainThread getters.
        CoroutineScope(Dispatchers.Main).launch {
            val downloadingFile = downloadingFiles[bean.fontUrl]
            downloadingFile?.let {
                // Joins a running entry only when its state is -1 or 0. The listener gets the
                // current snapshot at once. Other states fall through to the local-file check.
                if (listOf(-1, 0).contains(it.state)) {
                    listener.onUpdate(it)
                    listeners[it] = listeners[it]?.toMutableList()?.apply {
                        add(listener)
                    } ?: mutableListOf(listener)
                    return@launch
                }
            }
            val localFontPath = TemplateFiles.getExistingFontPath(bean)
            // An existing font is reported as complete at once and starts no task.
            if (FileUtils.isFileExists(File(localFontPath))) {
                val result = File(TemplateFiles.getExistingFontPath(bean))
                listener.onUpdate(DownloadingFile(result, 1.0f, 1))
                return@launch
            } else {
                val targetFile = File(TemplateFiles.getFontTargetPath(bean))
                var task = DownloadTask.Builder(bean.fontUrl, targetFile.parentFile!!)
                    .setConnectionCount(1) // single connection
                    .setMinIntervalMillisCallbackProcess(50) // refresh interval
                    .setFilename(targetFile.name) // file name
                    .build()
                val downloadingFile = DownloadingFile(targetFile)
                // Keyed by task.url because taskEnd, taskStart and progress look entries up by
                // that same value.
                downloadingFiles[task.url] = downloadingFile
                listeners[downloadingFile] = listeners[downloadingFile]?.toMutableList()?.apply {
                    add(listener)
                } ?: mutableListOf(listener)
                // Passes this object as the callback listener, so OkDownload events come back to
                // the overrides above.
                task.enqueue(this@FontDownloadManager)
            }
        }
    }

    fun observeFonts(names: HashSet<String>): Observable<DownloadingFile> {
        return if (names.size > 0) {
            val observables = ArrayList<Observable<DownloadingFile>>(names.size).apply {
                for (name in names) {
                    add(downloadFontByName(name))
                }
            }
            // combineLatest emits only after every font has emitted once. After that it emits the
            // average of the latest value from each.
            Observable.combineLatest(observables) {
                averageProgress(it)
            }.map {
                toDownloadingFile(it)
            }
        } else {
            // An empty set emits a single completed item at once.
            Observable.just(DownloadingFile(File("font_resource"), 1.0f, 1))
        }
    }
}
