package app.androidx;

/**
 * Hears of a download: each step of its progress, and its failure.
 */
public interface DownloadListener {
    void onUpdate(DownloadingFile file);

    void onError(Throwable e);
}
