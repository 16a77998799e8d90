/*
 * Gives typed access to the cancel, confirm and message views of the dialog_delete_account layout,
 * whose root is a FrameLayout. Both inflate overloads inflate that layout and return bind's
 * result. bind resolves the three ids in order and throws NullPointerException naming the first
 * one that is absent. All three children are AppCompatTextView, so the two buttons are text views,
 * not Button widgets.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Performs no checks; instances built here directly can hold whatever the caller passes.
   */
  public DialogDeleteAccountBinding(@NonNull FrameLayout root,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind always receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // A null parent with attachToParent true throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_delete_cancel;
      AppCompatTextView cancelButton = (AppCompatTextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // With btn_delete_cancel found and btn_delete_confirm missing, id is R.id.btn_delete_confirm
      // when the break runs, so the message names it and tv_delete_message is never searched.
      id = R.id.btn_delete_confirm;
      AppCompatTextView confirmButton = (AppCompatTextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_delete_message;
      AppCompatTextView messageText = (AppCompatTextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after every child lookup has succeeded.
      return new DialogDeleteAccountBinding((FrameLayout) rootView, cancelButton, confirmButton,
          messageText);
    }
    // Converts the failing id to its resource name so the message identifies the view by name, not
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
