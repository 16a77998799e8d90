package app.androidx;

import android.content.Context;
import android.graphics.Point;

/** Settings a network loader needs for one load: context, ad unit, download type and view size. */
public class AdLoadParams extends AdRequest2 {
    public final Context context;
    public final int downloadType;
    public final Point viewSize;

    public AdLoadParams(Context context, String adUnitId, int downloadType, Point viewSize) {
        super(adUnitId);
        this.context = context;
        this.downloadType = downloadType;
        this.viewSize = viewSize;
    }

    public Context getContext() {
        return context;
    }

    public int getDownloadType() {
        return downloadType;
    }

    /** Width and height in pixels; 0 lets the loader choose. */
    public Point getViewSize() {
        return viewSize;
    }

    /** 1 asks GDT for its 2.0 express ads. */
    public int getGdtVersion() {
        return 0;
    }

    public boolean isTestMode() {
        return isDebug();
    }
}
