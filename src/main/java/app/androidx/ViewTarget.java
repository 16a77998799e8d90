/*
 * Target that hands the provider's View to a ViewAdapter callback when the transition runs.
 */
package app.androidx;

import android.view.View;

public class ViewTarget<R>
        implements ViewTargetBase<R> {

    public final ViewAdapter callback;

    public ViewTarget(ViewAdapter adapter) {
        callback = adapter;
    }

    @Override
    public boolean transition(R r, ViewTargetBase.ViewProvider provider) {
        if (provider.getView() != null) {
            callback.onViewReady(provider.getView());
        }
        // Always reports false, whether or not a view was passed on.
        return false;
    }

    public static interface ViewAdapter {
        public abstract void onViewReady(View view);
    }

}
