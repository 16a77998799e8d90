package app.androidx;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;

/** A loaded GroMore full-screen video ad and the listener of its playback. */
public class InterstitialAdHolder {
    public final TTFullVideoAd ttAd;
    public final TTFullVideoAdListener listener;

    public InterstitialAdHolder(TTFullVideoAd ttAd, TTFullVideoAdListener listener) {
        this.ttAd = ttAd;
        this.listener = listener;
    }

    public TTFullVideoAd getTtAd() {
        return ttAd;
    }

    public void destroy() {
        ttAd.destroy();
    }
}
