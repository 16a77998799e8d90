/*
 * Posts a MainAdEvent of type 1 with AdIndex.getBackBatchInteract() to the default EventBus when a
 * result Intent arrives; BatchModeFragment passes this instance as the first
 * subscribeOnSuccessOrCancel callback.
 */
package com.calrovan.editor.ui.batchmode;

import app.androidx.AdIndex;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.androidx.MainAdEvent;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import android.content.Intent;

public final class BatchResultHandler extends Lambda implements Function1 {
    public static final BatchResultHandler INSTANCE = new BatchResultHandler();

    public BatchResultHandler() {
        super(1);
    }

    public final void onResultReceived(@NotNull Intent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EventBus.getDefault().post(new MainAdEvent(1, AdIndex.getBackBatchInteract()));
    }

    /**
     * Casts the untyped argument to Intent, so a non-Intent throws ClassCastException and a null
     * fails the onResultReceived check.
     */
    @Override
    public Object invoke(Object result) {
        onResultReceived((Intent) result);
        return Unit.INSTANCE;
    }
}
