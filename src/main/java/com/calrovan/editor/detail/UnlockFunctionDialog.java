package com.calrovan.editor.detail;

import app.androidx.DialogConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.databinding.DialogUnLockBinding;

@DialogConfig(canceled = false, outSideCanceled = false)
@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B!\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\u0002\u0010\u0007J\u0012\u0010\u000b\u001a\u00020\u00052\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016R\u0017\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\t\u00a8\u0006\u000e", d2 = {"Lcom/calrovan/editor/detail/UnlockFunctionDialog;",
        "Lcom/calrovan/editor/base/SimpleDialogFragment;", "Lcom/calrovan/editor/databinding/DialogUnLockBinding;",
        "clickVip", "Lkotlin/Function0;", "", "clickAd",
        "(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V", "getClickAd",
        "()Lkotlin/jvm/functions/Function0;", "getClickVip", "build", "savedInstanceState", "Landroid/os/Bundle;",
        "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UnlockFunctionDialog extends SimpleDialogFragment<DialogUnLockBinding> {
    @NotNull
    public final Function0<Unit> clickVip;
    @NotNull
    public final Function0<Unit> clickAd;

    public UnlockFunctionDialog(@NotNull Function0<Unit> clickVip, @NotNull Function0<Unit> clickAd) {
        Intrinsics.checkNotNullParameter(clickVip, "clickVip");
        Intrinsics.checkNotNullParameter(clickAd, "clickAd");
        this.clickVip = clickVip;
        this.clickAd = clickAd;
    }

    @Override
    public void build(@Nullable Bundle savedInstanceState) {
        // Wires up the dialog's views once they are available
        final class ViewInitializer extends Lambda implements Function1 {
            public final void onVipClick(UnlockFunctionDialog dialog, View it) {
                dialog.getClickVip().invoke();
                dialog.dismiss();
            }

            public final void onAdClick(UnlockFunctionDialog dialog, View it) {
                dialog.getClickAd().invoke();
                dialog.dismiss();
            }

            public final void onCloseClick(UnlockFunctionDialog dialog, View it) {
                dialog.dismiss();
            }

            // Fills the text with a horizontal gradient spanning the view's width
            public final void applyGradient(UnlockFunctionDialog dialog, AppCompatTextView textView, int[] colors) {
                TextPaint paint = null;
                TextView tvWay;
                DialogUnLockBinding dialogUnLockBinding = dialog.getBinding();
                if (dialogUnLockBinding != null && (tvWay = dialogUnLockBinding.tvWay) != null) {
                    paint = tvWay.getPaint();
                }
                if (paint != null) {
                    paint.setShader(new LinearGradient(0f, 0f, textView.getWidth(), 0f, colors, null, Shader.TileMode.CLAMP));
                }

                textView.invalidate();
            }

            public ViewInitializer() {
                super(1);
            }

            public final void bindClicks(View view) {
                ViewGroup viewGroup;
                ViewGroup viewGroup2;
                ImageView imageView;
                AppCompatTextView appCompatTextView;
                DialogUnLockBinding binding = UnlockFunctionDialog.this.getBinding();
                if (binding != null && (viewGroup = binding.linearVip) != null) {
                    viewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onVipClick(UnlockFunctionDialog.this, view);
                        }
                    });
                }

                DialogUnLockBinding binding2 = UnlockFunctionDialog.this.getBinding();
                if (binding2 != null && (viewGroup2 = binding2.linearAd) != null) {
                    viewGroup2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAdClick(UnlockFunctionDialog.this, view);
                        }
                    });
                }

                DialogUnLockBinding binding3 = UnlockFunctionDialog.this.getBinding();
                if (binding3 != null && (imageView = binding3.ivClose) != null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCloseClick(UnlockFunctionDialog.this, view);
                        }
                    });
                }

                DialogUnLockBinding binding4 = UnlockFunctionDialog.this.getBinding();
                if (binding4 != null && (appCompatTextView = binding4.tvWay) != null) {
                    appCompatTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            applyGradient(UnlockFunctionDialog.this, appCompatTextView, new int[]{Color.parseColor("#FF5BFF"), Color.parseColor("#0000FF")});
                        }
                    });
                }
            }

            @Override
            public Object invoke(Object p1) {
                bindClicks((View) p1);
                return Unit.INSTANCE;
            }
        }
        onView(new ViewInitializer());
    }

    @NotNull
    public final Function0<Unit> getClickAd() {
        return this.clickAd;
    }

    @NotNull
    public final Function0<Unit> getClickVip() {
        return this.clickVip;
    }
}
