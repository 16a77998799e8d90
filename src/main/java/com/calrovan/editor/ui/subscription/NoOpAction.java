/*
 * Supplies a shared zero-argument callback that does nothing and returns Unit, for any place that
 * needs a Kotlin Function0<Unit>.
 */
package com.calrovan.editor.ui.subscription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }


    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
    }
}
