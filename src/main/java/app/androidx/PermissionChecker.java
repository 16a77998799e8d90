/*
 * Checks the permission each time isGranted is called, using the context of the fragment it was
 * given.
 */
package app.androidx;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Tells whether the app already holds a runtime permission.
 */
public final class PermissionChecker {

    private final Fragment fragment;

    public PermissionChecker(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        // requireContext throws when the fragment is not attached, so call this only while the
        // fragment is attached.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
