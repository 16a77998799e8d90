/*
 * When invoked, posts a MainAdEvent of type 1 with AdIndex.getBackBatchInteract() to the default
 * EventBus; BatchModeFragment passes this instance as the second subscribeOnSuccessOrCancel
 * callback.
 */
package com.calrovan.editor.ui.batchmode;

import app.androidx.AdIndex;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.androidx.MainAdEvent;
import kotlin.Unit;

public final class BatchErrorHandler extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every launch.
     */
    public static final BatchErrorHandler INSTANCE = new BatchErrorHandler();

    public BatchErrorHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        handleClick();
        return Unit.INSTANCE;
    }

    public final void handleClick() {
        EventBus.getDefault().post(new MainAdEvent(1, AdIndex.getBackBatchInteract()));
    }
}
