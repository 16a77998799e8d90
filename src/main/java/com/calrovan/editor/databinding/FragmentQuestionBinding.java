/*
 * Binds fragment_question, whose root is a RelativeLayout. Inflate builds the tree and hands the
 * root to bind, which looks up five required children in order and throws, naming the id, at the
 * first one absent. The questionContainer field is not looked up by id: it is the root itself cast
 * to RelativeLayout. As a result, questionContainer and rootView always refer to the same object.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.calrovan.editor.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView questionClose;

  /**
   * Same object as rootView; bind fills both from the single view it receives.
   */
  @NonNull
  public final RelativeLayout questionContainer;

  @NonNull
  public final MaterialToolbar questionToolBar;

  @NonNull
  public final RelativeLayout rlQuestionAsk;

  @NonNull
  public final RelativeLayout rlQuestionCustomerService;

  @NonNull
  public final AppCompatImageView settingServiceMore;

  public FragmentQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView questionClose, @NonNull RelativeLayout questionContainer,
      @NonNull MaterialToolbar questionToolBar, @NonNull RelativeLayout rlQuestionAsk,
      @NonNull RelativeLayout rlQuestionCustomerService,
      @NonNull AppCompatImageView settingServiceMore) {
    this.rootView = rootView;
    this.questionClose = questionClose;
    this.questionContainer = questionContainer;
    this.questionToolBar = questionToolBar;
    this.rlQuestionAsk = rlQuestionAsk;
    this.rlQuestionCustomerService = rlQuestionCustomerService;
    this.settingServiceMore = settingServiceMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so that bind always gets the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.question_close;
      AppCompatImageView questionClose = rootView.findViewById(id);
      if (questionClose == null) {
        break missingId;
      }

      // No id lookup or null check here, because the container is the root itself. This cast
      // follows the question_close check, so if the root has the wrong type, a missing
      // question_close is still reported first; otherwise ClassCastException is thrown here.
      RelativeLayout questionContainer = (RelativeLayout) rootView;

      id = R.id.question_tool_bar;
      MaterialToolbar questionToolBar = rootView.findViewById(id);
      if (questionToolBar == null) {
        break missingId;
      }

      id = R.id.rl_question_ask;
      RelativeLayout rlQuestionAsk = rootView.findViewById(id);
      if (rlQuestionAsk == null) {
        break missingId;
      }

      id = R.id.rl_question_customer_service;
      RelativeLayout rlQuestionCustomerService = rootView.findViewById(id);
      if (rlQuestionCustomerService == null) {
        break missingId;
      }

      id = R.id.setting_service_more;
      AppCompatImageView settingServiceMore = rootView.findViewById(id);
      if (settingServiceMore == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the cast above already succeeded on the
      // same object.
      return new FragmentQuestionBinding((RelativeLayout) rootView, questionClose, questionContainer,
          questionToolBar, rlQuestionAsk, rlQuestionCustomerService, settingServiceMore);
    }
    // Only a break reaches here. For example, if question_tool_bar is found but rl_question_ask
    // and setting_service_more are both absent, id stops at rl_question_ask and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
