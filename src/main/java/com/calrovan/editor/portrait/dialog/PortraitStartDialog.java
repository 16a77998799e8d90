/*
 * Shows a dimmed dialog for one portrait feature type that neither back press nor an outside tap
 * can cancel, and hands the user's choice back through two optional callbacks. build registers a
 * view callback that first picks the PortraitFeature whose type equals this dialog's type, then
 * wires the close image to the dismiss callback and the try-now layout to the retainOk callback.
 * Each button runs its callback and then closes the dialog. Closing also suspends the old video
 * view. The type and both callbacks are public and mutable, and the click listeners read the
 * callbacks only when tapped.
 */
package com.calrovan.editor.portrait.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DialogConfig;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.androidx.PortraitFeature;
import app.androidx.PortraitFeatures;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.databinding.DialogLockPortraitBinding;

import java.util.ArrayList;
import java.util.Iterator;

@DialogConfig(
        dimAmount = 0.4f,
        outSideCanceled = false,
        canceled = false
)
public final class PortraitStartDialog extends SimpleDialogFragment<DialogLockPortraitBinding> {
    /**
     * Compared with each PortraitFeature's type when the view callback runs, so at least one
     * configured feature must carry this value.
     */
    public int type;
    /**
     * Run when the try-now layout is tapped; null means that tap only closes the dialog.
     */
    @Nullable
    public Function0<Unit> retainOk;
    /**
     * Run when the close image is tapped; null means that tap only closes the dialog.
     */
    @Nullable
    public Function0<Unit> dismiss;

    public PortraitStartDialog(int type, @Nullable Function0<Unit> retainOk, @Nullable Function0<Unit> dismiss) {
        this.type = type;
        this.retainOk = retainOk;
        this.dismiss = dismiss;
    }

    // 默认参数构造：mask 的第 2、3 位表示对应回调未传入
    public PortraitStartDialog(int type, Function0 retainOk, Function0 dismiss, int mask, DefaultConstructorMarker marker) {
        // The type is always passed through, and bit 1 is ignored; for example, a mask of 6 drops
        // both callbacks, while a mask of 4 keeps retainOk and drops dismiss.
        this(type, (mask & 2) != 0 ? null : retainOk, (mask & 4) != 0 ? null : dismiss);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // The binding can be null when no view was ever bound, so the video is touched only when
        // both the binding and its VideoView exist.
        DialogLockPortraitBinding binding = getBinding();
        if (binding != null) {
            VideoView oldVideo = binding.oldVideo;
            if (oldVideo != null) {
                oldVideo.suspend();
            }
        }
    }

    public final int getType() {
        return type;
    }

    @Override
    public void build(@Nullable Bundle savedInstanceState) {
        // The callback given to onView receives the View and binds both buttons; whatever calls it
        // is not part of this class.
        this.onView(new Function1() {
            public final void bindButtons(@NotNull View view) {
                Iterable configs = PortraitFeatures.all();

                // Collects every feature whose type equals this dialog's current type, so a later
                // setType changes the match only if this callback runs again.
                ArrayList matched = new ArrayList();

                Iterator iterator = configs.iterator();

                Object element;
                while (iterator.hasNext()) {
                    element = iterator.next();
                    if (((PortraitFeature) element).getType() == PortraitStartDialog.this.getType()) {
                        matched.add(element);
                    }
                }

                // 没有与当前类型匹配的配置时会抛出异常
                PortraitFeature feature = (PortraitFeature) matched.get(0);

                DialogLockPortraitBinding closeBinding = PortraitStartDialog.this.getBinding();
                if (closeBinding != null) {
                    if (closeBinding.closeImage != null) {
                        // The callback runs before dismissAllowingStateLoss, so the caller hears
                        // about the close before the video is suspended.
                        closeBinding.closeImage.setOnClickListener(v -> {
                            Function0<Unit> dismiss = PortraitStartDialog.this.getDismiss();
                            if (dismiss != null) {
                                dismiss.invoke();
                            }
                            PortraitStartDialog.this.dismissAllowingStateLoss();
                        });
                    }
                }
                DialogLockPortraitBinding tryNowBinding = PortraitStartDialog.this.getBinding();
                if (tryNowBinding != null) {
                    if (tryNowBinding.tryNowLayout != null) {
                        // It reads retainOk at tap time, so a callback assigned through
                        // setRetainOk after build still fires.
                        tryNowBinding.tryNowLayout.setOnClickListener(v -> {
                            Function0<Unit> retainOk = PortraitStartDialog.this.getRetainOk();
                            if (retainOk != null) {
                                retainOk.invoke();
                            }
                            PortraitStartDialog.this.dismissAllowingStateLoss();
                        });
                    }
                }

            }

            public Object invoke(Object view) {
                bindButtons((View) view);
                // The view callback has to return a result, so it returns Unit.INSTANCE after binding the
                // buttons.
                return Unit.INSTANCE;
            }
        });
    }

    @Nullable
    public final Function0<Unit> getDismiss() {
        return this.dismiss;
    }

    @Nullable
    public final Function0<Unit> getRetainOk() {
        return this.retainOk;
    }

    public final void setDismiss(@Nullable Function0<Unit> dismiss) {
        this.dismiss = dismiss;
    }

    public final void setRetainOk(@Nullable Function0<Unit> retainOk) {
        this.retainOk = retainOk;
    }

    /**
     * The new type is used only the next time the view callback runs; buttons that are already
     * bound stay as they are.
     */
    public final void setType(int type) {
        this.type = type;
    }

}
