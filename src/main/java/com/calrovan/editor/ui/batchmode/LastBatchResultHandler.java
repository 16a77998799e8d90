package com.calrovan.editor.ui.batchmode;

import app.androidx.AdIndex;
import app.androidx.EventBus;
import app.androidx.Function1;
import app.androidx.Intrinsics;
import app.androidx.Lambda;
import app.androidx.MainAdEvent;
import app.androidx.NotNull;
import app.androidx.Unit;

import android.content.Intent;

/**
 * Success callback when the last-batch list screen returns; it posts the same event as
 * LastBatchErrorHandler.
 */
public final class LastBatchResultHandler extends Lambda implements Function1 {
    public static final LastBatchResultHandler INSTANCE = new LastBatchResultHandler();

    public LastBatchResultHandler() {
        super(1);
    }

    public final void onResultReceived(@NotNull Intent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EventBus.getDefault().post(new MainAdEvent(1, AdIndex.getBackBatchInteract()));
    }

    @Override
    public Object invoke(Object result) {
        // A result that is not an Intent throws ClassCastException here.
        onResultReceived((Intent) result);
        return Unit.INSTANCE;
    }
}
