/*
 * Holds typed references to the views of the subscription screen layout that the code looks up, so
 * callers can reach them as fields instead of searching for them each time. A caller can inflate
 * the layout through either inflate method, and both end in bind. A caller can also pass an
 * already inflated view straight to bind. bind looks up 24 child IDs in a fixed order and builds
 * the object only when all of them are found. The first missing ID stops the process with a
 * NullPointerException that names it. The fields are final, so the object keeps the views found at
 * bind time.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.SquareImageView;
import com.calrovan.editor.widget.VideoIndicator;

/**
 * Implements ViewBinding so generic code can fetch the top view through getRoot. bind creates
 * instances only after it has found every child view.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException before any object is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final FrameLayout flSubscriptionLoading;

  /**
   * A ConstraintLayout Group is a helper that acts on the views it references, such as their
   * visibility, rather than drawing content of its own.
   */
  @NonNull
  public final Group groupCompliance;

  @NonNull
  public final LinearLayout linearMonthSub;

  @NonNull
  public final LinearLayout linearYearSub;

  @NonNull
  public final ProgressBar pbSubscriptionLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SquareImageView squareFour;

  @NonNull
  public final SquareImageView squareOne;

  @NonNull
  public final SquareImageView squareThree;

  @NonNull
  public final SquareImageView squareTwo;

  @NonNull
  public final AppCompatImageView subClose;

  @NonNull
  public final AppCompatTextView subSubscription;

  @NonNull
  public final AppCompatImageView subTitleIcon;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView tvWentProCount;

  @NonNull
  public final AppCompatTextView txtFunctionFour;

  @NonNull
  public final AppCompatTextView txtFunctionOne;

  @NonNull
  public final AppCompatTextView txtFunctionThree;

  @NonNull
  public final AppCompatTextView txtFunctionTwo;

  @NonNull
  public final VideoIndicator videoIndicator;

  @NonNull
  public final ViewPager2 videoPager;

  /**
   * Stores each reference as given. Nothing here checks for null or confirms the views share one
   * tree. Only bind guarantees both by looking each one up under the same root first.
   */
  public ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clText,
      @NonNull FrameLayout flOther, @NonNull FrameLayout flSubscriptionLoading,
      @NonNull Group groupCompliance, @NonNull LinearLayout linearMonthSub,
      @NonNull LinearLayout linearYearSub, @NonNull ProgressBar pbSubscriptionLoading,
      @NonNull ScrollView scrollView, @NonNull SquareImageView squareFour,
      @NonNull SquareImageView squareOne, @NonNull SquareImageView squareThree,
      @NonNull SquareImageView squareTwo, @NonNull AppCompatImageView subClose,
      @NonNull AppCompatTextView subSubscription, @NonNull AppCompatImageView subTitleIcon,
      @NonNull AppCompatTextView subTitleText, @NonNull AppCompatTextView tvWentProCount,
      @NonNull AppCompatTextView txtFunctionFour, @NonNull AppCompatTextView txtFunctionOne,
      @NonNull AppCompatTextView txtFunctionThree, @NonNull AppCompatTextView txtFunctionTwo,
      @NonNull VideoIndicator videoIndicator, @NonNull ViewPager2 videoPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clText = clText;
    this.flOther = flOther;
    this.flSubscriptionLoading = flSubscriptionLoading;
    this.groupCompliance = groupCompliance;
    this.linearMonthSub = linearMonthSub;
    this.linearYearSub = linearYearSub;
    this.pbSubscriptionLoading = pbSubscriptionLoading;
    this.scrollView = scrollView;
    this.squareFour = squareFour;
    this.squareOne = squareOne;
    this.squareThree = squareThree;
    this.squareTwo = squareTwo;
    this.subClose = subClose;
    this.subSubscription = subSubscription;
    this.subTitleIcon = subTitleIcon;
    this.subTitleText = subTitleText;
    this.tvWentProCount = tvWentProCount;
    this.txtFunctionFour = txtFunctionFour;
    this.txtFunctionOne = txtFunctionOne;
    this.txtFunctionThree = txtFunctionThree;
    this.txtFunctionTwo = txtFunctionTwo;
    this.videoIndicator = videoIndicator;
    this.videoPager = videoPager;
  }

  /**
   * Returns the stored root typed as ConstraintLayout rather than View, so callers that need
   * layout-specific methods avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root therefore gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards. A non-null parent
   * still supplies layout params during inflation. Because addView is called on parent directly,
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any add. If an ID is missing, the exception is thrown with the root
    // already sitting in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these IDs, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID looked up. After a break it therefore identifies the
    // first view that was missing, not the last one checked.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, so the return inside is
    // reached only when all 24 lookups succeed.
    missingId: {
      id = R.id.cl_content;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view found under this ID has a different class.
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = (ConstraintLayout) rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.fl_other;
      FrameLayout flOther = (FrameLayout) rootView.findViewById(id);
      if (flOther == null) {
        break missingId;
      }

      id = R.id.fl_subscription_loading;
      FrameLayout flSubscriptionLoading = (FrameLayout) rootView.findViewById(id);
      if (flSubscriptionLoading == null) {
        break missingId;
      }

      id = R.id.group_compliance;
      Group groupCompliance = (Group) rootView.findViewById(id);
      if (groupCompliance == null) {
        break missingId;
      }

      id = R.id.linear_month_sub;
      LinearLayout linearMonthSub = (LinearLayout) rootView.findViewById(id);
      if (linearMonthSub == null) {
        break missingId;
      }

      id = R.id.linear_year_sub;
      LinearLayout linearYearSub = (LinearLayout) rootView.findViewById(id);
      if (linearYearSub == null) {
        break missingId;
      }

      id = R.id.pb_subscription_loading;
      ProgressBar pbSubscriptionLoading = (ProgressBar) rootView.findViewById(id);
      if (pbSubscriptionLoading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.square_four;
      SquareImageView squareFour = (SquareImageView) rootView.findViewById(id);
      if (squareFour == null) {
        break missingId;
      }

      id = R.id.square_one;
      SquareImageView squareOne = (SquareImageView) rootView.findViewById(id);
      if (squareOne == null) {
        break missingId;
      }

      id = R.id.square_three;
      SquareImageView squareThree = (SquareImageView) rootView.findViewById(id);
      if (squareThree == null) {
        break missingId;
      }

      id = R.id.square_two;
      SquareImageView squareTwo = (SquareImageView) rootView.findViewById(id);
      if (squareTwo == null) {
        break missingId;
      }

      id = R.id.sub_close;
      AppCompatImageView subClose = (AppCompatImageView) rootView.findViewById(id);
      if (subClose == null) {
        break missingId;
      }

      id = R.id.sub_subscription;
      AppCompatTextView subSubscription = (AppCompatTextView) rootView.findViewById(id);
      if (subSubscription == null) {
        break missingId;
      }

      id = R.id.sub_title_icon;
      AppCompatImageView subTitleIcon = (AppCompatImageView) rootView.findViewById(id);
      if (subTitleIcon == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      AppCompatTextView subTitleText = (AppCompatTextView) rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_went_pro_count;
      AppCompatTextView tvWentProCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvWentProCount == null) {
        break missingId;
      }

      id = R.id.txt_function_four;
      AppCompatTextView txtFunctionFour = (AppCompatTextView) rootView.findViewById(id);
      if (txtFunctionFour == null) {
        break missingId;
      }

      id = R.id.txt_function_one;
      AppCompatTextView txtFunctionOne = (AppCompatTextView) rootView.findViewById(id);
      if (txtFunctionOne == null) {
        break missingId;
      }

      id = R.id.txt_function_three;
      AppCompatTextView txtFunctionThree = (AppCompatTextView) rootView.findViewById(id);
      if (txtFunctionThree == null) {
        break missingId;
      }

      id = R.id.txt_function_two;
      AppCompatTextView txtFunctionTwo = (AppCompatTextView) rootView.findViewById(id);
      if (txtFunctionTwo == null) {
        break missingId;
      }

      id = R.id.video_indicator;
      VideoIndicator videoIndicator = (VideoIndicator) rootView.findViewById(id);
      if (videoIndicator == null) {
        break missingId;
      }

      id = R.id.video_pager;
      ViewPager2 videoPager = (ViewPager2) rootView.findViewById(id);
      if (videoPager == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root that is not a ConstraintLayout is
      // therefore reported only once all child views have been found.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, clContent, clText,
          flOther, flSubscriptionLoading, groupCompliance, linearMonthSub, linearYearSub,
          pbSubscriptionLoading, scrollView, squareFour, squareOne, squareThree, squareTwo,
          subClose, subSubscription, subTitleIcon, subTitleText, tvWentProCount, txtFunctionFour,
          txtFunctionOne, txtFunctionThree, txtFunctionTwo, videoIndicator, videoPager);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, which makes
    // the error message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
