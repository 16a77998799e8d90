package com.calrovan.editor.ui.batchmode;

import app.androidx.AdIndex;
import app.androidx.EventBus;
import app.androidx.Function0;
import app.androidx.Lambda;
import app.androidx.MainAdEvent;
import app.androidx.Unit;

/**
 * Failure callback for the last-batch screen. It takes no argument, so the error is ignored and
 * the success event is posted.
 */
public final class LastBatchErrorHandler extends Lambda implements Function0 {
    public static final LastBatchErrorHandler INSTANCE = new LastBatchErrorHandler();

    public LastBatchErrorHandler() {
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
