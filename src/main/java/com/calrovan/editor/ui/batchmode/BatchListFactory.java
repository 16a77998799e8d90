/*
 * Builds a new, empty mutable list of batch photos each time it is invoked. Its shared INSTANCE is
 * the lazy initializer for BatchModeListViewModel's new batch list, so that list is only built on
 * first access.
 */
package com.calrovan.editor.ui.batchmode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

import com.calrovan.editor.ui.batchmode.data.BatchPhoto;

import java.util.ArrayList;
import java.util.List;

public final class BatchListFactory extends Lambda<List<BatchPhoto>> implements Function0<List<BatchPhoto>> {
   public static final BatchListFactory INSTANCE = new BatchListFactory();

   public BatchListFactory() {
      // Arity 0 marks this as a no-argument function, matching Function0.
      super(0);
   }

   @Override
   @NotNull
   public final List<BatchPhoto> invoke() {
      return new ArrayList<>();
   }
}
