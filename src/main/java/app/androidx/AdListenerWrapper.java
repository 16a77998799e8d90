/*
 * Forwards AdMob AdListener callbacks to one AdLoader, logging each callback before relaying it.
 * Failures pass on the error's message, impressions report a show, and closes report a dismissal.
 * The first onAdLoaded reports loaded, and every later one reports an update, tracked by
 * mNotifyLoaded. For a ClickOnOpenAdLoader, an open is handled as a click rather than a show.
 */
package app.androidx;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import org.jetbrains.annotations.NotNull;

/**
 * 把 AdMob 广告事件转发给加载器的包装类
 */
public class AdListenerWrapper extends AdListener {

    public AdLoader<?> mLoader;
    /**
     * Once set to true it is never reset, so a wrapper calls notifyLoaded at most once, and later
     * loads become notifyUpdated.
     */
    public boolean mNotifyLoaded = false;

    /**
     * The loader must be non-null, because every callback uses it without a check.
     */
    public AdListenerWrapper(AdLoader<?> loader) {
        mLoader = loader;
    }

    @Override
    public void onAdClicked() {
        CommerceLogger.debug( "AdMobListenerWrapper#onAdClicked()  mLoader=" + mLoader);
        mLoader.notifyClicked("-3", -2);
    }

    @Override
    public void onAdClosed() {
        CommerceLogger.debug( "AdMobListenerWrapper#onAdClosed()  mLoader=" + mLoader);
        mLoader.notifyDismissed();
    }

    @Override
    public void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        CommerceLogger.debug( "AdMobListenerWrapper#onAdFailedToLoad()" + loadAdError);
        mLoader.notifyLoadFailed(loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        CommerceLogger.debug( "AdMobListenerWrapper#onAdImpression()  mLoader=" + mLoader);
        mLoader.notifyShown("-3", -2);
    }

    @Override
    public void onAdLoaded() {
        //首次加载成功就是 loaded, 第二次及以后都是 load 成功.
        CommerceLogger.debug( "AdMobListenerWrapper#onAdLoaded()  mLoader=" + mLoader + ", mNotifyLoaded=" + mNotifyLoaded);
        if (mNotifyLoaded) {
            mLoader.notifyUpdated();
        } else {
            mNotifyLoaded = true;
            mLoader.notifyLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        // onAdClicked logs and reports the click itself, so this branch does not log again.
        if (mLoader instanceof ClickOnOpenAdLoader) {
            // 这类加载器把打开当作点击处理
            onAdClicked();
        } else {
            CommerceLogger.debug( "AdMobListenerWrapper#onAdOpened()  mLoader=" + mLoader);
            mLoader.notifyShown("-3", -2);
        }
    }
}
