/*
 * Supplies the empty BatchDefaultData deque behind ScanViewModel's lazy segmentQueue, so the queue
 * is only created when getSegmentQueue is first called.
 */
package com.calrovan.editor.ui.scan;

import kotlin.collections.ArrayDeque;
import app.androidx.BatchDefaultData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class SegmentQueueInitializer extends Lambda<ArrayDeque<BatchDefaultData>> implements Function0<ArrayDeque<BatchDefaultData>> {
    public static final SegmentQueueInitializer INSTANCE;

    public SegmentQueueInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final ArrayDeque<BatchDefaultData> invoke() {
        // Each call returns a new deque, but the lazy delegate keeps the first one and reuses it
        // afterwards.
        return new ArrayDeque<>();
    }

    static {
        SegmentQueueInitializer initializer = new SegmentQueueInitializer();
        INSTANCE = initializer;
    }
}
