/*
 * Runs a subclass's activation step on the main handler once the inherited threshold check passes,
 * and stores a flag in shared preferences once activation has been reported so the finish callback
 * is not repeated. forceUpdate schedules run, run calls onActive, and callbackActiveFinish checks
 * the stored flag, sets it, then notifies the callback.
 */
package app.androidx;

import android.content.Context;

public abstract class ActiveObserverBase extends ClientValueObserver implements Runnable {

    public static final String CALLBACK_FINISH_KEY = "client_value_active_observer_callback_finish";

    public ActiveObserverHost.ActiveCallback callback;

    public ActiveObserverBase(long threshold, final ActiveObserverHost.ActiveCallback activeCallback) {
        super(threshold, null);
        this.callback = activeCallback;
    }

    @Override
    public void run() {
        if (!this.isWithinThreshold()) {
            CommerceLogger.debug("AbsClientValueActiveObserver#run  not Match enable=" + this.started);
            return;
        }
        onActive();
    }

    public abstract boolean isEnabled(final String adPid);

    public abstract void onActive();

    public final void forceUpdate() {
        if (!this.isWithinThreshold()) {
            CommerceLogger.debug("AbsClientValueActiveObserver#base#forceUpdate()  not Match enable=" + this.started);
            return;
        }
        long delay = 200L;
        if (AdSdk.isDebugEnabled()) {
            delay = 15000L;
        }

        CommerceLogger.debug("AbsClientValueActiveObserver#forceUpdate  delayed=" + delay + "毫秒");
        // Removing any pending post first makes repeated forceUpdate calls within the delay
        // collapse into a single run, timed from the last call.
        AdSdk.getMainHandler().removeCallbacks(this);
        AdSdk.getMainHandler().postDelayed(this, delay);
    }

    public boolean isCallbackFinished() {
        return AdSdk.getContext().getSharedPreferences("SP_FILE_COMMERCE_SDK", 0).getBoolean(CALLBACK_FINISH_KEY, false);
    }

    public void callbackActiveFinish() {
        // Once the flag has been stored, later calls return here and onFinish is not invoked
        // again.
        if (this.isCallbackFinished()) {
            return;
        }

        (new RuntimeException("ClientValueActiveObserverBase")).printStackTrace();
        CommerceLogger.debug("ClientValueActiveObserverBase#callbackActiveFinish 上报真正激活，并保存标识避免下次回调");

        // commit writes synchronously, so the flag is stored before onFinish runs.
        AdSdk.getContext().getSharedPreferences("SP_FILE_COMMERCE_SDK", Context.MODE_PRIVATE).edit()
                .putBoolean(CALLBACK_FINISH_KEY, true).commit();
        this.callback.onFinish();
    }
}
