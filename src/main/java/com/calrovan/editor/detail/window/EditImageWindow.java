package com.calrovan.editor.detail.window;

import app.androidx.BaseEditWindowIf;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.EditImageEditImageWindowBinding;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u001a\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u00017B\u0005\u00a2\u0006\u0002\u0010\u0004J\n\u0010&\u001a\u0004\u0018\u00010'H\u0016J\u0012\u0010(\u001a\u00020)2\b\u0010*\u001a\u0004\u0018\u00010+H\u0016J\u001a\u0010,\u001a\u00020)2\b\u0010-\u001a\u0004\u0018\u00010.2\u0006\u0010/\u001a\u00020\fH\u0002J\u0010\u00100\u001a\u00020)2\u0006\u00101\u001a\u00020+H\u0016J\u001d\u00102\u001a\u00020)2\u0006\u00103\u001a\u0002042\b\u00105\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0002\u00106R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001e\u0010\r\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0011\u0010\u000fR\u001e\u0010\u0012\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0013\u0010\u000fR\u001e\u0010\u0014\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0015\u0010\u000fR\u001e\u0010\u0016\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0017\u0010\u000fR\u001e\u0010\u0018\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u0019\u0010\u000fR\u001e\u0010\u001a\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u001b\u0010\u000fR\u001e\u0010\u001c\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u001d\u0010\u000fR\u001e\u0010\u001e\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u001f\u0010\u000fR\u001e\u0010 \u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b!\u0010\u000fR\u001e\u0010\"\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b#\u0010\u000fR\u001e\u0010$\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b%\u0010\u000f\u00a8\u00068", d2 = {"Lcom/calrovan/editor/detail/window/EditImageWindow;", "Lcom/calrovan/editor/detail/window/BaseEditFragment;", "Lcom/calrovan/editor/databinding/EditImageEditImageWindowBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "callBack", "Lcom/calrovan/editor/detail/window/EditImageWindow$CallBack;", "getCallBack", "()Lcom/calrovan/editor/detail/window/EditImageWindow$CallBack;", "setCallBack", "(Lcom/calrovan/editor/detail/window/EditImageWindow$CallBack;)V", "value", "", "isAdjust", "setAdjust", "(Z)V", "isCutOut", "setCutOut", "isEditCutOut", "setEditCutOut", "isEditShadow", "setEditShadow", "isErase", "setErase", "isFill", "setFill", "isFilter", "setFilter", "isOriginal", "setOriginal", "isOutline", "setOutline", "isReflection", "setReflection", "isRemove", "setRemove", "isTransform", "setTransform", "getEditCallBack", "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "isShowButton", "view", "Landroid/view/View;", "fill", "onBundle", "bundle", "setType", "state", "", "original", "(ILjava/lang/Boolean;)V", "CallBack", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditImageWindow extends BaseEditFragment<EditImageEditImageWindowBinding, EmptyViewModel> {
    @Nullable
    public CallBack callBack;
    public boolean adjust = true;
    public boolean cutOut = true;
    public boolean editCutOut = true;
    public boolean editShadow = true;
    public boolean erase = true;
    public boolean fill = true;
    public boolean filter = true;
    public boolean original = true;
    public boolean outline = true;
    public boolean reflection = true;
    public boolean remove = true;
    public boolean transform = true;

    private final void applyVisibility(View view, boolean z) {
        if (view != null) {
            view.setVisibility(z ? 0 : 8);
        }
    }

    private final void setAdjust(boolean value) {
        this.adjust = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvErase, value);
    }

    private final void setCutOut(boolean value) {
        this.cutOut = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvCutOut, value);
    }

    private final void setEditCutOut(boolean value) {
        this.editCutOut = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvEditCutOut, value);
    }

    private final void setEditShadow(boolean value) {
        this.editShadow = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvAdjust, value);
    }

    private final void setErase(boolean value) {
        this.erase = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvOriginal, value);
    }

    private final void setFill(boolean value) {
        this.fill = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvFill, value);
    }

    private final void setFilter(boolean value) {
        this.filter = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvFilterOption, value);
    }

    private final void setOriginal(boolean value) {
        this.original = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvRemove, value);
    }

    private final void setOutline(boolean value) {
        this.outline = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvOutline, value);
    }

    private final void setReflection(boolean value) {
        this.reflection = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvReflection, value);
    }

    private final void setRemove(boolean value) {
        this.remove = value;
        EditImageEditImageWindowBinding binding = getBinding();
        applyVisibility(binding == null ? null : binding.tvFilter, value);
    }

    private final void setTransform(boolean value) {
        View view;
        int visibility;
        this.transform = value;
        EditImageEditImageWindowBinding binding = getBinding();
        if (binding == null) {
            view = null;
        } else {
            view = binding.tvShadow;
        }
        if (view != null) {
            if (value) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        ImageView imageView;
        TextView textView;
        final TextView textView2;
        final TextView textView3;
        final TextView textView4;
        final TextView textView5;
        final TextView textView6;
        final TextView textView7;
        final TextView textView8;
        final TextView textView9;
        final TextView textView10;
        final TextView textView11;
        final TextView textView12;
        final TextView textView13;
        EditImageEditImageWindowBinding binding = getBinding();
        if (!(binding == null || (imageView = binding.ivBack) == null)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onBackClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding2 = getBinding();
        if (!(binding2 == null || (textView13 = binding2.tvEdit) == null)) {
            textView13.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onEditClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding3 = getBinding();
        applyVisibility(binding3 == null ? null : binding3.tvEditCutOut, this.editCutOut);
        EditImageEditImageWindowBinding binding4 = getBinding();
        if (!(binding4 == null || (textView12 = binding4.tvEditCutOut) == null)) {
            textView12.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onEditCutOutClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding5 = getBinding();
        TextView textView14 = null;
        applyVisibility(binding5 == null ? null : binding5.tvCutOut, this.cutOut);
        EditImageEditImageWindowBinding binding6 = getBinding();
        if (!(binding6 == null || (textView11 = binding6.tvCutOut) == null)) {
            textView11.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onCutOutClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding7 = getBinding();
        if (!(binding7 == null || (textView10 = binding7.tvTransform) == null)) {
            textView10.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onTransformClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding8 = getBinding();
        applyVisibility(binding8 == null ? null : binding8.tvAdjust, this.editShadow);
        EditImageEditImageWindowBinding binding9 = getBinding();
        if (!(binding9 == null || (textView9 = binding9.tvAdjust) == null)) {
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onAdjustClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding10 = getBinding();
        applyVisibility(binding10 == null ? null : binding10.tvFill, this.fill);
        EditImageEditImageWindowBinding binding11 = getBinding();
        if (!(binding11 == null || (textView8 = binding11.tvFill) == null)) {
            textView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onFillClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding12 = getBinding();
        applyVisibility(binding12 == null ? null : binding12.tvOriginal, this.erase);
        EditImageEditImageWindowBinding binding13 = getBinding();
        if (!(binding13 == null || (textView7 = binding13.tvOriginal) == null)) {
            textView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onOriginalClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding14 = getBinding();
        applyVisibility(binding14 == null ? null : binding14.tvFilterOption, this.filter);
        EditImageEditImageWindowBinding binding15 = getBinding();
        if (!(binding15 == null || (textView6 = binding15.tvFilterOption) == null)) {
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onFilterOptionClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding16 = getBinding();
        applyVisibility(binding16 == null ? null : binding16.tvRemove, this.original);
        EditImageEditImageWindowBinding binding17 = getBinding();
        if (!(binding17 == null || (textView5 = binding17.tvRemove) == null)) {
            textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onRemoveClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding18 = getBinding();
        applyVisibility(binding18 == null ? null : binding18.tvErase, this.adjust);
        EditImageEditImageWindowBinding binding19 = getBinding();
        if (!(binding19 == null || (textView4 = binding19.tvErase) == null)) {
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onEraseClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding20 = getBinding();
        applyVisibility(binding20 == null ? null : binding20.tvOutline, this.outline);
        EditImageEditImageWindowBinding binding21 = getBinding();
        if (!(binding21 == null || (textView3 = binding21.tvOutline) == null)) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onOutlineClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding22 = getBinding();
        applyVisibility(binding22 == null ? null : binding22.tvReflection, this.reflection);
        EditImageEditImageWindowBinding binding23 = getBinding();
        if (!(binding23 == null || (textView2 = binding23.tvReflection) == null)) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onReflectionClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding24 = getBinding();
        applyVisibility(binding24 == null ? null : binding24.tvFilter, this.remove);
        EditImageEditImageWindowBinding binding25 = getBinding();
        if (!(binding25 == null || (textView = binding25.tvFilter) == null)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onFilterClick(EditImageWindow.this, view);
                }
            });
        }
        EditImageEditImageWindowBinding binding26 = getBinding();
        if (binding26 != null) {
            textView14 = binding26.tvShadow;
        }
        applyVisibility(textView14, this.transform);
        EditImageEditImageWindowBinding binding27 = getBinding();
        if (!(binding27 == null || (textView = binding27.tvShadow) == null)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditImageWindow.onShadowClick(EditImageWindow.this, view);
                }
            });
        }
    }

    public static final void onBackClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        BaseEditWindowIf editCallBack = editImageWindow.getEditCallBack();
        if (editCallBack != null) {
            editCallBack.onBack(editImageWindow);
        }
    }

    public static final void onTransformClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onTransformClick(editImageWindow);
        }
    }

    public static final void onShadowClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onShadowClick(editImageWindow);
        }
    }

    public static final void onAdjustClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onAdjustClick(editImageWindow);
        }
    }

    public static final void onFillClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onFillClick(editImageWindow);
        }
    }

    public static final void onEditClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onEditClick(editImageWindow);
        }
    }

    public static final void onEditCutOutClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onEditCutOutClick(editImageWindow);
        }
    }

    public static final void onCutOutClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onCutOutClick(editImageWindow);
        }
    }

    public static final void onOutlineClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onOutlineClick(editImageWindow);
        }
    }

    public static final void onOriginalClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onOriginalClick(editImageWindow);
        }
    }

    public static final void onEraseClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onEraseClick(editImageWindow);
        }
    }

    public static final void onFilterOptionClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onFilterOptionClick(editImageWindow);
        }
    }

    public static final void onRemoveClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onRemoveClick(editImageWindow);
        }
    }

    public static final void onReflectionClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onReflectionClick(editImageWindow);
        }
    }

    public static final void onFilterClick(EditImageWindow editImageWindow, View view) {
        Intrinsics.checkNotNullParameter(editImageWindow, "this$0");
        CallBack callBack = editImageWindow.getCallBack();
        if (callBack != null) {
            callBack.onFilterClick(editImageWindow);
        }
    }

    @Override
    @Nullable
    public BaseEditWindowIf getEditCallBack() {
        return this.callBack;
    }

    @Nullable
    public final CallBack getCallBack() {
        return this.callBack;
    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    public final void setCallBack(@Nullable CallBack callBack) {
        this.callBack = callBack;
    }

    public final void setType(int state, @Nullable Boolean original) {
        switch (state) {
            case 0:
                setEditCutOut(false);
                setCutOut(false);
                setEditShadow(false);
                setAdjust(false);
                setReflection(false);
                setErase(false);
                setFill(false);
                setFilter(false);
                setOriginal(false);
                setRemove(false);
                setOutline(false);
                setTransform(false);
                return;
            case 1:
                setEditCutOut(Intrinsics.areEqual(original, false));
                setAdjust(false);
                setCutOut(true);
                setReflection(!Intrinsics.areEqual(original, false));
                setEditShadow(true);
                setErase(true);
                setFill(true);
                setFilter(true);
                setRemove(true);
                setOriginal(true);
                setTransform(true);
                setOutline(original == null || !Intrinsics.areEqual(original, true));
                return;
            case 2:
                setEditCutOut(false);
                setAdjust(true);
                setCutOut(true);
                setEditShadow(true);
                setErase(true);
                setFill(true);
                setFilter(true);
                setReflection(false);
                setTransform(false);
                setOriginal(true);
                setRemove(true);
                setOutline(false);
                return;
            default:
                return;
        }
    }

    public interface CallBack extends BaseEditWindowIf {
        void onAdjustClick(@NotNull EditImageWindow editImageWindow);

        void onCutOutClick(@NotNull EditImageWindow editImageWindow);

        void onEditClick(@NotNull EditImageWindow editImageWindow);

        void onEditCutOutClick(@NotNull EditImageWindow editImageWindow);

        void onEraseClick(@NotNull EditImageWindow editImageWindow);

        void onFillClick(@NotNull EditImageWindow editImageWindow);

        void onFilterClick(@NotNull EditImageWindow editImageWindow);

        void onFilterOptionClick(@NotNull EditImageWindow editImageWindow);

        void onOriginalClick(@NotNull EditImageWindow editImageWindow);

        void onOutlineClick(@NotNull EditImageWindow editImageWindow);

        void onReflectionClick(@NotNull EditImageWindow editImageWindow);

        void onRemoveClick(@NotNull EditImageWindow editImageWindow);

        void onShadowClick(@NotNull EditImageWindow editImageWindow);

        void onTransformClick(@NotNull EditImageWindow editImageWindow);
    }
}
