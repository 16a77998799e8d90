/*
 * Downloads a file from a URL into an app-specific "store" directory and reports its local path
 * through an RxJava Observable. observeDownload takes the file name from the URL's last path
 * segment and wraps download in Observable.create, so each subscription calls download. download
 * emits the path at once if the file is already there. Otherwise it builds an okdownload
 * DownloadTask, records it in the shared static currentTask, and runs it with a listener that acts
 * only on taskEnd, emitting the path on completion or an error otherwise.
 */
package app.androidx;

import android.content.Context;
import android.os.Environment;

import com.calrovan.editor.R;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.io.File;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileStore {

    /**
     * Shared instance that the static download method uses to reach getStoreDir.
     */
    @NotNull
    public static final FileStore instance = new FileStore();
    /**
     * Holds the task most recently started by download and is replaced by each new download. It is
     * left unchanged when the file already exists and no task is built.
     */
    @Nullable
    public static DownloadTask currentTask;

    /**
     * Uses "<external files dir named app_name>/store" when the storage state is "mounted",
     * otherwise "<internal files dir>/<app_name>/store". It creates the directory tree if it is
     * missing, so callers can write into it directly.
     */
    private File getStoreDir(final Context context) {
        String dir;
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            dir = "" + context.getExternalFilesDir(context.getString(R.string.app_name)) + File.separator + "store";
        } else {
            dir = context.getFilesDir().getPath() + File.separator + context.getString(R.string.app_name) + File.separator + "store";
        }
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static final void download(final Context $context, final String $fileName, final String $url, final ObservableEmitter it) {
        final File dirFile = instance.getStoreDir($context);
        File file = new File(dirFile, $fileName);
        // An existing file of that name counts as already downloaded, so its path is emitted with
        // no network request.
        if (file.exists()) {
            it.onNext(file.toString());
        } else {
            // Progress callbacks come at least 30 ms apart. Passing false to
            // setPassIfAlreadyCompleted stops okdownload from skipping the fetch on the strength
            // of an earlier completed record.
            final DownloadTask task = new DownloadTask.Builder($url, dirFile)
                    .setFilename($fileName)
                    .setMinIntervalMillisCallbackProcess(30)
                    .setPassIfAlreadyCompleted(false)
                    .build();
            currentTask = task;
            if (task != null) {
                // execute runs the download on the calling thread, which is the thread that
                // subscribed to the Observable.
                task.execute(new DownloadListener() {
                    @Override
                    public void fetchStart(@NotNull final DownloadTask task, final int blockIndex, final long contentLength) {
                    }

                    @Override
                    public void connectTrialStart(@NotNull final DownloadTask task, @NotNull final Map<String, List<String>> requestHeaderFields) {
                    }

                    @Override
                    public void connectTrialEnd(@NotNull final DownloadTask task, final int responseCode, @NotNull final Map<String, List<String>> responseHeaderFields) {
                    }

                    @Override
                    public void downloadFromBreakpoint(@NotNull final DownloadTask task, @NotNull final BreakpointInfo info) {
                    }

                    @Override
                    public void taskStart(@NotNull final DownloadTask task) {
                    }

                    @Override
                    public void fetchProgress(@NotNull final DownloadTask task, final int blockIndex, final long increaseBytes) {
                    }

                    @Override
                    public void connectStart(@NotNull DownloadTask task, int blockIndex, @NotNull Map<String, List<String>> requestHeaderFields) {
                    }

                    @Override
                    public void connectEnd(@NotNull final DownloadTask task, final int blockIndex, final int responseCode, @NotNull final Map<String, List<String>> responseHeaderFields) {
                    }

                    @Override
                    public void downloadFromBeginning(@NotNull final DownloadTask task, @NotNull final BreakpointInfo info, @NotNull final ResumeFailedCause cause) {
                    }

                    @Override
                    public void fetchEnd(@NotNull final DownloadTask task, final int blockIndex, final long contentLength) {
                    }

                    @Override
                    public void taskEnd(@NotNull final DownloadTask task, @NotNull final EndCause cause, @Nullable final Exception realCause) {
                        // Only a COMPLETED end emits a value; that value is the task file's path,
                        // or "" if the task has no file.
                        if (cause == EndCause.COMPLETED) {
                            File f = task.getFile();
                            String absoluteFile = "";
                            if (f != null) {
                                absoluteFile = f.getPath();
                                if (absoluteFile == null) {
                                    absoluteFile = "";
                                }
                            }
                            it.onNext(absoluteFile);
                        } else {
                            // The underlying exception is preferred. Without one, for example when
                            // the cause is CANCELED, a StoreDownloadException naming the URL and
                            // the cause is emitted instead.
                            if (realCause != null) {
                                it.onError(realCause);
                            } else {
                                it.onError(new StoreDownloadException("Download " + task.getUrl() + " failed with cause: " + cause));
                            }
                        }
                    }
                });
            }
        }
    }

    @NotNull
    public final Observable<String> observeDownload(@NotNull Context context, @NotNull String url) {
        // The file name is the part of the url after the last '/'.
        String fileName = url.substring(StringsKt.lastIndexOf(url, "/", StringsKt.getLastIndex(url), false) + 1, url.length());
        // For "a/b/c.bin" the name is "c.bin"; a URL with no '/' gives index -1, so the whole
        // string becomes the name. The Observable is cold: nothing downloads until subscription,
        // and each subscriber calls download again.
        return Observable.create((emitter) -> {
                    download(context, fileName, url, emitter);
                }
        );
    }
}
