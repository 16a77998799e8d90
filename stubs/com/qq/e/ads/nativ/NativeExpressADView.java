// Stand-in for Tencent GDT's com.qq.e.ads.nativ.NativeExpressADView: a placeholder ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
        addView(standin.PlaceholderAd.view(context, null));
    }

    public void destroy() {
        removeAllViews();
    }
}
