package app.androidx;

/** Progress of one guide file download: its start, then its result and local path. */
public interface DownloadCallback {
    void onStart();

    void onResult(boolean isSuccess, String filePath);
}
