package com.calrovan.editor.ui.scan;

import app.androidx.ArrayDeque;
import app.androidx.BatchDefaultData;
import app.androidx.Function0;
import app.androidx.Lambda;
import app.androidx.NotNull;

/**
 * Lazy initializer for ScanViewModel's segmentQueue. It holds no state, so every view model shares
 * INSTANCE.
 */
public final class SegmentQueueInitializer extends Lambda<ArrayDeque<BatchDefaultData>> implements Function0<ArrayDeque<BatchDefaultData>> {
    public static final SegmentQueueInitializer INSTANCE;

    public SegmentQueueInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final ArrayDeque<BatchDefaultData> invoke() {
        // Each call returns a new empty queue.
        return new ArrayDeque<>();
    }

    static {
        SegmentQueueInitializer initializer = new SegmentQueueInitializer();
        INSTANCE = initializer;
    }
}
