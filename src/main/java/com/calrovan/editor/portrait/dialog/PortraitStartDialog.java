package com.calrovan.editor.portrait.dialog;

import a.androidx.bb3;
import a.androidx.gw0;
import a.androidx.h93;
import a.androidx.k03;
import a.androidx.nf1;
import a.androidx.of1;
import a.androidx.s93;
import a.androidx.v25;
import a.androidx.w25;

import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.databinding.DialogLockPortraitBinding;

import java.util.ArrayList;
import java.util.Iterator;

@gw0(
        dimAmount = 0.4f,
        outSideCanceled = false,
        canceled = false
)
public final class PortraitStartDialog extends SimpleDialogFragment<DialogLockPortraitBinding> {
    public int type;
    @w25
    public h93<k03> retainOk;
    @w25
    public h93<k03> dismiss;

    public PortraitStartDialog(int type, @w25 h93<k03> retainOk, @w25 h93<k03> dismiss) {
        this.type = type;
        this.retainOk = retainOk;
        this.dismiss = dismiss;
    }

    // 默认参数构造：mask 的第 2、3 位表示对应回调未传入
    public PortraitStartDialog(int type, h93 retainOk, h93 dismiss, int mask, bb3 marker) {
        // The marker argument is ignored and type is always passed through; only the two callbacks
        // can be dropped by the mask.
        this(type, (mask & 2) != 0 ? null : retainOk, (mask & 4) != 0 ? null : dismiss);
    }

    /**
     * Suspending the video after the dialog is dismissed releases its playback; when the binding
     * is null no view was created, so there is nothing to suspend.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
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
    public void build(@w25 Bundle savedInstanceState) {
        this.onView(new s93() {
            public final void bindButtons(@v25 View view) {
                // Only configs whose type equals this dialog's type are kept; the first match is
                // the one used.
                Iterable configs = of1.a();

                ArrayList matched = new ArrayList();

                Iterator iterator = configs.iterator();

                Object element;
                while (iterator.hasNext()) {
                    element = iterator.next();
                    if (((nf1) element).getType() == PortraitStartDialog.this.getType()) {
                        matched.add(element);
                    }
                }

                // 没有与当前类型匹配的配置时会抛出异常
                nf1 gender = (nf1) matched.get(0);

                DialogLockPortraitBinding closeBinding = PortraitStartDialog.this.getBinding();
                if (closeBinding != null) {
                    if (closeBinding.closeImage != null) {
                        // The dismiss callback runs before the dialog closes; if it is null the
                        // close button still dismisses.
                        closeBinding.closeImage.setOnClickListener(v -> {
                            h93<k03> dismiss = PortraitStartDialog.this.getDismiss();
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
                        // The retainOk callback runs before the dialog closes; if it is null the
                        // button only dismisses.
                        tryNowBinding.tryNowLayout.setOnClickListener(v -> {
                            h93<k03> retainOk = PortraitStartDialog.this.getRetainOk();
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
                // The view callback has to return a result, so it returns k03.a after binding the
                // buttons.
                return k03.a;
            }
        });
    }

    @w25
    public final h93<k03> getDismiss() {
        return this.dismiss;
    }

    @w25
    public final h93<k03> getRetainOk() {
        return this.retainOk;
    }

    public final void setDismiss(@w25 h93<k03> dismiss) {
        this.dismiss = dismiss;
    }

    public final void setRetainOk(@w25 h93<k03> retainOk) {
        this.retainOk = retainOk;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
