/*
 * Supplies the column width through Kotlin's Function0 interface, so the batch list adapter can
 * pass INSTANCE to LazyKt.lazy and compute the width only once per adapter.
 */
package com.calrovan.editor.ui.batchmode.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.androidx.DimensionUtils;

/** Width of one column: the screen width less 24dp, halved. */
public final class RealWidthProvider extends Lambda<Float>
implements Function0<Float> {
    public static final RealWidthProvider INSTANCE = new RealWidthProvider();

    public RealWidthProvider() {
        super(0);
    }

    public final float computeRealWidth() {
        // For example, a 1080px screen where 24dp is 72px gives (1080 - 72) / 2 = 504.0.
        return (float)(DimensionUtils.getScreenWidth() - DimensionUtils.dpToPx(24)) / 2.0f;
    }

    @Override
    public Float invoke() {
        return computeRealWidth();
    }
}
