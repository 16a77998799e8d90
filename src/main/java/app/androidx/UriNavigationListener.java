package app.androidx;

import android.net.Uri;
import org.jetbrains.annotations.Nullable;

public interface UriNavigationListener {
    void onStart();
    void onStop();
    /**
     * Receives the navigation target, which may be null.
     */
    void onNavigate(@Nullable Uri uri);
}
