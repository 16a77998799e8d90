package app.androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment switching for tab and page containers.
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    /** Shows the fragment in the container and hides the others there, adding it on first use. */
    public static void switchFragment(FragmentActivity activity, Fragment fragment, String tag, int containerId) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == containerId && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Replaces the page in a container of the host fragment. */
    public static void replaceFragment(Fragment host, Fragment fragment, String tag, int containerId) {
        host.getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
