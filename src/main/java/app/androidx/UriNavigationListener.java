package app.androidx;

import android.net.Uri;

public interface UriNavigationListener {
    void onStart();
    void onStop();
    /**
     * Receives the navigation target, which may be null.
     */
    void onNavigate(@Nullable2 Uri uri);
}
