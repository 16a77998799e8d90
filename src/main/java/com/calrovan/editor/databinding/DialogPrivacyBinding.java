/*
 * Binds the views of the dialog_privacy layout into typed fields. inflate creates the view tree
 * and hands its root to bind, which finds the two button text views, the content text and the
 * title by ID, in that order, and passes them to the constructor. If any lookup comes back empty,
 * bind throws instead of returning a partly filled binding.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

/**
 * @noinspection unused
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnDialogPrivacyCancel;

    /**
     * The field name mirrors the layout ID btn_dialog_privacy_confrim as spelled; the R.id
     * reference in bind must match the ID declared in the layout, or this class stops compiling.
     */
    @NonNull
    public final TextView btnDialogPrivacyConfrim;

    @NonNull
    public final TextView tvDialogPrivacyContent;

    @NonNull
    public final TextView tvDialogPrivacyTitle;

    public DialogPrivacyBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnDialogPrivacyCancel, @NonNull TextView btnDialogPrivacyConfrim,
            @NonNull TextView tvDialogPrivacyContent, @NonNull TextView tvDialogPrivacyTitle) {
        this.rootView = rootView;
        this.btnDialogPrivacyCancel = btnDialogPrivacyCancel;
        this.btnDialogPrivacyConfrim = btnDialogPrivacyConfrim;
        this.tvDialogPrivacyContent = tvDialogPrivacyContent;
        this.tvDialogPrivacyTitle = tvDialogPrivacyTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's layout attributes take effect only once the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the branch below; parent, if given, still supplies layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before searching, and the first null result breaks out of this
        // block, skipping the remaining lookups. The code after the block therefore reports the
        // first missing view only.
        missingId: {
            id = R.id.btn_dialog_privacy_cancel;
            TextView btnDialogPrivacyCancel = rootView.findViewById(id);
            if (btnDialogPrivacyCancel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_privacy_confrim;
            TextView btnDialogPrivacyConfrim = rootView.findViewById(id);
            if (btnDialogPrivacyConfrim == null) {
                break missingId;
            }

            id = R.id.tv_dialog_privacy_content;
            TextView tvDialogPrivacyContent = rootView.findViewById(id);
            if (tvDialogPrivacyContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_privacy_title;
            TextView tvDialogPrivacyTitle = rootView.findViewById(id);
            if (tvDialogPrivacyTitle == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new DialogPrivacyBinding((FrameLayout) rootView, btnDialogPrivacyCancel,
                    btnDialogPrivacyConfrim, tvDialogPrivacyContent, tvDialogPrivacyTitle);
        }
        // The numeric ID is converted to its resource name so the exception message says which
        // view in dialog_privacy was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
