package com.calrovan.editor.detail.window;

import app.androidx.Analytics;
import app.androidx.BaseEditWindowIf;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;

import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.EditReflectionWindowBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ja.burhanrashid52.photoeditor.params.ReflectionParams;
import app.androidx.DimensionUtils;
import app.androidx.ViewExtensionsKt;

@Metadata(
   d1 = {"\u0000N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000f\u0018\u0000 -2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0002,-B\u0005¢\u0006\u0002\u0010\u0004J\b\u0010\u0016\u001a\u00020\u0017H\u0002J\b\u0010\u0018\u001a\u00020\u0017H\u0016J\u0006\u0010\u0019\u001a\u00020\u001aJ\n\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\u0012\u0010\u001d\u001a\u00020\u00172\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u0016J\u0010\u0010 \u001a\u00020\u00172\u0006\u0010!\u001a\u00020\u001fH\u0016J\u000e\u0010\"\u001a\u00020\u00172\u0006\u0010#\u001a\u00020\u001aJ\u0012\u0010$\u001a\u00020\u00172\b\b\u0001\u0010%\u001a\u00020\u0010H\u0002J\u0010\u0010&\u001a\u00020\u00172\u0006\u0010'\u001a\u00020\u000eH\u0002J\u0006\u0010(\u001a\u00020\u0017J\b\u0010)\u001a\u00020\u0017H\u0002J\u0010\u0010*\u001a\u00020\u00172\u0006\u0010+\u001a\u00020\u000eH\u0002R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e¢\u0006\u0002\n\u0000R\u001c\u0010\u0011\u001a\u0004\u0018\u00010\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015¨\u0006."},
   d2 = {"Lcom/calrovan/editor/detail/window/ReflectionWindow;", "Lcom/calrovan/editor/detail/window/BaseEditFragment;", "Lcom/calrovan/editor/databinding/EditReflectionWindowBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "callback", "Lcom/calrovan/editor/detail/window/ReflectionWindow$CallBack;", "getCallback", "()Lcom/calrovan/editor/detail/window/ReflectionWindow$CallBack;", "setCallback", "(Lcom/calrovan/editor/detail/window/ReflectionWindow$CallBack;)V", "mEditingParams", "Lja/burhanrashid52/photoeditor/params/ReflectionParams;", "mIsConfirm", "", "mLastOffsetY", "", "reflectionParamsSource", "getReflectionParamsSource", "()Lja/burhanrashid52/photoeditor/params/ReflectionParams;", "setReflectionParamsSource", "(Lja/burhanrashid52/photoeditor/params/ReflectionParams;)V", "closeSeekBar", "", "dismiss", "getContentHeight", "", "getEditCallBack", "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "init", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onOffsetChange", "offset", "onOpacityChange", "opacity", "onReflectionEnableChange", "enable", "onStartMove", "openSeekBar", "showDrag", "draggable", "CallBack", "Companion", "app_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class ReflectionWindow extends BaseEditFragment<EditReflectionWindowBinding, EmptyViewModel> {
   @NotNull
   public static final String BUNDLE_KEY = "~";
   @NotNull
   public static final Companion Companion = new Companion(null);
   @Nullable
   public ReflectionParams reflectionParamsSource;
   public boolean mIsConfirm;
   @Nullable
   public CallBack callback;
   @Nullable
   public ReflectionParams mEditingParams;
   public int mLastOffsetY;

   public static final void access$updateGroupVisibility(ReflectionWindow window, boolean visible) {
      window.updateGroupVisibility(visible);
   }

   // Slides the switch, the opacity row and the seek bar down and hides the seek bar afterwards.
   private final void hideControls() {
      ViewGroup[] groups = new ViewGroup[3];
      EditReflectionWindowBinding binding = this.getBinding();
      groups[0] = binding == null ? null : binding.reflectionRadioGroup;
      binding = this.getBinding();
      groups[1] = binding == null ? null : binding.opacityLayout;
      binding = this.getBinding();
      groups[2] = binding != null ? binding.seekBarLayout : null;

      for(int index = 0; index < 3; ++index) {
         ViewGroup group = groups[index];
         ObjectAnimator animator = ObjectAnimator.ofFloat(group, "translationY", new float[]{DimensionUtils.dpToPx(67)}).setDuration(200L);
         Intrinsics.checkNotNullExpressionValue(animator, "");
         animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(@NotNull Animator animator) {
               Intrinsics.checkNotNullParameter(animator, "animator");
               EditReflectionWindowBinding binding = ReflectionWindow.this.getBinding();
               LinearLayout layout;
               if (binding == null) {
                  layout = null;
               } else {
                  layout = binding.seekBarLayout;
               }

               if (layout != null) {
                  layout.setVisibility(4);
               }
            }

            @Override
            public void onAnimationCancel(@NotNull Animator animator) {
               Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(@NotNull Animator animator) {
               Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationStart(@NotNull Animator animator) {
               Intrinsics.checkNotNullParameter(animator, "animator");
            }
         });
         animator.start();
      }

   }

   public static final void init$lambda$0(ReflectionWindow this$0, RadioGroup group, int checkedId) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Analytics.logEvent("reflection_edit_switch_click");
      this$0.onReflectionEnableChange(checkedId == com.calrovan.editor.R.id.radio_reflection_on);
   }

   private final void onOpacityChange(@IntRange(from = 1L, to = 100L) int opacity) {
      ReflectionParams editingParams = this.mEditingParams;
      if (editingParams != null) {
         editingParams.i((float)opacity / 100.0F);
      }

      TextView valueText = null;
      if (opacity == 100) {
         EditReflectionWindowBinding binding = this.getBinding();
         TextView opacityValueText = binding == null ? null : binding.opacityValueText;
         if (opacityValueText != null) {
            opacityValueText.setVisibility(4);
         }

         binding = this.getBinding();
         ImageView opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
         if (opacityMaxIcon != null) {
            opacityMaxIcon.setVisibility(0);
         }
      } else {
         EditReflectionWindowBinding binding = this.getBinding();
         TextView opacityValueText = binding == null ? null : binding.opacityValueText;
         if (opacityValueText != null) {
            opacityValueText.setVisibility(0);
         }

         binding = this.getBinding();
         ImageView opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
         if (opacityMaxIcon != null) {
            opacityMaxIcon.setVisibility(4);
         }
      }

      EditReflectionWindowBinding binding = this.getBinding();
      if (binding != null) {
         valueText = binding.opacityValueText;
      }

      if (valueText != null) {
         valueText.setText(String.valueOf(opacity));
      }

      ReflectionParams changedParams = this.mEditingParams;
      if (changedParams != null) {
         CallBack callBack = this.getCallback();
         if (callBack != null) {
            callBack.onParamsChanged(changedParams);
         }
      }

   }

   private final void onReflectionEnableChange(boolean enable) {
      ReflectionParams editingParams = this.mEditingParams;
      if (editingParams != null) {
         editingParams.j(enable);
      }

      editingParams = this.mEditingParams;
      if (editingParams != null) {
         CallBack callBack = this.getCallback();
         if (callBack != null) {
            callBack.onParamsChanged(editingParams);
         }
      }

      EditReflectionWindowBinding binding = this.getBinding();
      TextView moveActionText = binding == null ? null : binding.moveActionText;
      if (moveActionText != null) {
         moveActionText.setEnabled(enable);
      }

      binding = this.getBinding();
      TextView opacityValueText = binding == null ? null : binding.opacityValueText;
      if (opacityValueText != null) {
         opacityValueText.setEnabled(enable);
      }

      binding = this.getBinding();
      TextView opacityLabelText = binding == null ? null : binding.opacityLabelText;
      if (opacityLabelText != null) {
         opacityLabelText.setEnabled(enable);
      }

      binding = this.getBinding();
      ImageView opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
      if (opacityMaxIcon != null) {
         opacityMaxIcon.setEnabled(enable);
      }

      binding = this.getBinding();
      moveActionText = binding == null ? null : binding.moveActionText;
      if (moveActionText != null) {
         moveActionText.setEnabled(enable);
      }

      binding = this.getBinding();
      TextView moveLabelText = binding == null ? null : binding.moveLabelText;
      if (moveLabelText != null) {
         moveLabelText.setEnabled(enable);
      }

      binding = this.getBinding();
      ImageView moveIcon = binding == null ? null : binding.moveIcon;
      if (moveIcon != null) {
         moveIcon.setEnabled(enable);
      }

      binding = this.getBinding();
      opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
      if (opacityMaxIcon != null) {
         opacityMaxIcon.setSelected(enable);
      }

      binding = this.getBinding();
      opacityLabelText = binding == null ? null : binding.opacityLabelText;
      if (opacityLabelText != null) {
         opacityLabelText.setSelected(enable);
      }

      binding = this.getBinding();
      opacityValueText = binding == null ? null : binding.opacityValueText;
      if (opacityValueText != null) {
         opacityValueText.setSelected(enable);
      }

      if (enable) {
         this.showControls();
         binding = this.getBinding();
         opacityValueText = binding == null ? null : binding.opacityValueText;
         if (opacityValueText != null) {
            opacityValueText.setVisibility(0);
         }

         editingParams = this.mEditingParams;
         // Full opacity shows the icon instead of the value text.
         if (Intrinsics.areEqual(editingParams == null ? null : Float.valueOf(editingParams.f()), 1.0F)) {
            binding = this.getBinding();
            opacityValueText = binding == null ? null : binding.opacityValueText;
            if (opacityValueText != null) {
               opacityValueText.setVisibility(4);
            }

            binding = this.getBinding();
            opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
            if (opacityMaxIcon != null) {
               opacityMaxIcon.setVisibility(0);
            }
         } else {
            binding = this.getBinding();
            opacityValueText = binding == null ? null : binding.opacityValueText;
            if (opacityValueText != null) {
               opacityValueText.setVisibility(0);
            }

            binding = this.getBinding();
            opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
            if (opacityMaxIcon != null) {
               opacityMaxIcon.setVisibility(4);
            }
         }

         binding = this.getBinding();
         opacityValueText = binding == null ? null : binding.opacityValueText;
         if (opacityValueText != null) {
            Object progress = null;
            EditReflectionWindowBinding seekBinding = this.getBinding();
            if (seekBinding != null) {
               IndicatorSeekBar seekBar = seekBinding.opacitySeekBar;
               if (seekBar != null) {
                  progress = seekBar.getProgress();
               }
            }

            opacityValueText.setText(String.valueOf(progress));
         }
      } else {
         binding = this.getBinding();
         opacityValueText = binding == null ? null : binding.opacityValueText;
         if (opacityValueText != null) {
            opacityValueText.setVisibility(4);
         }

         binding = this.getBinding();
         opacityMaxIcon = binding == null ? null : binding.opacityMaxIcon;
         if (opacityMaxIcon != null) {
            opacityMaxIcon.setVisibility(0);
         }

         this.hideControls();
      }

   }

   // Shows the seek bar and slides the controls back into place.
   private final void showControls() {
      EditReflectionWindowBinding binding = this.getBinding();
      LinearLayout seekBarLayout;
      if (binding == null) {
         seekBarLayout = null;
      } else {
         seekBarLayout = binding.seekBarLayout;
      }

      if (seekBarLayout != null) {
         seekBarLayout.setVisibility(0);
      }

      ViewGroup[] groups = new ViewGroup[3];
      binding = this.getBinding();
      groups[0] = binding == null ? null : binding.reflectionRadioGroup;
      binding = this.getBinding();
      groups[1] = binding == null ? null : binding.opacityLayout;
      binding = this.getBinding();
      groups[2] = binding != null ? binding.seekBarLayout : null;

      for(int index = 0; index < 3; ++index) {
         ObjectAnimator.ofFloat(groups[index], "translationY", new float[]{DimensionUtils.dpToPx(0)}).setDuration(200L).start();
      }

   }

   // Switches between the drag layout and the regular edit controls.
   private final void updateGroupVisibility(boolean visible) {
      Group group = null;
      if (visible) {
         EditReflectionWindowBinding binding = this.getBinding();
         ViewGroup dragLayout = binding == null ? null : binding.dragLayout;
         if (dragLayout != null) {
            dragLayout.setVisibility(0);
         }

         binding = this.getBinding();
         if (binding != null) {
            group = binding.editGroup;
         }

         if (group != null) {
            group.setVisibility(4);
         }
      } else {
         EditReflectionWindowBinding binding = this.getBinding();
         ViewGroup dragLayout = binding == null ? null : binding.dragLayout;
         if (dragLayout != null) {
            dragLayout.setVisibility(4);
         }

         binding = this.getBinding();
         if (binding != null) {
            group = binding.editGroup;
         }

         if (group != null) {
            group.setVisibility(0);
         }
      }

   }

   public static final ReflectionParams access$getMEditingParams$p(ReflectionWindow window) {
      return window.mEditingParams;
   }

   public static final void access$onOpacityChange(ReflectionWindow window, int opacity) {
      window.onOpacityChange(opacity);
   }

   public static final void access$setMIsConfirm$p(ReflectionWindow window, boolean isConfirm) {
      window.mIsConfirm = isConfirm;
   }

   public static final void access$setMLastOffsetY$p(ReflectionWindow window, int lastOffsetY) {
      window.mLastOffsetY = lastOffsetY;
   }

   @Nullable
   public final CallBack getCallback() {
      return this.callback;
   }

   public final float getContentHeight() {
      return DimensionUtils.dpToPx(60) + DimensionUtils.dpToPx(67) + DimensionUtils.dpToPx(60);
   }

   @Nullable
   public final ReflectionParams getReflectionParamsSource() {
      return this.reflectionParamsSource;
   }

   public final void onOffsetChange(float offset) {
      ReflectionParams editingParams = this.mEditingParams;
      if (editingParams != null) {
         editingParams.k(RangesKt.coerceAtLeast(0, (int)(offset + (float)this.mLastOffsetY)));
      }

      editingParams = this.mEditingParams;
      if (editingParams != null) {
         CallBack callBack = this.getCallback();
         if (callBack != null) {
            callBack.onParamsChanged(editingParams);
         }
      }

   }

   public final void saveLastOffset() {
      ReflectionParams editingParams = this.mEditingParams;
      if (editingParams != null) {
         this.mLastOffsetY = editingParams.h();
      }

   }

   public final void setCallback(@Nullable CallBack callback) {
      this.callback = callback;
   }

   public final void setReflectionParamsSource(@Nullable ReflectionParams reflectionParamsSource) {
      this.reflectionParamsSource = reflectionParamsSource;
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // Without confirmation the original parameters are restored.
      if (!this.mIsConfirm) {
         ReflectionParams source = this.reflectionParamsSource;
         if (source != null) {
            CallBack callBack = this.getCallback();
            if (callBack != null) {
               callBack.onParamsChanged(source);
            }
         }
      }

   }

   @Override
   public void init(@Nullable Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      IndicatorSeekBar seekBar = null;
      ReflectionParams params;
      if (arguments == null) {
         params = null;
      } else {
         params = (ReflectionParams)arguments.getParcelable("~");
      }

      this.reflectionParamsSource = params;
      ReflectionParams editingParams;
      if (params == null) {
         editingParams = null;
      } else {
         editingParams = ReflectionParams.e(params, true, 0, 0.0F, 6, null);
      }

      this.mEditingParams = editingParams;
      this.mLastOffsetY = editingParams == null ? 0 : editingParams.h();
      EditReflectionWindowBinding binding = this.getBinding();
      if (binding != null) {
         RadioGroup radioGroup = binding.reflectionRadioGroup;
         if (radioGroup != null) {
            ReflectionParams current = this.mEditingParams;
            radioGroup.check(current != null && current.g() ? com.calrovan.editor.R.id.radio_reflection_on : com.calrovan.editor.R.id.radio_reflection_off);
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         RadioGroup radioGroup = binding.reflectionRadioGroup;
         if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> init$lambda$0(this, group, checkedId));
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         IndicatorSeekBar opacitySeekBar = binding.opacitySeekBar;
         if (opacitySeekBar != null) {
            ReflectionParams current = this.mEditingParams;
            opacitySeekBar.setProgress((current == null ? 1.0F : current.f()) * 100);
         }
      }

      this.updateGroupVisibility(false);
      binding = this.getBinding();
      if (binding != null) {
         AppCompatTextView moveActionText = binding.moveActionText;
         if (moveActionText != null) {
            TextViewCompat.setCompoundDrawableTintList(moveActionText, this.requireContext().getColorStateList(com.calrovan.editor.R.color.selector_reflection_edit_action));
         }
      }

      ReflectionParams current = this.mEditingParams;
      if (current != null) {
         this.onReflectionEnableChange(current.g());
      }

      binding = this.getBinding();
      if (binding != null) {
         ConstraintLayout moveTab = binding.moveTab;
         if (moveTab != null) {
            final class MoveTabClickListener extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  this.invoke_2();
                  return Unit.INSTANCE;
               }

               public final void invoke_2() {
                  ReflectionParams params = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  // Moving is only possible while the reflection is enabled.
                  if (params != null && !params.g()) {
                     return;
                  }

                  Analytics.logEvent("reflection_edit_movetab_click");
                  ReflectionParams startParams = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  if (startParams != null) {
                     ReflectionWindow.access$setMLastOffsetY$p(ReflectionWindow.this, startParams.h());
                  }

                  CallBack callBack = ReflectionWindow.this.getCallback();
                  if (callBack != null) {
                     callBack.onStartMove(ReflectionWindow.this);
                  }

                  ReflectionWindow.access$updateGroupVisibility(ReflectionWindow.this, true);
               }

               public MoveTabClickListener() {
                  super(0);
               }
            }

            ViewExtensionsKt.click(moveTab, new MoveTabClickListener());
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         seekBar = binding.opacitySeekBar;
      }

      if (seekBar != null) {
         seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(@NotNull SeekParams seekParams) {
               Intrinsics.checkNotNullParameter(seekParams, "seekParams");
               ReflectionWindow.access$onOpacityChange(ReflectionWindow.this, seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
               Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
               Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
         });
      }

      binding = this.getBinding();
      if (binding != null) {
         AppCompatImageView closeButton = binding.closeButton;
         if (closeButton != null) {
            final class DismissClickListener extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  this.invoke_2();
                  return Unit.INSTANCE;
               }

               public final void invoke_2() {
                  ReflectionWindow.this.dismiss();
               }

               public DismissClickListener() {
                  super(0);
               }
            }

            ViewExtensionsKt.click(closeButton, new DismissClickListener());
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         AppCompatImageView confirmButton = binding.confirmButton;
         if (confirmButton != null) {
            final class ConfirmClickListener extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  this.invoke_2();
                  return Unit.INSTANCE;
               }

               public final void invoke_2() {
                  ReflectionWindow.access$setMIsConfirm$p(ReflectionWindow.this, true);
                  ReflectionParams params = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  Integer editingOffset = params == null ? null : Integer.valueOf(params.h());
                  ReflectionParams source = ReflectionWindow.this.getReflectionParamsSource();
                  String moved = !Intrinsics.areEqual(editingOffset, source == null ? null : Integer.valueOf(source.h())) ? "1" : "0";
                  ReflectionParams opacityParams = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  float opacity = opacityParams == null ? 1.0F : opacityParams.f();
                  float percent = 100;
                  Analytics.logEvent("reflection_edit_confirm", moved, null, String.valueOf(opacity * percent), null, null);
                  Pair[] pairs = new Pair[2];
                  ReflectionParams levelParams = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  pairs[0] = TuplesKt.to("reflection_level", (levelParams != null ? levelParams.f() : 1.0F) * percent);
                  ReflectionParams moveParams = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  Integer movedOffset = moveParams == null ? null : Integer.valueOf(moveParams.h());
                  ReflectionParams sourceParams = ReflectionWindow.this.getReflectionParamsSource();
                  pairs[1] = TuplesKt.to("is_move", Intrinsics.areEqual(movedOffset, sourceParams != null ? Integer.valueOf(sourceParams.h()) : null) ? "0" : "1");
                  Analytics.reportEventWithParams("reflection_edit_confirm", MapsKt.mapOf(pairs));
                  ReflectionParams confirmedParams = ReflectionWindow.access$getMEditingParams$p(ReflectionWindow.this);
                  if (confirmedParams != null) {
                     CallBack callBack = ReflectionWindow.this.getCallback();
                     if (callBack != null) {
                        callBack.onParamsChanged(confirmedParams);
                     }
                  }

                  CallBack callBack = ReflectionWindow.this.getCallback();
                  if (callBack != null) {
                     callBack.onReflectionConfirm(ReflectionWindow.this);
                  }

                  ReflectionWindow.this.dismiss();
               }

               public ConfirmClickListener() {
                  super(0);
               }
            }

            ViewExtensionsKt.click(confirmButton, new ConfirmClickListener());
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         AppCompatTextView dragDoneText = binding.dragDoneText;
         if (dragDoneText != null) {
            final class CancelClickListener extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  this.invoke_2();
                  return Unit.INSTANCE;
               }

               public final void invoke_2() {
                  CallBack callBack = ReflectionWindow.this.getCallback();
                  if (callBack != null) {
                     callBack.onReflectionCancel(ReflectionWindow.this);
                  }

                  ReflectionWindow.access$updateGroupVisibility(ReflectionWindow.this, false);
               }

               public CancelClickListener() {
                  super(0);
               }
            }

            ViewExtensionsKt.click(dragDoneText, new CancelClickListener());
         }
      }

   }

   @Override
   @Nullable
   public BaseEditWindowIf getEditCallBack() {
      return this.callback;
   }

   @Override
   public void onBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final ReflectionWindow newInstance(@NotNull ReflectionParams reflectionParams) {
         Intrinsics.checkNotNullParameter(reflectionParams, "reflectionParams");
         Bundle bundle = new Bundle();
         bundle.putParcelable("~", reflectionParams);
         ReflectionWindow window = new ReflectionWindow();
         window.setArguments(bundle);
         return window;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public interface CallBack extends BaseEditWindowIf {
      void onParamsChanged(@NotNull ReflectionParams params);

      void onReflectionCancel(@NotNull ReflectionWindow window);

      void onReflectionConfirm(@NotNull ReflectionWindow window);

      void onStartMove(@NotNull ReflectionWindow window);
   }
}
