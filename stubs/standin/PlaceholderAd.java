// Stand-in helper shared by the ad SDK stand-ins in stubs/: draws the plain placeholder ad (grey, the word "Ad").
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    /** Runs the callback on the main thread after the current message, as an SDK answers a load. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public static void postDelayed(Runnable callback, long delayMillis) {
        MAIN.postDelayed(callback, delayMillis);
    }

    /** A grey box with the word "Ad" in the middle; a tap runs onClick (may be null). */
    public static FrameLayout view(Context context, final Runnable onClick) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(158, 158, 158));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.rgb(33, 33, 33));
        label.setTextSize(24);
        box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClick != null) {
            box.setOnClickListener(v -> onClick.run());
        }
        return box;
    }

    /**
     * Shows the placeholder over the whole window of the activity, with a "Close" word in the top
     * corner. A tap on the ad runs onClick, a tap on "Close" removes it and runs onClose.
     * Returns false when there is no running activity to show it in.
     */
    public static boolean showFullScreen(Context context, Runnable onClick, final Runnable onClose) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || ((Activity) context).getWindow() == null) {
            return false;
        }
        final ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        final FrameLayout box = view(context, onClick);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(66, 66, 66));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> {
            root.removeView(box);
            if (onClose != null) {
                onClose.run();
            }
        });
        box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /** Takes a view out of its parent, if it has one. */
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
