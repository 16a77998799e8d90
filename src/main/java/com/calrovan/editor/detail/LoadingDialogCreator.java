/*
 * Supplies the factory that the lazy delegate in EditAdHelper calls to build its loading dialog.
 */
package com.calrovan.editor.detail;

import com.calrovan.editor.eraseperson.dialog.EraseLoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Lazily creates the loading dialog shown while an ad loads.
public final class LoadingDialogCreator extends Lambda<EraseLoadingDialog> implements Function0<EraseLoadingDialog> {
   /**
    * The singleton holds no state, so one instance serves every helper.
    */
   public static final LoadingDialogCreator INSTANCE = new LoadingDialogCreator();

   public LoadingDialogCreator() {
      super(0);
   }

   @Override
   @NotNull
   public final EraseLoadingDialog invoke() {
      // Each call builds a new dialog, and the lazy delegate calls this at most once per helper.
      return new EraseLoadingDialog("");
   }
}
