/*
 * Runs a bottom popup for editing a photo reflection. Every control writes into a separate params
 * object derived by ReflectionParams.e and pushes it to the callback's onParamsChanged, so the
 * caller can preview changes live. An on/off radio group enables or disables the opacity and move
 * controls and slides them in or out. The seek bar sets opacity as progress/100. The move tab asks
 * the callback to start a drag, during which setProgress offsets the position from a saved
 * baseline. Confirming reports the edited params and then onConfirmed. Any other dismissal sends
 * originalParams back through onParamsChanged.
 */
package app.androidx;

import android.view.View;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.calrovan.editor.databinding.EditReflectionWindowBinding;
import com.calrovan.editor.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ja.burhanrashid52.photoeditor.params.ReflectionParams;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.ranges.RangesKt;

public final class ReflectionEditWindow extends PopupWindow {
    @NotNull
    public final EditReflectionWindowBinding binding;

    @NotNull
    public final ReflectionEditCallback callback;

    /**
     * Left untouched, so an unconfirmed dismiss can hand it back and confirm can tell whether the
     * position read by h() changed.
     */
    @NotNull
    public final ReflectionParams originalParams;

    /**
     * The object every control mutates and passes to onParamsChanged after each change.
     */
    @NotNull
    public final ReflectionParams params;
    /**
     * Position baseline captured when a move starts. setProgress adds drag offsets to it rather
     * than accumulating them.
     */
    public int progress;
    /**
     * Set only by the confirm button. dismiss checks it to decide whether to restore
     * originalParams.
     */
    public boolean confirmed;

    public ReflectionEditWindow(@NotNull Context context, @NotNull ReflectionParams reflectionParams, @NotNull ReflectionEditCallback reflectionEditCallback) {
        super();
        boolean z;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reflectionParams, "reflectionParams");
        Intrinsics.checkNotNullParameter(reflectionEditCallback, "callback");
        this.originalParams = reflectionParams;
        this.callback = reflectionEditCallback;
        EditReflectionWindowBinding inflate = EditReflectionWindowBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        // Edits go to this separate object, so originalParams stays available for rollback.
        ReflectionParams editingParams = ReflectionParams.e(this.originalParams, true, 0, 0.0f, 6, null);
        this.params = editingParams;
        this.progress = editingParams.h();
        setContentView(inflate.getRoot());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the popup spans the full width and its
        // height fits the content.
        setWidth(-1);
        setHeight(-2);
        setAnimationStyle(R.style.edit_image_template_window_show);
        if (editingParams.g()) {
            z = true;
        } else {
            z = false;
        }
        // The radio is checked before its listener is attached on the next line. This initial
        // check therefore neither logs a switch event nor calls setEditingEnabled a second time.
        inflate.radioReflection.check(z ? R.id.radio_reflection_on : R.id.radio_reflection_off);
        inflate.radioReflection.setOnCheckedChangeListener((group, checkedId) -> onReflectionSwitched(this, group, checkedId));
        // The slider shows opacity in percent: a value of 0.35 from f() appears as 35.
        inflate.slideEditReflection.setProgress(editingParams.f() * ((float) 100));
        updateDragHint(false);
        TextViewCompat.setCompoundDrawableTintList(inflate.tvEditReflectionMove, context.getColorStateList(R.color.selector_reflection_edit_action));
        // Applies the initial enabled state. This also sends the params to the callback once,
        // before the user does anything.
        setEditingEnabled(editingParams.g());
        final ConstraintLayout constraintLayout = inflate.llEditReflectionMove;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBind.llEditReflectionMove");
        final class MoveClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // The move tab does nothing while the reflection is off.
                if (ReflectionEditWindow.this.params.g()) {
                    Analytics.logEvent("reflection_edit_movetab_click");
                    // Snapshots the current position so setProgress offsets from it. For example,
                    // h() = 40 and a drag offset of -15 give 25.
                    ReflectionEditWindow.this.progress = ReflectionEditWindow.this.params.h();
                    ReflectionEditWindow.this.getCallback().onMoveRequested(ReflectionEditWindow.this);
                    // Swaps the controls group for the drag hint until the position-end button is
                    // pressed.
                    ReflectionEditWindow.this.updateDragHint(true);
                }
            }

            public MoveClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(constraintLayout, new MoveClick());
        inflate.slideEditReflection.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(@NotNull SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                // Every slider movement, not just the final one, updates the params and pushes
                // them to the callback.
                ReflectionEditWindow.this.applyOpacity(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(@NotNull IndicatorSeekBar indicatorSeekBar) {
                Intrinsics.checkNotNullParameter(indicatorSeekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(@NotNull IndicatorSeekBar indicatorSeekBar) {
                Intrinsics.checkNotNullParameter(indicatorSeekBar, "seekBar");
            }
        });
        AppCompatImageView appCompatImageView = inflate.ivEditReflectionClose;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mBind.ivEditReflectionClose");
        final class CloseClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Dismisses with confirmed still false, so the original params are restored.
                ReflectionEditWindow.this.dismiss();
            }

            public CloseClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(appCompatImageView, new CloseClick());
        AppCompatImageView appCompatImageView2 = inflate.ivEditReflectionYes;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "mBind.ivEditReflectionYes");
        final class ConfirmClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                String str;
                ReflectionEditWindow.this.confirmed = true;
                // The is-move flag is "1" when the position differs from the original's, and "0"
                // otherwise.
                if (ReflectionEditWindow.this.params.h() != ReflectionEditWindow.this.getOriginalParams().h()) {
                    str = "1";
                } else {
                    str = "0";
                }
                Analytics.logEvent("reflection_edit_confirm", str, null, String.valueOf(ReflectionEditWindow.this.params.f() * ((float) 100)), null, null);
                Analytics.logEventMap("reflection_edit_confirm", MapsKt.mapOf(TuplesKt.to("reflection_level", Float.valueOf(ReflectionEditWindow.this.params.f() * ((float) 100))), TuplesKt.to("is_move", ReflectionEditWindow.this.params.h() == ReflectionEditWindow.this.getOriginalParams().h() ? "0" : "1")));
                // The edited params are sent once more before onConfirmed. Because confirmed is
                // already true, the dismiss that follows keeps them.
                ReflectionEditWindow.this.getCallback().onParamsChanged(ReflectionEditWindow.this.params);
                ReflectionEditWindow.this.getCallback().onConfirmed(ReflectionEditWindow.this);
                ReflectionEditWindow.this.dismiss();
            }

            public ConfirmClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(appCompatImageView2, new ConfirmClick());
        AppCompatTextView appCompatTextView2 = inflate.tvEditReflectionPositionEnd;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "mBind.tvEditReflectionPositionEnd");
        final class PositionEndClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Ends drag mode: the callback is told first, then the controls group replaces the
                // drag hint.
                ReflectionEditWindow.this.getCallback().onPositionEnd(ReflectionEditWindow.this);
                ReflectionEditWindow.this.updateDragHint(false);
            }

            public PositionEndClick() {
                super(0);
            }
        }
        ViewExtensionsKt.click(appCompatTextView2, new PositionEndClick());
    }

    /**
     * Target of the radio listener. Toggling here drives the same editing state the constructor
     * sets up, including a params push to the callback.
     */
    public static final void onReflectionSwitched(ReflectionEditWindow reflectionEditWindow, RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(reflectionEditWindow, "this$0");
        Analytics.logEvent("reflection_edit_switch_click");
        reflectionEditWindow.setEditingEnabled(i == R.id.radio_reflection_on);
    }

    /**
     * Maps slider progress to a fraction, so 35 becomes 0.35 and 100 becomes 1.0. At exactly 100
     * the numeric label is hidden and the icon is shown instead.
     */
    private final void applyOpacity(@IntRange(from = 1, to = 100) int i) {
        this.params.i(((float) i) / ((float) 100));
        if (i == 100) {
            this.binding.tvEditReflectionOpacityProgress.setVisibility(View.INVISIBLE);
            this.binding.ivEditReflectionOpacity.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvEditReflectionOpacityProgress.setVisibility(View.VISIBLE);
            this.binding.ivEditReflectionOpacity.setVisibility(View.INVISIBLE);
        }
        this.binding.tvEditReflectionOpacityProgress.setText(String.valueOf(i));
        this.callback.onParamsChanged(this.params);
    }

    /**
     * Besides enabling widgets, this writes the on/off flag into params and notifies the callback,
     * so it also changes the previewed result.
     */
    private final void setEditingEnabled(boolean z) {
        boolean z2;
        this.params.j(z);
        this.callback.onParamsChanged(this.params);
        this.binding.tvEditReflectionMove.setEnabled(z);
        this.binding.tvEditReflectionOpacityProgress.setEnabled(z);
        this.binding.tvEditReflectionOpacity.setEnabled(z);
        this.binding.ivEditReflectionOpacity.setEnabled(z);
        this.binding.tvEditReflectionMove.setEnabled(z);
        this.binding.tvEditReflectionMoveProgress.setEnabled(z);
        this.binding.ivEditReflectionMove.setEnabled(z);
        this.binding.ivEditReflectionOpacity.setSelected(z);
        this.binding.tvEditReflectionOpacity.setSelected(z);
        this.binding.tvEditReflectionOpacityProgress.setSelected(z);
        if (z) {
            showControls();
            this.binding.tvEditReflectionOpacityProgress.setVisibility(View.VISIBLE);
            // Same rule as applyOpacity: at full opacity (1.0) the icon shows, and at any other
            // value the number shows.
            if (this.params.f() == 1.0f) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                this.binding.tvEditReflectionOpacityProgress.setVisibility(View.INVISIBLE);
                this.binding.ivEditReflectionOpacity.setVisibility(View.VISIBLE);
            } else {
                this.binding.tvEditReflectionOpacityProgress.setVisibility(View.VISIBLE);
                this.binding.ivEditReflectionOpacity.setVisibility(View.INVISIBLE);
            }
            EditReflectionWindowBinding editReflectionWindowBinding = this.binding;
            // The label text comes from the slider's current progress, which the constructor
            // initialised from f() times 100.
            editReflectionWindowBinding.tvEditReflectionOpacityProgress.setText(String.valueOf(editReflectionWindowBinding.slideEditReflection.getProgress()));
            return;
        }
        // When switched off, the icon replaces the number and the controls slide away.
        this.binding.tvEditReflectionOpacityProgress.setVisibility(View.INVISIBLE);
        this.binding.ivEditReflectionOpacity.setVisibility(View.VISIBLE);
        hideControls();
    }

    private final void showControls() {
        // The seek row is made visible again first, since hideControls may have set it invisible.
        this.binding.llEditReflectionSeek.setVisibility(View.VISIBLE);
        RadioGroup radioGroup = this.binding.radioReflection;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "mBind.radioReflection");
        LinearLayoutCompat linearLayoutCompat = this.binding.llEditReflectionTop;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mBind.llEditReflectionTop");
        LinearLayout linearLayout = this.binding.llEditReflectionSeek;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBind.llEditReflectionSeek");
        // Returns all three groups to their resting translation of 0 dp over 200 ms.
        for (ViewGroup animate : new ViewGroup[]{radioGroup, linearLayoutCompat, linearLayout}) {
            ObjectAnimator duration = ObjectAnimator.ofFloat(animate, "translationY", new float[]{DimensionUtils.dpToPx(0)}).setDuration(200);
            Intrinsics.checkNotNullExpressionValue(duration, "");
            duration.start();
        }
    }

    private final void updateDragHint(boolean z) {
        if (z) {
            this.binding.llEditReflectionDrag.setVisibility(View.VISIBLE);
            this.binding.groupReflection.setVisibility(View.INVISIBLE);
            return;
        }
        this.binding.llEditReflectionDrag.setVisibility(View.INVISIBLE);
        this.binding.groupReflection.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // The popup closes first. The rollback below runs for every dismissal that did not come
        // from the confirm button, including the close button.
        super.dismiss();
        if (!this.confirmed) {
            this.callback.onParamsChanged(this.originalParams);
        }
    }

    @NotNull
    public final ReflectionEditCallback getCallback() {
        return this.callback;
    }

    @NotNull
    public final ReflectionParams getOriginalParams() {
        return this.originalParams;
    }

    /**
     * Called during a drag with an offset from the move start. The new position is baseline plus
     * offset, truncated to int and clamped at 0. For example, baseline 10 and offset -25.7 give
     * (int)(-15.7) = -15, which is clamped to 0.
     */
    public final void setProgress(float f) {
        ReflectionParams params2 = this.params;
        params2.k(RangesKt.coerceAtLeast((int) (f + this.progress), 0));
        this.callback.onParamsChanged(this.params);
    }

    public final void syncProgress() {
        // Resets the baseline to the current position, so later offsets start from here.
        this.progress = this.params.h();
    }

    private final void hideControls() {
        RadioGroup radioGroup = this.binding.radioReflection;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "mBind.radioReflection");
        LinearLayoutCompat linearLayoutCompat = this.binding.llEditReflectionTop;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mBind.llEditReflectionTop");
        LinearLayout linearLayout = this.binding.llEditReflectionSeek;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBind.llEditReflectionSeek");
        // Slides the three groups 67 dp down over 200 ms.
        for (ViewGroup animate : new ViewGroup[]{radioGroup, linearLayoutCompat, linearLayout}) {
            ObjectAnimator duration = ObjectAnimator.ofFloat(animate, "translationY", new float[]{DimensionUtils.dpToPx(67)}).setDuration(200);
            duration.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(@NotNull Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationEnd(@NotNull Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // The seek row is hidden only if the reflection is still off when the slide
                    // ends. Switching it back on before then leaves the row visible.
                    if (!ReflectionEditWindow.this.params.g()) {
                        ReflectionEditWindow.this.binding.llEditReflectionSeek.setVisibility(View.INVISIBLE);
                    }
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
            duration.start();
        }
    }

    /**
     * Receives the window's events. onParamsChanged can fire many times per session: on each
     * slider step, each toggle, each drag update, and on rollback. The other methods fire once per
     * matching button press.
     */
    public interface ReflectionEditCallback {
        void onMoveRequested(@NotNull ReflectionEditWindow window);

        void onParamsChanged(@NotNull ReflectionParams params);

        void onPositionEnd(@NotNull ReflectionEditWindow window);

        void onConfirmed(@NotNull ReflectionEditWindow window);
    }
}
