/*
 * Shows a dialog with a close icon and an allow button: close only dismisses it, while allow first
 * notifies the optional CallBack and then dismisses. Both click listeners are attached inside the
 * block that build passes to onView. That block reads the binding afresh for each button and skips
 * a button when the binding or its view is null. The host sets the callback through the public
 * field or setter, and onDestroy clears it so a destroyed dialog no longer references it.
 */
package com.calrovan.editor.detail;

import app.androidx.DialogConfig;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.databinding.FragmentSavePermissionBinding;

/**
 * Both cancel flags are false here, and the click handlers below call dismiss themselves.
 */
@DialogConfig(outSideCanceled = false, canceled = false)
public final class SavePermissionFragment extends SimpleDialogFragment<FragmentSavePermissionBinding> {

    @Nullable
    public SavePermissionFragment.CallBack callBack;

    @Nullable
    public final SavePermissionFragment.CallBack getCallBack() {
        return callBack;
    }

    public final void setCallBack(@Nullable SavePermissionFragment.CallBack callBack) {
        this.callBack = callBack;
    }

    public SavePermissionFragment() {
        super();
    }

    @Override
    public void build(@Nullable Bundle savedInstanceState) {


        onView((view) -> {
            FragmentSavePermissionBinding binding = getBinding();

            if (binding != null) {
                ImageView ivClose = binding.ivClose;

                if (ivClose != null) {

                    ivClose.setOnClickListener(v -> onCloseClick(SavePermissionFragment.this, v));
                }
            }

            FragmentSavePermissionBinding binding1 = getBinding();

            if (binding1 != null) {
                TextView tvAllow = binding1.tvAllow;

                if (tvAllow != null) {
                    tvAllow.setOnClickListener(v -> onAllowClick(SavePermissionFragment.this, v));
                }
            }
            // onView takes a Kotlin function, so the lambda must return Unit.
            return Unit.INSTANCE;
        });

    }

    private static void onCloseClick(@NotNull SavePermissionFragment fragment, @NotNull View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.dismiss();

    }

    /**
     * The callback is optional: when none is set, allow behaves like close.
     */
    private static void onAllowClick(@NotNull SavePermissionFragment fragment, @NotNull View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        SavePermissionFragment.CallBack callBack = fragment.getCallBack();
        if (callBack != null) {
            callBack.onAllow();
        }
        // Dismissal comes after onAllow, so the callback runs while the dialog is still showing.
        fragment.dismiss();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so a callback set on a destroyed dialog is not kept.
        this.callBack = null;
    }


    public interface CallBack {

        void onAllow();

    }
}
