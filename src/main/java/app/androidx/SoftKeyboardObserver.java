package app.androidx;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible area of a view's window and reports when the soft keyboard changes height or hides.
 */
public final class SoftKeyboardObserver {

    public interface Listener {
        void onKeyboardHidden();

        void onKeyboardHeightChanged(int height);
    }

    private final View view;
    private int lastHeight;

    public SoftKeyboardObserver(View view) {
        this.view = view;
    }

    public void observe(Listener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                view.getWindowVisibleDisplayFrame(visible);
                int rootHeight = view.getRootView().getHeight();
                // Less than a sixth of the window hidden counts as no keyboard (navigation bars and the like).
                int height = rootHeight - visible.bottom > rootHeight / 6 ? rootHeight - visible.bottom : 0;
                if (height == lastHeight) {
                    return;
                }
                lastHeight = height;
                if (height == 0) {
                    listener.onKeyboardHidden();
                } else {
                    listener.onKeyboardHeightChanged(height);
                }
            }
        });
    }
}
