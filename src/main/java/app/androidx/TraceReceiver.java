package app.androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A receiver of the attribution broadcasts (the manifest: the install referrer), which it hands to its tracer. */
public abstract class TraceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        notifyTraceReceived(context, intent);
    }

    public abstract void notifyTraceReceived(Context context, Intent intent);
}
