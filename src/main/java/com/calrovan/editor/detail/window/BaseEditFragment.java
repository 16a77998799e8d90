package com.calrovan.editor.detail.window;

import app.androidx.BaseEditWindowIf;
import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.AndroidViewModel;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.base.BaseFragment;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00042\u000e\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u00030\u0005B\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\n\u0010\t\u001a\u0004\u0018\u00010\nH&J\u0006\u0010\u000b\u001a\u00020\fJ\b\u0010\r\u001a\u00020\bH\u0016\u00a8\u0006\u000e", d2 = {"Lcom/calrovan/editor/detail/window/BaseEditFragment;",
        "V", "Landroidx/viewbinding/ViewBinding;", "M", "Landroidx/lifecycle/AndroidViewModel;",
        "Lcom/calrovan/editor/base/BaseFragment;", "()V", "dismiss", "", "getEditCallBack",
        "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "isShowing", "", "onDestroyView", "app_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public abstract class BaseEditFragment<V extends ViewBinding, M extends AndroidViewModel> extends BaseFragment<V, M> {

    public void dismiss() {
        BaseEditWindowIf editCallBack = getEditCallBack();
        if (editCallBack != null) {
            editCallBack.onDismiss(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BaseEditWindowIf editCallBack = getEditCallBack();
        if (editCallBack != null) {
            editCallBack.onDestroyView();
        }
    }

    public final boolean isShowing() {
        return isVisible();
    }

    @Nullable
    public abstract BaseEditWindowIf getEditCallBack();
}
