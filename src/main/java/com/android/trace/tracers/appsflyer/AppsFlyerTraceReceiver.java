/*
 * Receives trace intents through TraceReceiver but does nothing with them, because its
 * notification callback is empty.
 */
package com.android.trace.tracers.appsflyer;

import app.androidx.TraceReceiver;

import android.content.Context;
import android.content.Intent;

public class AppsFlyerTraceReceiver extends TraceReceiver {

    @Override
    public void notifyTraceReceived(Context context, Intent intent) {
    }
}
