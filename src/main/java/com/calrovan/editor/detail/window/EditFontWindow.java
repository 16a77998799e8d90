package com.calrovan.editor.detail.window;

import app.androidx.BaseEditWindowIf;
import app.androidx.FontListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.EditFontWindowBinding;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\n\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\u0010\u0010\u0011\u001a\u00020\u000e2\u0006\u0010\u0012\u001a\u00020\u0010H\u0016R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\u0013"}, d2 = {"Lcom/calrovan/editor/detail/window/EditFontWindow;", "Lcom/calrovan/editor/detail/window/BaseEditFragment;", "Lcom/calrovan/editor/databinding/EditFontWindowBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "listener", "Lcom/calrovan/editor/detail/listener/FontListener;", "getListener", "()Lcom/calrovan/editor/detail/listener/FontListener;", "setListener", "(Lcom/calrovan/editor/detail/listener/FontListener;)V", "getEditCallBack", "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditFontWindow extends BaseEditFragment<EditFontWindowBinding, EmptyViewModel> {
    @Nullable
    public FontListener listener;

    @Override
    public void init(@Nullable final Bundle savedInstanceState) {
        EditFontWindowBinding binding = this.getBinding();
        if (binding != null) {
            final ImageView closeButton = binding.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(view -> onCloseClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView fontText = binding.fontText;
            if (fontText != null) {
                fontText.setOnClickListener(view -> onFontClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView colorText = binding.colorText;
            if (colorText != null) {
                colorText.setOnClickListener(view -> onColorClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView sizeText = binding.sizeText;
            if (sizeText != null) {
                sizeText.setOnClickListener(view -> onSizeClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView applyText = binding.applyText;
            if (applyText != null) {
                applyText.setOnClickListener(view -> onApplyClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView alignText = binding.alignText;
            if (alignText != null) {
                alignText.setOnClickListener(view -> onAlignClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView styleText = binding.styleText;
            if (styleText != null) {
                styleText.setOnClickListener(view -> onStyleClicked(this, view));
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            final TextView spacingText = binding.spacingText;
            if (spacingText != null) {
                spacingText.setOnClickListener(view -> onSpacingClicked(this, view));
            }
        }
    }
    
    public static final void onCloseClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
    
    public static final void onFontClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onFontClick();
        }
    }
    
    public static final void onColorClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onColorClick();
        }
    }
    
    public static final void onSizeClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onSizeClick();
        }
    }
    
    public static final void onApplyClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onApplyClick();
        }
        this$0.dismiss();
    }
    
    public static final void onAlignClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onAlignClick();
        }
    }
    
    public static final void onStyleClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onStyleClick();
        }
    }
    
    public static final void onSpacingClicked(final EditFontWindow this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FontListener listener = this$0.getListener();
        if (listener != null) {
            listener.onSpacingClick();
        }
    }
    
    @Nullable
    @Override
    public BaseEditWindowIf getEditCallBack() {
        return this.listener;
    }
    
    @Nullable
    public final FontListener getListener() {
        return this.listener;
    }
    
    @Override
    public void onBundle(@NotNull final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }
    
    public final void setListener(@Nullable final FontListener listener) {
        this.listener = listener;
    }
}
