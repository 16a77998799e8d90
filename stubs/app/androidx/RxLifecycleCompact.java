// Stand-in for the RxLifecycle library's compact RxLifecycleCompact (JitPack only; the code imports it as
// app.androidx): the same binding for AndroidX activities and fragments.
package app.androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RxLifecycleCompact {
    public static RxLifecycle bind(FragmentActivity activity) {
        return new RxLifecycle(activity);
    }

    public static RxLifecycle bind(Fragment fragment) {
        return new RxLifecycle(fragment);
    }
}
