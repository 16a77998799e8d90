/*
 * Downloads template zip archives through okdownload, unzips them and passes the resulting state
 * to registered listeners, and it also chains font downloads onto template progress for Rx
 * subscribers. requestTemplateDownload records a DownloadingFile in downloadingTemplates keyed by
 * template id and its listeners in listenersByFile. It then either reuses an unzipped directory or
 * enqueues a task with this object as the task's callback. The okdownload callbacks map each task
 * back to its entry through templateId() and report start, progress, completion or failure, and
 * completion and failure hand the listener list over once before dropping it.
 */
package app.androidx

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import com.calrovan.editor.temlpate.viewdata.TemplateData
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.min
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils

/**
 * Acts as the single DownloadListener1 for every task it enqueues, so all callbacks share the two
 * maps below.
 */
object TemplateDownloadManager: DownloadListener1() {

    private const val TAG = "TemplateDownloadManager"
    private const val FULL_PROGRESS = 1f
    /**
     * Share of the combined Rx progress given to the template zip; the font phase fills the
     * remaining 0.05.
     */
    private const val MAX_TEMPLATE_PROGRESS = 0.95f
    private const val LOG_ENABLED = false
    /**
     * Keyed by template id, or by task url when the tag is missing; an entry lives only while its
     * download is pending and goes away on completion or failure.
     */
    private val downloadingTemplates = hashMapOf<String, DownloadingFile>()
    /**
     * Listeners waiting on each entry; completion and failure copy and clear the list before
     * notifying.
     */
    private val listenersByFile = hashMapOf<DownloadingFile, MutableList<DownloadListener>>()

    /**
     * Routes template steps, delivered on the main thread, into the emitter; setDisposable ties
     * disposal of the outer stream to this inner subscription.
     */
    private fun emitTemplateDownload(data: TemplateData, emitter: ObservableEmitter<DownloadingFile>) {
        emitter.setDisposable(observeTemplateDownload(data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onTemplateDownloadStep(emitter, data, it)
            }, {
                onTemplateDownloadError(emitter, it)
            }))
    }

    private fun onTemplateDownloadStep(
        emitter: ObservableEmitter<DownloadingFile>,
        data: TemplateData,
        vw: DownloadingFile
    ) {
        // Steps arriving after the downstream has disposed are dropped.
        if (emitter.isDisposed) return

        // state 0: download started
        emitter.onNext(DownloadingFile(vw.result, min(MAX_TEMPLATE_PROGRESS, vw.progress), 0))

        // state 1: download complete
        if (vw.state == 1) {

            // A null layer means the unzipped files could not be parsed, so the stream errors
            // instead of starting fonts.
            val layerDownloaded = TemplateCacheParser.getLayer(data)
            if (layerDownloaded == null) {
                val exception = ThemeResourceDownloadException("${data.name} Parse template with error after downloaded.")
                emitter.onError(exception)
                return
            }

            // The template phase has finished; the font subscription now takes its place.
            emitter.setDisposable(FontDownloadManager.observeFonts(layerDownloaded.texts)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Font steps arrive on io threads, and each item is cast to DownloadingFile.
                    onFontDownloadStep(emitter, it as DownloadingFile)
                }, {
                    onFontDownloadError(emitter, it)
                }))
        }
    }

    private fun onFontDownloadStep(emitter: ObservableEmitter<DownloadingFile>, vw: DownloadingFile) {
        if (emitter.isDisposed) return

        // A finished font step passes through unchanged and ends the stream.
        if (vw.state == 1) {
            emitter.onNext(vw)
            emitter.onComplete()
        } else {
            // Maps font progress into 0.95 to 1: 0.5 becomes 0.5 × 0.05 + 0.95 = 0.975, and 1.0
            // gives exactly 1.
            vw.progress = min(FULL_PROGRESS, vw.progress * (1 - MAX_TEMPLATE_PROGRESS) + MAX_TEMPLATE_PROGRESS)
            emitter.onNext(vw)
        }
    }

    private fun onFontDownloadError(emitter: ObservableEmitter<DownloadingFile>, e: Throwable) {
        if (!emitter.isDisposed) emitter.onError(e)
    }

    private fun onTemplateDownloadError(emitter: ObservableEmitter<DownloadingFile>, e: Throwable) {
        // An error after disposal is not forwarded.
        if (!emitter.isDisposed) emitter.onError(e)
    }

    @MainThread
    private fun onDownloadComplete(templateId: String, file: File) {
        // Marks the entry finished, with the unzipped directory as result, before notifying.
        val downloadingTemplate = downloadingTemplates[templateId]
        downloadingTemplate?.run {
            state = 1
            progress = 1.0f
            result = file
            // Listeners are copied and the stored list cleared before any onUpdate call, so each
            // listener is told once and callbacks that change listenersByFile do not disturb this
            // loop.
            val listeners = arrayListOf<DownloadListener>()
            listenersByFile[this]?.forEach { listeners.add(it) }
            listenersByFile[this]?.clear()
            listeners.forEach { it.onUpdate(this) }
        }
        downloadingTemplates.remove(templateId)
    }

    @MainThread
    private fun onDownloadFailed(templateId: String, e: Throwable) {
        // The entry is removed first, so a later request for the same id does not find the failed
        // entry and starts over.
        val downloadingTemplate = downloadingTemplates.remove(templateId)
        downloadingTemplate?.run {
            val listeners = arrayListOf<DownloadListener>()
            listenersByFile[this]?.forEach { listeners.add(it) }
            listenersByFile[this]?.clear()
            listeners.forEach { it.onError(e) }
        }
    }

    @MainThread
    private fun onDownloadProgress(templateId: String, file: File, progress: Float) {
        // Progress keeps the entry and its listeners, and every current listener gets each update.
        val downloadingTemplate = downloadingTemplates[templateId]
        downloadingTemplate?.run {
            state = 0
            this.progress = progress
            result = file
            listenersByFile[this]?.forEach { it.onUpdate(this) }
        }
    }

    /**
     * Completion is reported after parsing on the main dispatcher, whether or not parseTemplate
     * returns null.
     */
    private fun launchFontDownloadCoroutine(data: TemplateData, file: File) {
        CoroutineScope(Dispatchers.Main).launch {
            TemplateParser.INSTANCE.parseTemplate(data)?.run {
                // Collect the distinct font keys of the non-empty text layers (layer type 4)
                val fontKeys = layers
                    ?.filter { it.type == 4 && !(it as TextElement).textStyle.fontName.isNullOrEmpty() }
                    ?.map { (it as TextElement).textStyle.fontName }
                    ?.distinct()
            }

            onDownloadComplete(data.id, file)
        }
    }

    @SuppressLint("CheckResult")
    fun observeTemplateDownload(data: TemplateData): Observable<DownloadingFile> {
        // Each call creates a new observable for the template.
        return TemplateDownloadObservable(data)
    }

    fun requestTemplateDownload(data: TemplateData, listener: DownloadListener) {
        // All bookkeeping runs in a Main dispatcher coroutine, so it happens after this call
        // returns and on the same thread as the @MainThread methods.
        CoroutineScope(Dispatchers.Main).launch {
            //record the listener
            val downloadingTemplate = downloadingTemplates[data.id]
            downloadingTemplate?.run {
                // state -1: failed, state 0: started
                if (listOf(-1, 0).contains(state)) {
                    // A caller joining a pending download first gets the current state and is then
                    // appended to the listeners; no second task is enqueued.
                    listener.onUpdate(this)
                    val listeners = arrayListOf<DownloadListener>()
                    // Builds a new list holding the old listeners plus this one and stores it in
                    // place of the old list.
                    listenersByFile[this]?.run { listeners.addAll(this) }
                    listeners.add(listener)
                    listenersByFile[this] = listeners
                    return@launch
                }
            }

            val file = TemplateFiles.downloadFile(data)
            val unzipDir = File(TemplateFiles.templateResUnZipDir(data))
            // Reuse an already unzipped template if there is one
            if (!TemplateFiles.exists(unzipDir)) {
                // Subdirectories other than __MACOSX are candidates; the first one listed is taken
                // as the template root and its modification time is stamped onto unzipDir.
                val srcs = unzipDir.listFiles()?.filter { it.exists() && it.isDirectory && it.name != "__MACOSX" }
                if ((srcs?.size ?: 0) > 0) {
                    TemplateFiles.setLastModified(unzipDir, srcs!![0].lastModified())
                    // Registers an entry so that the completion in launchFontDownloadCoroutine
                    // finds it and notifies this listener.
                    DownloadingFile(file).run {
                        downloadingTemplates[data.id] = this
                        val listeners = arrayListOf<DownloadListener>()
                        listenersByFile[this]?.run { listeners.addAll(this) }
                        listeners.add(listener)
                        listenersByFile[this] = listeners

                        launchFontDownloadCoroutine(data, srcs[0])
                    }
                    return@launch
                } else {
                    // With no usable subdirectory, the directory is cleared before downloading.
                    unzipDir.deleteRecursively()
                }
            }

            // Start a fresh download
            unzipDir.deleteRecursively()
            // Uses one connection, progress callbacks at most every 50 ms, and saves under the
            // file name in its parent directory; zipUrl and parentFile must be non-null or this
            // throws.
            val task = DownloadTask.Builder(data.zipUrl!!, file.parentFile!!)
                .setMinIntervalMillisCallbackProcess(50)
                .setConnectionCount(1)
                .setFilename(file.name)
                .build()
            // The tag carries the TemplateData that taskEnd needs in order to unzip, and that
            // templateId() reads.
            task.tag = data
            val downloadingFile = DownloadingFile(file)
            // This key must be the value the task callbacks pass through templateId(), or progress,
            // start and end events will not find this entry.
            downloadingTemplates[task.templateId()] = downloadingFile
            val listeners = arrayListOf<DownloadListener>()
            listenersByFile[downloadingFile]?.run { listeners.addAll(this) }
            listeners.add(listener)
            listenersByFile[downloadingFile] = listeners
            // This object receives every callback for the task.
            task.enqueue(this@TemplateDownloadManager)
        }
    }

    /**
     * 预加载模板资源
     *
     * @param data 当前模板数据
     */
    fun downloadTemplate2(data: TemplateData): Observable<DownloadingFile> {
        //规则：先判断当前模板数据是否合法
        if (!TemplateParser.INSTANCE.isTemplateValid(data)) {
            // When isTemplateValid returns false, the full download-then-fonts chain runs for each
            // subscription.
            return Observable.create { emitter ->
                // Template steps arrive on main and font steps on io threads: serialized, so one step's
                // completion cannot overtake another's item.
                emitTemplateDownload(data, emitter.serialize())
            }
        }

        //如果合法的话，获取到这份模板中的字体资源
        val configure = TemplateParser.INSTANCE.parseTemplate(data)
        // Otherwise only fonts are observed, and parseTemplate must return non-null here.
        return FontDownloadManager.observeFonts(configure!!.texts)
    }

    @MainThread
    fun isFontDownloading(fontEntity: FontEntity): Boolean {
        // True while FontDownloadManager holds a downloading entry for the font.
        return FontDownloadManager.getDownloadingFile(fontEntity) != null
    }

    @MainThread
    fun removeListener(downloadListener: DownloadListener) {
        // Removes the listener from every entry's list; the entries themselves stay in the map.
        listenersByFile.forEach {
            it.value.remove(downloadListener)
        }
    }

    /** The id of the template the task downloads: the map key of its DownloadingFile. */
    private fun DownloadTask.templateId(): String = (tag as TemplateData?)?.id ?: url

    override fun progress(task: DownloadTask, l: Long, l1: Long) {
        // Fraction of bytes done, capped at 1: 512 of 1024 gives 0.5.
        onDownloadProgress(task.templateId(), task.file!!, min(1f, l.toFloat() / l1))
    }

    /**
     * Only COMPLETED leads to unzip; every other cause reports failure with the given exception,
     * or with a generic one when it is null.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, model: Listener1Assist.Listener1Model) {
        when (cause) {
            EndCause.COMPLETED -> {
                val data = task.tag as TemplateData?
                if (data != null) {
                    try {
                        // Unzips into the template directory; on an exception the downloaded zip
                        // is deleted and failure is reported.
                        ZipUtils.unzipFile(task.file!!.absolutePath, TemplateFiles.templateResUnZipDir(data))
                    } catch (e: Exception) {
                        task.file?.run {
                            FileUtils.delete(this)
                        }
                        onDownloadFailed(task.templateId(), ThemeResourceDownloadException("Unzip ${task.file!!.absolutePath} failed", e))
                        return
                    }
                    // As in requestTemplateDownload, the first subdirectory other than __MACOSX
                    // becomes the result; if there is none, the archive held no folder and the
                    // download fails.
                    val srcs = File(TemplateFiles.templateResUnZipDir(data)).listFiles()?.filter { it.exists() && it.isDirectory && it.name != "__MACOSX" }
                    if ((srcs?.size ?: 0) > 0) {
                        TemplateFiles.setLastModified(File(TemplateFiles.templateResUnZipDir(data)), srcs!![0].lastModified())
                        onDownloadComplete(data.id, srcs[0])
                    } else {
                        onDownloadFailed(task.templateId(), ThemeResourceDownloadException("Unzip to ${File(TemplateFiles.templateResUnZipDir(data)).absolutePath} failed", e))
                    }
                } else {
                    // Without a tag the template directory cannot be located, so failure is
                    // reported under the task url.
                    onDownloadFailed(
                        task.templateId(),
                        ThemeResourceDownloadException("DownloadTask getTag as TemplateData with null. Uri:${task.url}")
                    )
                }
            }
            else -> {
                if (e != null) {
                    onDownloadFailed(task.templateId(), e)
                } else {
                    onDownloadFailed(
                        task.templateId(),
                        ThemeResourceDownloadException("Download ${task.templateId()} failed with cause: $cause")
                    )
                }
            }
        }
    }

    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        // Resets the entry to state 0 and zero progress and notifies every listener.
        val downloadingTemplate = downloadingTemplates[task.templateId()]
        downloadingTemplate?.run {
            state = 0
            progress = 0.0f
            result = task.file!!
            listenersByFile[this]?.forEach { it.onUpdate(this) }
        }
    }

    /**
     * Connection and retry events are not reported to listeners.
     */
    override fun connected(task: DownloadTask, i: Int, l: Long, l1: Long) {
    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
    }
}
