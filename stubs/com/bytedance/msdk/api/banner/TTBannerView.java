// Stand-in for Pangle GroMore's banner.TTBannerView: its banner is the plain placeholder ad.
package com.bytedance.msdk.api.banner;

import android.content.Context;
import android.view.View;

import standin.PlaceholderAd;

public class TTBannerView {
    private final View bannerView;

    public TTBannerView(Context context, String adUnitId) {
        this.bannerView = PlaceholderAd.view(context, null);
    }

    public View getBannerView() {
        return bannerView;
    }
}
