/*
 * Binds the views of the dialog_download layout into typed fields. Either inflate method builds
 * the view tree and passes its root to bind, which looks up the progress bar and two text views by
 * ID and then calls the constructor. The constructor only stores references, so callers reach the
 * views through the final fields and the root through getRoot.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.CircleProgressBar;

/**
 * @noinspection unused
 */
public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleProgressBar pbDownloadProgress;

    @NonNull
    public final AppCompatTextView tvDialogDownloadError;

    @NonNull
    public final TextView tvDialogDownloadProgress;

    public DialogDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleProgressBar pbDownloadProgress,
            @NonNull AppCompatTextView tvDialogDownloadError,
            @NonNull TextView tvDialogDownloadProgress) {
        this.rootView = rootView;
        this.pbDownloadProgress = pbDownloadProgress;
        this.tvDialogDownloadError = tvDialogDownloadError;
        this.tvDialogDownloadProgress = tvDialogDownloadProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view while still letting parent
        // supply layout parameters for the root; attaching is done separately below, and only when
        // asked.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a break out of the labeled block it
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.pb_download_progress;
            CircleProgressBar pbDownloadProgress = rootView.findViewById(id);
            if (pbDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_dialog_download_error;
            AppCompatTextView tvDialogDownloadError = rootView.findViewById(id);
            if (tvDialogDownloadError == null) {
                break missingId;
            }

            id = R.id.tv_dialog_download_progress;
            TextView tvDialogDownloadProgress = rootView.findViewById(id);
            if (tvDialogDownloadProgress == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new DialogDownloadBinding((ConstraintLayout) rootView, pbDownloadProgress,
                    tvDialogDownloadError, tvDialogDownloadProgress);
        }
        // getResourceName turns the numeric ID into its full resource name, in the
        // package:id/entry form, so the message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
