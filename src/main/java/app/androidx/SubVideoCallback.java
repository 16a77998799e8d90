package app.androidx;

import org.jetbrains.annotations.Nullable;

public final class SubVideoCallback implements ConfigCallback {
    @Override
    public void onSuccess(@Nullable String str) {
        String subtitles = str;
        // A null payload is ignored.
        if (subtitles != null) {
            SubVideoParser object = SubVideoRepository.getWrapper();
            object.parse(subtitles);
        }
    }

    @Override
    public int onError(@Nullable Throwable throwable) {
        // Errors are swallowed and 0 is always returned.
        return 0;
    }
}
