/*
 * Supplies the empty, mutable BatchPhoto list behind ScanViewModel's lazy newBatchList, built on
 * the first getNewBatchList call through the shared INSTANCE.
 */
package com.calrovan.editor.ui.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

import com.calrovan.editor.ui.batchmode.data.BatchPhoto;

import java.util.ArrayList;
import java.util.List;

public final class BatchListInitializer extends Lambda<List<BatchPhoto>> implements Function0<List<BatchPhoto>> {
    public static final BatchListInitializer INSTANCE;

    public BatchListInitializer() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final List<BatchPhoto> invoke() {
        return new ArrayList<>();
    }

    static {
        BatchListInitializer initializer = new BatchListInitializer();
        INSTANCE = initializer;
    }
}
