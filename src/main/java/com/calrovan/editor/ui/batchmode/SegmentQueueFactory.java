/*
 * Builds a new, empty Kotlin ArrayDeque of BatchDefaultData each time it is invoked. Its shared
 * INSTANCE is the lazy initializer for BatchModeListViewModel's segment queue, so the deque is
 * only built on first access.
 */
package com.calrovan.editor.ui.batchmode;

import kotlin.collections.ArrayDeque;
import app.androidx.BatchDefaultData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class SegmentQueueFactory extends Lambda<ArrayDeque<BatchDefaultData>> implements Function0<ArrayDeque<BatchDefaultData>> {
   public static final SegmentQueueFactory INSTANCE = new SegmentQueueFactory();

   public SegmentQueueFactory() {
      super(0);
   }

   @Override
   @NotNull
   public final ArrayDeque<BatchDefaultData> invoke() {
      // This is kotlin.collections.ArrayDeque, the type the view model's getter casts to.
      return new ArrayDeque<>();
   }
}
