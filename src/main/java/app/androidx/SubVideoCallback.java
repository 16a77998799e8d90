/*
 * Forwards a non-null config string to the shared SubVideoParser from SubVideoRepository; a null
 * string and clear do nothing.
 */
package app.androidx;

import org.jetbrains.annotations.Nullable;

public final class SubVideoCallback implements ConfigCallback {
    @Override
    public void parse(@Nullable String str) {
        String subtitles = str;
        if (subtitles != null) {
            SubVideoParser object = SubVideoRepository.getWrapper();
            object.parse(subtitles);
        }
    }

    @Override
    public void clear() {
        // Errors are swallowed.
    }
}
