package app.androidx;

public final class SubVideoCallback implements ConfigCallback {
    @Override
    public void onSuccess(@Nullable2 String str) {
        String subtitles = str;
        // A null payload is ignored.
        if (subtitles != null) {
            SubVideoParser object = SubVideoRepository.getWrapper();
            object.parse(subtitles);
        }
    }

    @Override
    public int onError(@Nullable2 Throwable throwable) {
        // Errors are swallowed and 0 is always returned.
        return 0;
    }
}
