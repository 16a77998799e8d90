/*
 * Contract for an object that loads an ad by id, creates the View that shows it along with the
 * layout params for that view, and reports to a SplashListener.
 */
package app.androidx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.eltetix.commerce.adhelper.install.ad.splash.SplashListener;

public interface AdViewProvider {
    void loadAd(Context context, String adId);

    ViewGroup.LayoutParams getLayoutParams();

    void setListener(SplashListener splashListener);

    View createView(Context context);
}
