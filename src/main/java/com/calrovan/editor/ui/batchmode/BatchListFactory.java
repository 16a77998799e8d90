package com.calrovan.editor.ui.batchmode;

import app.androidx.Function0;
import app.androidx.Lambda;
import app.androidx.NotNull;

import com.calrovan.editor.ui.batchmode.data.BatchPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for the lazy newBatchList; each call returns a fresh empty mutable list, so view models
 * never share one.
 */
public final class BatchListFactory extends Lambda<List<BatchPhoto>> implements Function0<List<BatchPhoto>> {
   public static final BatchListFactory INSTANCE = new BatchListFactory();

   public BatchListFactory() {
      super(0);
   }

   @Override
   @NotNull
   public final List<BatchPhoto> invoke() {
      return new ArrayList<>();
   }
}
