/*
 * Starts an activity for a result from a FragmentActivity, a plain Activity, an androidx Fragment
 * or a platform Fragment, and returns the outcome as a Single2 of Intent. Each entry point finds
 * or adds a helper fragment in the host activity's FragmentManager and hands it a request key, the
 * intent and an optional bundle. The androidx paths use ActivityResultSupportExecuteFragment and
 * the platform paths use ActivityResultExecuteFragment. The helper is looked up by fragmentTag and
 * created only when absent, so repeated calls in one manager reuse it. Every key is chosen by
 * UniqueKeyPicker against the static callbacks map, which all calls share.
 */
package app.androidx;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.weather.notify.sunnyweather.result.ActivityResultSupportExecuteFragment;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityResultHelper {
    /**
     * Tag under which the helper fragment is stored in a FragmentManager; the lookup by this tag
     * is how later calls reuse the existing helper instead of adding another one.
     */
    @NotNull
    public static final String fragmentTag = "ActivityResultHelper_ActivityResultExecuteFragment_Tag";
    /**
     * Static, so one map is shared by every activity and fragment in the process; the entry points
     * here only pass it to UniqueKeyPicker when choosing a request key.
     */
    @NotNull
    public static final LinkedHashMap<Integer, ActivityResultDispatcher<Intent>> callbacks = new LinkedHashMap<>();

    @NotNull
    public static final <A extends FragmentActivity> Single2<Intent> startActivityForResult(@NotNull final A $this$startActivityForResult, @NotNull Intent intent, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter($this$startActivityForResult, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        final ActivityResultSupportExecuteFragment executeFragment = getSupportExecuteFragment(((FragmentActivity) $this$startActivityForResult).getSupportFragmentManager());
        // The key is chosen against the shared map first; the helper fragment then launches the
        // intent with the optional bundle and returns the Single2 for the result.
        return executeFragment.startActivityForResult$app_release(UniqueKeyPicker.INSTANCE.randomUnusedKey(callbacks), intent, bundle);
    }

    public static /* synthetic */ Single2 startActivityForResult$default(FragmentActivity fragmentActivity, Intent intent, Bundle bundle, int i, Object obj) {
        // Bit value 2 in the mask marks the bundle as omitted, so it becomes null; the trailing
        // Object argument is never read.
        if ((i & 2) != 0) {
            bundle = null;
        }
        return startActivityForResult(fragmentActivity, intent, bundle);
    }

    @NotNull
    public static final <A extends Activity> Single2<Intent> startActivityForResult(@NotNull final A $this$startActivityForResult, @NotNull Intent intent, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter($this$startActivityForResult, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A FragmentActivity is sent down the androidx path, so this method never gives such an
        // activity a platform-kind helper fragment.
        if ($this$startActivityForResult instanceof FragmentActivity) {
            return startActivityForResult((FragmentActivity) $this$startActivityForResult, intent, bundle);
        }
        ActivityResultExecuteFragment executeFragment = getExecuteFragment($this$startActivityForResult.getFragmentManager());
        return executeFragment.startActivityForResult(UniqueKeyPicker.INSTANCE.randomUnusedKey(callbacks), intent, bundle);
    }

    public static /* synthetic */ Single2 startActivityForResult$default(Activity activity, Intent intent, Bundle bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = null;
        }
        return startActivityForResult(activity, intent, bundle);
    }

    @NotNull
    public static final <F extends androidx.fragment.app.Fragment> Single2<Intent> startActivityForResult(@NotNull final F $this$startActivityForResult, @NotNull Intent intent, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter($this$startActivityForResult, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The helper goes into the host activity's manager, not the fragment's child manager, so
        // all fragments of one activity share a single helper.
        final ActivityResultSupportExecuteFragment executeFragment = getSupportExecuteFragment($this$startActivityForResult.getActivity().getSupportFragmentManager());
        return executeFragment.startActivityForResult$app_release(UniqueKeyPicker.INSTANCE.randomUnusedKey(callbacks), intent, bundle);
    }

    public static /* synthetic */ Single2 startActivityForResult$default(androidx.fragment.app.Fragment fragment, Intent intent, Bundle bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = null;
        }
        return startActivityForResult(fragment, intent, bundle);
    }

    @NotNull
    public static final <F extends Fragment> Single2<Intent> startActivityForResult(@NotNull final F $this$startActivityForResult, @NotNull Intent intent, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter($this$startActivityForResult, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if ((Object) $this$startActivityForResult instanceof androidx.fragment.app.Fragment) {
            return startActivityForResult((androidx.fragment.app.Fragment) (Object) $this$startActivityForResult, intent, bundle);
        }
        ActivityResultExecuteFragment executeFragment = getExecuteFragment($this$startActivityForResult.getActivity().getFragmentManager());
        return executeFragment.startActivityForResult(UniqueKeyPicker.INSTANCE.randomUnusedKey(callbacks), intent, bundle);
    }

    public static /* synthetic */ Single2 startActivityForResult$default(Fragment fragment, Intent intent, Bundle bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = null;
        }
        return startActivityForResult(fragment, intent, bundle);
    }

    private static final ActivityResultSupportExecuteFragment getSupportExecuteFragment(androidx.fragment.app.FragmentManager $this$getExecuteFragment) {
        androidx.fragment.app.Fragment findFragmentByTag = $this$getExecuteFragment.findFragmentByTag(fragmentTag);
        ActivityResultSupportExecuteFragment fragment = findFragmentByTag instanceof ActivityResultSupportExecuteFragment ? (ActivityResultSupportExecuteFragment) findFragmentByTag : null;
        // A new helper is built only when nothing of type ActivityResultSupportExecuteFragment is
        // found under the tag.
        if (fragment == null) {
            ActivityResultSupportExecuteFragment fragment2 = new ActivityResultSupportExecuteFragment();
            androidx.fragment.app.FragmentTransaction it = $this$getExecuteFragment.beginTransaction();
            // add leaves any other fragment already in that container in place.
            it.add(android.R.id.content, fragment2, fragmentTag);
            // The synchronous commit attaches the fragment before it is returned and used.
            // Allowing state loss lets the add go through even after the activity has saved its
            // state.
            it.commitNowAllowingStateLoss();
            return fragment2;
        }
        return fragment;
    }

    private static final ActivityResultExecuteFragment getExecuteFragment(FragmentManager $this$getExecuteFragment) {
        int i = Build.VERSION.SDK_INT;
        android.app.Fragment findFragmentByTag = $this$getExecuteFragment.findFragmentByTag(fragmentTag);
        ActivityResultExecuteFragment fragment = findFragmentByTag instanceof ActivityResultExecuteFragment ? (ActivityResultExecuteFragment) findFragmentByTag : null;
        if (fragment == null) {
            ActivityResultExecuteFragment fragment2 = new ActivityResultExecuteFragment();
            FragmentTransaction transaction = $this$getExecuteFragment.beginTransaction();
            // The platform FragmentTransaction has commitNowAllowingStateLoss only from API 24.
            // Older versions commit asynchronously and then call executePendingTransactions, so
            // the helper is attached before it is returned.
            if (i >= 24) {
                transaction.add(android.R.id.content, fragment2, fragmentTag).commitNowAllowingStateLoss();
            } else {
                transaction.add(android.R.id.content, fragment2, fragmentTag).commitAllowingStateLoss();
                $this$getExecuteFragment.executePendingTransactions();
            }
            return fragment2;
        }
        return fragment;
    }

    public static final /* synthetic */ LinkedHashMap access$getCallbacks$p() {
        return callbacks;
    }
}
