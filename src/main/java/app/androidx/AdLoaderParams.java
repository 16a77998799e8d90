package app.androidx;

import android.graphics.Point;

import com.eltetix.commerce.commercelib.controller.AdRequestParam;

import java.util.ArrayList;
import java.util.List;

/** Turns a module's waterfall into the loader steps of one request. */
public final class AdLoaderParams {
    /** Lets the user confirm downloads on a mobile network (the networks' default). */
    public static final int DOWNLOAD_TYPE_POPUP = 1;

    private AdLoaderParams() {
    }

    public static List<AdLoaderParam2> fromControls(AdRequestParam request, List<AdControl> controls) {
        List<AdLoaderParam2> params = new ArrayList<>();
        if (controls == null) {
            return params;
        }
        for (AdControl control : controls) {
            params.add(new AdLoaderParam2(request, control, new AdLoadParams(request.getContext(),
                    control.adUnitId, DOWNLOAD_TYPE_POPUP, new Point())));
        }
        return params;
    }
}
