package com.calrovan.editor.detail.window;

import app.androidx.BaseEditWindowIf;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import app.androidx.ViewExtensionsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.EditImageEditBackgroundWindowBinding;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\n\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\u0018\0 %2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0002$%B\u0005\u00a2\u0006\u0002\u0010\u0004J\n\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\u0012\u0010\u0018\u001a\u00020\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\u001a\u0010\u001c\u001a\u00020\u00192\b\u0010\u001d\u001a\u0004\u0018\u00010\u001e2\u0006\u0010\u0010\u001a\u00020\fH\u0002J\u0010\u0010\u001f\u001a\u00020\u00192\u0006\u0010 \u001a\u00020\u001bH\u0016J\u000e\u0010!\u001a\u00020\u00192\u0006\u0010\"\u001a\u00020#R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001e\u0010\r\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0011\u0010\u000fR\u001e\u0010\u0012\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0013\u0010\u000fR\u001e\u0010\u0014\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0015\u0010\u000f\u00a8\u0006&", d2 = {"Lcom/calrovan/editor/detail/window/EditBackgroundWindow;",
        "Lcom/calrovan/editor/detail/window/BaseEditFragment;",
        "Lcom/calrovan/editor/databinding/EditImageEditBackgroundWindowBinding;",
        "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "callBack",
        "Lcom/calrovan/editor/detail/window/EditBackgroundWindow$CallBack;", "getCallBack",
        "()Lcom/calrovan/editor/detail/window/EditBackgroundWindow$CallBack;", "setCallBack",
        "(Lcom/calrovan/editor/detail/window/EditBackgroundWindow$CallBack;)V", "value", "", "showAdjust",
        "setShowAdjust", "(Z)V", "showEraser", "setShowEraser", "showEraserPerson", "setShowEraserPerson", "showFilter",
        "setShowFilter", "getEditCallBack", "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "init", "",
        "savedInstanceState", "Landroid/os/Bundle;", "isShowButton", "tvEraser", "Landroid/view/View;", "onBundle",
        "bundle", "setType", "type", "", "CallBack", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditBackgroundWindow extends BaseEditFragment<EditImageEditBackgroundWindowBinding, EmptyViewModel> {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    @Nullable
    public CallBack callBack;
    public boolean showAdjust = true;
    public boolean showEraser = true;
    public boolean showEraserPerson = true;
    public boolean showFilter = true;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void handleEraserClick(EditBackgroundWindow window, View view) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        CallBack callBack = window.getCallBack();
        if (callBack != null) {
            callBack.onEraserClick(window);
        }
    }

    @Override
    @Nullable
    public BaseEditWindowIf getEditCallBack() {
        return this.callBack;
    }

    public interface CallBack extends BaseEditWindowIf {
        void onFilterClick(@NotNull EditBackgroundWindow editBackgroundWindow);

        void onEraserClick(@NotNull EditBackgroundWindow editBackgroundWindow);

        void onConfirmClick(@NotNull EditBackgroundWindow editBackgroundWindow);

        void onEraserPersonClick(@NotNull EditBackgroundWindow editBackgroundWindow);

        void onTextClick(@NotNull EditBackgroundWindow editBackgroundWindow);

        void onAdjustClick(@NotNull EditBackgroundWindow editBackgroundWindow);
    }

    public final void setCallBack(@Nullable CallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    public final CallBack getCallBack() {
        return this.callBack;
    }

    private final void setViewVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? 0 : 8);
        }
    }

    private final void setShowFilter(boolean value) {
        this.showFilter = value;
        EditImageEditBackgroundWindowBinding binding = getBinding();
        TextView textView = binding != null ? binding.tvFilter : null;
        if (textView != null) {
            textView.setVisibility(value ? 0 : 8);
        }
    }

    private final void setShowAdjust(boolean value) {
        this.showAdjust = value;
        EditImageEditBackgroundWindowBinding binding = getBinding();
        TextView textView = binding != null ? binding.tvAdjust : null;
        if (textView != null) {
            textView.setVisibility(value ? 0 : 8);
        }
    }

    private final void setShowEraser(boolean value) {
        this.showEraser = value;
        EditImageEditBackgroundWindowBinding binding = getBinding();
        TextView textView = binding != null ? binding.tvEraser : null;
        if (textView != null) {
            textView.setVisibility(value ? 0 : 8);
        }
    }

    private final void setShowEraserPerson(boolean value) {
        this.showEraserPerson = value;
        EditImageEditBackgroundWindowBinding binding = getBinding();
        TextView textView = binding != null ? binding.tvEraserPerson : null;
        if (textView != null) {
            textView.setVisibility(value ? 0 : 8);
        }
    }

    public final void setType(int val) {
        if (val != 1) {
            if (val != 2) {
                if (val == 3) {
                    setShowAdjust(true);
                    setShowEraser(true);
                    setShowEraserPerson(true);
                    setShowFilter(true);

                    return;
                }
                return;
            }
            setShowAdjust(false);
            setShowEraser(false);
            setShowEraserPerson(false);
            setShowFilter(true);

            return;
        }
        setShowAdjust(false);
        setShowEraser(false);
        setShowEraserPerson(false);
        setShowFilter(false);

    }

    public static final void handleAdjustClick(EditBackgroundWindow window, View view) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        CallBack callBack = window.getCallBack();
        if (callBack != null) {
            callBack.onAdjustClick(window);
        }
    }

    public static final void handleConfirmClick(EditBackgroundWindow window, View view) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        CallBack callBack = window.getCallBack();
        if (callBack != null) {
            callBack.onConfirmClick(window);
        }
        window.dismiss();
    }

    public static final void handleFilterClick(EditBackgroundWindow window, View view) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        CallBack callBack = window.getCallBack();
        if (callBack != null) {
            callBack.onFilterClick(window);
        }
    }

    public static final void handleEraserPersonClick(EditBackgroundWindow window, View view) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        CallBack callBack = window.getCallBack();
        if (callBack != null) {
            callBack.onEraserPersonClick(window);
        }
    }

    public static final void handleCloseClick(EditBackgroundWindow window, View view) {
        Intrinsics.checkNotNullParameter(window, "this$0");
        window.dismiss();
    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        TextView textView;
        TextView textView2;
        ImageView imageView;
        TextView textView3;
        TextView textView4;
        EditImageEditBackgroundWindowBinding binding = getBinding();
        AppCompatTextView appCompatTextView = null;
        setViewVisible(binding == null ? null : binding.tvAdjust, showAdjust);
        EditImageEditBackgroundWindowBinding binding2 = getBinding();
        if (binding2 != null && (textView4 = binding2.tvAdjust) != null) {
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditBackgroundWindow.handleAdjustClick(EditBackgroundWindow.this, view);
                }
            });
        }
        EditImageEditBackgroundWindowBinding binding3 = getBinding();
        if (binding3 != null && (textView3 = binding3.tvConfirm) != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditBackgroundWindow.handleConfirmClick(EditBackgroundWindow.this, view);
                }
            });
        }
        EditImageEditBackgroundWindowBinding binding4 = getBinding();
        setViewVisible(binding4 == null ? null : binding4.tvFilter, showFilter);
        EditImageEditBackgroundWindowBinding binding5 = getBinding();
        if (binding5 != null && (textView2 = binding5.tvFilter) != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditBackgroundWindow.handleFilterClick(EditBackgroundWindow.this, view);
                }
            });
        }
        EditImageEditBackgroundWindowBinding binding6 = getBinding();
        setViewVisible(binding6 == null ? null : binding6.tvEraserPerson, showEraserPerson);
        EditImageEditBackgroundWindowBinding binding7 = getBinding();
        if (binding7 != null && (textView = binding7.tvEraserPerson) != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditBackgroundWindow.handleEraserPersonClick(EditBackgroundWindow.this, view);
                }
            });
        }
        EditImageEditBackgroundWindowBinding binding8 = getBinding();
        if (binding8 != null) {
            textView = binding8.tvEraser;
        } else {
            textView = null;
        }
        setViewVisible(textView, showEraser);
        EditImageEditBackgroundWindowBinding binding9 = getBinding();
        if (binding9 != null) {
            TextView textView5 = binding9.tvEraser;
            if (textView5 != null) {
                textView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditBackgroundWindow.handleEraserClick(EditBackgroundWindow.this, view);
                    }
                });
            }
        }
        EditImageEditBackgroundWindowBinding binding10 = getBinding();
        if (binding10 != null && (imageView = binding10.ivClose) != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditBackgroundWindow.handleCloseClick(EditBackgroundWindow.this, view);
                }
            });
        }
        EditImageEditBackgroundWindowBinding binding11 = getBinding();
        if (binding11 != null) {
            appCompatTextView = binding11.tvText;
        }
        if (appCompatTextView != null) {
            // Click action handed to the view extension, forwards to the callback
            final class TextClickAction extends Lambda implements Function0 {

                public TextClickAction() {
                    super(0);
                }

                public final void onTextClick() {
                    EditBackgroundWindow.CallBack callBack = EditBackgroundWindow.this.getCallBack();
                    if (callBack != null) {
                        callBack.onTextClick(EditBackgroundWindow.this);
                    }
                }

                @Override
                public Object invoke() {
                    onTextClick();
                    return Unit.INSTANCE;
                }
            }
            ViewExtensionsKt.click(appCompatTextView, new TextClickAction());
        }
    }
}
