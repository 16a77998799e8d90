/*
 * Shows a slot's banner in a container and tracks its load state. The constructor registers the
 * handler with EventBus and with the owner's lifecycle. loadBanner sets the state to LOADING and
 * asks AdRequestManager for the slot's ad, and EventBus success or failure events for the same
 * slot then move the state to LOADED or FAILED. Those events take effect only while a load is
 * pending, so late or repeated events are ignored. The owner's onDestroy unregisters the handler
 * from EventBus.
 */
package app.androidx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Loads the banner of an ad slot into a container while its owner lives, and publishes the load
 * state on adStateObservable.
 */
public final class BannerAdHandler implements DefaultLifecycleObserver {
    public static final int UNDEFINDED = -1;
    public static final int LOADING = 0;
    public static final int LOADED = 1;
    public static final int FAILED = 2;

    private final int adIndex;
    private final Activity activity;
    @Nullable
    private final ViewGroup container;
    /**
     * Being a BehaviorSubject, it replays the latest state to each new subscriber, starting from
     * UNDEFINDED.
     */
    private final BehaviorSubject<Integer> adState = BehaviorSubject.createDefault(UNDEFINDED);

    public BannerAdHandler(int adIndex, @NonNull Activity activity, @NonNull LifecycleOwner owner,
                           @Nullable ViewGroup container) {
        this.adIndex = adIndex;
        this.activity = activity;
        this.container = container;
        EventBus.getDefault().register(this);
        owner.getLifecycle().addObserver(this);
    }

    public Observable<Integer> getAdStateObservable() {
        return adState;
    }

    public void loadBanner() {
        adState.onNext(LOADING);
        AdRequestManager.getInstance().load(activity, adIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoaded(AdSuccessEvent event) {
        // Events for other slots, and events that arrive when no load is pending, are ignored.
        if (event.id != adIndex || adState.getValue() != LOADING) {
            return;
        }
        AdObject ad = AdRequestManager.getInstance().getAd(adIndex);
        View banner = ad == null ? null : ad.bannerView;
        // A missing ad, a missing banner view or a null container all count as FAILED.
        if (banner == null || container == null) {
            adState.onNext(FAILED);
            return;
        }
        // A view can have only one parent, and addView throws IllegalStateException if the banner
        // is still attached elsewhere.
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        // Removes whatever the container held before, such as an earlier banner.
        container.removeAllViews();
        container.addView(banner);
        adState.onNext(LOADED);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdFailed(AdFailedEvent event) {
        if (event.id == adIndex && adState.getValue() == LOADING) {
            adState.onNext(FAILED);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Without this, EventBus would keep a reference to the handler and its Activity after the
        // owner is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
