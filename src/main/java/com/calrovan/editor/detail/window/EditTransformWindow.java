package com.calrovan.editor.detail.window;

import app.androidx.Analytics;
import app.androidx.BaseEditWindowIf;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.androidx.AnalyticsKt;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.EditTransformWindowBinding;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ja.burhanrashid52.photoeditor.params.TransformParams;
import app.androidx.DimensionUtils;

@Metadata(d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0011\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 ;2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0002:;B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010&\u001a\u00020'J\n\u0010(\u001a\u0004\u0018\u00010)H\u0016J\u0012\u0010*\u001a\u00020+2\b\u0010,\u001a\u0004\u0018\u00010-H\u0016J\u0010\u0010.\u001a\u00020+2\u0006\u0010/\u001a\u00020-H\u0016J\b\u00100\u001a\u00020+H\u0016J\b\u00101\u001a\u00020+H\u0002J\b\u00102\u001a\u00020+H\u0002J\b\u00103\u001a\u00020+H\u0002J\b\u00104\u001a\u00020+H\u0002J\u0010\u00105\u001a\u00020+2\u0006\u00106\u001a\u00020\u000eH\u0002J\u001c\u00107\u001a\u00020+2\b\b\u0001\u00106\u001a\u00020\u000e2\b\u00108\u001a\u0004\u0018\u000109H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\"\u0010\u001b\u001a\u0004\u0018\u00010\u00122\b\u0010\u001a\u001a\u0004\u0018\u00010\u0012@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\u001c\u0010\u001dR\u000e\u0010\u001e\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R%\u0010\u001f\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010!0 8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b$\u0010%\u001a\u0004\b\"\u0010#\u00a8\u0006<", d2 = {"Lcom/calrovan/editor/detail/window/EditTransformWindow;", "Lcom/calrovan/editor/detail/window/BaseEditFragment;", "Lcom/calrovan/editor/databinding/EditTransformWindowBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "TAG", "", "callBack", "Lcom/calrovan/editor/detail/window/EditTransformWindow$CallBack;", "getCallBack", "()Lcom/calrovan/editor/detail/window/EditTransformWindow$CallBack;", "setCallBack", "(Lcom/calrovan/editor/detail/window/EditTransformWindow$CallBack;)V", "degrees90", "", "isClickYesDismiss", "", "previewTransformParams", "Lja/burhanrashid52/photoeditor/params/TransformParams;", "rotate", "rotateTouchingListener", "Lcom/calrovan/editor/widget/seekbar/AdjustSeekBar$OnTouchingListener;", "getRotateTouchingListener", "()Lcom/calrovan/editor/widget/seekbar/AdjustSeekBar$OnTouchingListener;", "setRotateTouchingListener", "(Lcom/calrovan/editor/widget/seekbar/AdjustSeekBar$OnTouchingListener;)V", "value", "sourceTransformParams", "setSourceTransformParams", "(Lja/burhanrashid52/photoeditor/params/TransformParams;)V", "statusCurrent", "views", "", "", "getViews", "()[Ljava/lang/Object;", "views$delegate", "Lkotlin/Lazy;", "getContentHeight", "", "getEditCallBack", "Lcom/calrovan/editor/detail/window/BaseEditWindowIf;", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onDestroyView", "refreshHorizontal", "refreshRotate", "refreshTile", "refreshVertical", "selectEditParams", "status", "viewState", "view", "Landroid/view/View;", "CallBack", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EditTransformWindow extends BaseEditFragment<EditTransformWindowBinding, EmptyViewModel> {

    @NotNull
    public final String TAG = "EditOutlineWindow";

    public int degrees90;

    @Nullable
    public TransformParams previewTransformParams;

    @Nullable
    public TransformParams sourceTransformParams;

    public boolean isClickYesDismiss;

    public int statusCurrent;

    @Nullable
    public EditTransformWindow.CallBack callBack;

    @Nullable
    public AdjustSeekBar.OnTouchingListener rotateTouchingListener;

    public int rotate;

    @NotNull
    public final Lazy views$delegate = LazyKt.lazy(new ViewsInitializer());

    @NotNull
    public static final String ARG_PARAMS = ".";

    @NotNull
    public static final EditTransformWindow.Companion Companion = new EditTransformWindow.Companion(null);

    /**
     * Collects the tab views that are recoloured whenever the selected tab changes.
     */
    private final class ViewsInitializer extends Lambda<Object[]> implements Function0<Object[]> {
        ViewsInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final Object[] invoke() {
            Object[] views = new Object[12];
            EditTransformWindowBinding binding = EditTransformWindow.this.getBinding();
            views[0] = binding == null ? null : binding.rotateValue;
            binding = EditTransformWindow.this.getBinding();
            views[1] = binding == null ? null : binding.rotateLabel;
            binding = EditTransformWindow.this.getBinding();
            views[2] = binding == null ? null : binding.rotateIcon;
            binding = EditTransformWindow.this.getBinding();
            views[3] = binding == null ? null : binding.tileValue;
            binding = EditTransformWindow.this.getBinding();
            views[4] = binding == null ? null : binding.tileLabel;
            binding = EditTransformWindow.this.getBinding();
            views[5] = binding == null ? null : binding.tileIcon;
            binding = EditTransformWindow.this.getBinding();
            views[6] = binding == null ? null : binding.horizontalValue;
            binding = EditTransformWindow.this.getBinding();
            views[7] = binding == null ? null : binding.horizontalLabel;
            binding = EditTransformWindow.this.getBinding();
            views[8] = binding == null ? null : binding.horizontalIcon;
            binding = EditTransformWindow.this.getBinding();
            views[9] = binding == null ? null : binding.verticalValue;
            binding = EditTransformWindow.this.getBinding();
            views[10] = binding == null ? null : binding.verticalLabel;
            binding = EditTransformWindow.this.getBinding();
            views[11] = binding == null ? null : binding.verticalIcon;
            return views;
        }
    }

    @Nullable
    public final EditTransformWindow.CallBack getCallBack() {
        return this.callBack;
    }

    public final void setCallBack(@Nullable EditTransformWindow.CallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    public final AdjustSeekBar.OnTouchingListener getRotateTouchingListener() {
        return this.rotateTouchingListener;
    }

    public final void setRotateTouchingListener(@Nullable AdjustSeekBar.OnTouchingListener listener) {
        this.rotateTouchingListener = listener;
    }

    @Override
    @Nullable
    public BaseEditWindowIf getEditCallBack() {
        return this.callBack;
    }

    private final Object[] getViews() {
        return (Object[]) this.views$delegate.getValue();
    }

    public final float getContentHeight() {
        float first = DimensionUtils.dpToPx(60);
        float sum = DimensionUtils.dpToPx(66) + first;
        return DimensionUtils.dpToPx(67) + sum;
    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
    }

    private final void setSourceTransformParams(TransformParams params) {
        this.isClickYesDismiss = false;
        if (params == null) {
            this.previewTransformParams = new TransformParams(false, false, 0, 0, 0, 31, null);
            this.sourceTransformParams = new TransformParams(false, false, 0, 0, 0, 31, null);
        } else {
            // The preview is edited live; the source is kept to restore on cancel.
            this.previewTransformParams = TransformParams.g(params, false, false, 0, 0, 0, 31, null);
            this.sourceTransformParams = params;
        }

        this.degrees90 = 0;
        this.rotate = 0;
        EditTransformWindowBinding binding = this.getBinding();
        TransformParams preview;
        TextView valueView;
        if (binding != null) {
            valueView = binding.rotateValue;
        } else {
            valueView = null;
        }

        if (valueView != null) {
            valueView.setText("0");
        }

        binding = this.getBinding();
        if (binding != null) {
            valueView = binding.tileValue;
        } else {
            valueView = null;
        }

        if (valueView != null) {
            preview = this.previewTransformParams;
            valueView.setText(preview == null ? null : Integer.valueOf(preview.k()).toString());
        }

        binding = this.getBinding();
        if (binding != null) {
            valueView = binding.horizontalValue;
        } else {
            valueView = null;
        }

        if (valueView != null) {
            preview = this.previewTransformParams;
            valueView.setText(preview == null ? null : Integer.valueOf(preview.j()).toString());
        }

        binding = this.getBinding();
        if (binding != null) {
            valueView = binding.verticalValue;
        } else {
            valueView = null;
        }

        if (valueView != null) {
            preview = this.previewTransformParams;
            valueView.setText(preview == null ? null : Integer.valueOf(preview.l()).toString());
        }

        this.selectEditParams(0);
    }

    private final void highlightTab(@IntRange(from = 1L, to = 2L) int state,
            View view) {
        int color;
        if (state == 1) {
            color = ContextCompat.getColor(this.requireContext(), com.calrovan.editor.R.color.edit_shadow_un_select_color);
        } else {
            color = ContextCompat.getColor(this.requireContext(), com.calrovan.editor.R.color.edit_shadow_select_color);
        }

        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }

        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Switches the edited parameter: 0 rotate, 1 tile, 2 horizontal, 3 vertical.
     */
    private final void selectEditParams(int status) {
        if (this.previewTransformParams == null) {
            return;
        }

        this.statusCurrent = status;
        Object[] views = this.getViews();
        int count = views.length;

        for (int index = 0; index < count; ++index) {
            Object item = views[index];
            if (item instanceof View) {
                this.highlightTab(1, (View) item);
            }
        }

        this.refreshRotate();
        this.refreshTile();
        this.refreshHorizontal();
        this.refreshVertical();
        EditTransformWindowBinding binding = this.getBinding();
        AdjustSeekBar seekBar;
        IndicatorSeekBar tileSeekBar;
        ImageView icon;
        TextView valueView;
        TransformParams preview;
        if (binding != null) {
            seekBar = binding.rotateSeekBar;
            if (seekBar != null) {
                seekBar.setOnTouchingListener(null);
            }
        }

        switch (status) {
            case 0:
                AdjustSeekBar.OnTouchingListener listener = this.rotateTouchingListener;
                if (listener != null) {
                    binding = this.getBinding();
                    if (binding != null) {
                        seekBar = binding.rotateSeekBar;
                        if (seekBar != null) {
                            seekBar.setOnTouchingListener(listener);
                        }
                    }
                }

                binding = this.getBinding();
                if (binding == null) {
                    icon = null;
                } else {
                    icon = binding.rotateIcon;
                }

                if (icon != null) {
                    icon.setVisibility(4);
                }

                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.rotateValue);
                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.rotateLabel);
                binding = this.getBinding();
                if (binding == null) {
                    tileSeekBar = null;
                } else {
                    tileSeekBar = binding.tileSeekBar;
                }

                if (tileSeekBar != null) {
                    tileSeekBar.setVisibility(8);
                }

                binding = this.getBinding();
                if (binding == null) {
                    seekBar = null;
                } else {
                    seekBar = binding.rotateSeekBar;
                }

                if (seekBar != null) {
                    seekBar.setVisibility(0);
                }

                binding = this.getBinding();
                if (binding != null) {
                    seekBar = binding.rotateSeekBar;
                    if (seekBar != null) {
                        seekBar.setRange(-45, 45);
                    }
                }

                binding = this.getBinding();
                if (binding != null) {
                    seekBar = binding.rotateSeekBar;
                } else {
                    seekBar = null;
                }

                if (seekBar != null) {
                    seekBar.setProgress(this.rotate);
                }
                break;
            case 1:
                binding = this.getBinding();
                if (binding == null) {
                    icon = null;
                } else {
                    icon = binding.tileIcon;
                }

                if (icon != null) {
                    icon.setVisibility(4);
                }

                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.tileValue);
                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.tileLabel);
                binding = this.getBinding();
                if (binding == null) {
                    tileSeekBar = null;
                } else {
                    tileSeekBar = binding.tileSeekBar;
                }

                if (tileSeekBar != null) {
                    tileSeekBar.setVisibility(0);
                }

                binding = this.getBinding();
                if (binding == null) {
                    seekBar = null;
                } else {
                    seekBar = binding.rotateSeekBar;
                }

                if (seekBar != null) {
                    seekBar.setVisibility(8);
                }

                binding = this.getBinding();
                if (binding == null) {
                    tileSeekBar = null;
                } else {
                    tileSeekBar = binding.tileSeekBar;
                }

                if (tileSeekBar != null) {
                    tileSeekBar.setMax(10.0F);
                }

                binding = this.getBinding();
                if (binding == null) {
                    tileSeekBar = null;
                } else {
                    tileSeekBar = binding.tileSeekBar;
                }

                if (tileSeekBar != null) {
                    tileSeekBar.setMin(0.0F);
                }

                binding = this.getBinding();
                if (binding != null) {
                    tileSeekBar = binding.tileSeekBar;
                    if (tileSeekBar != null) {
                        preview = this.previewTransformParams;
                        tileSeekBar.setProgress(preview != null ? preview.k() : 0);
                    }
                }
                break;
            case 2:
                binding = this.getBinding();
                if (binding == null) {
                    valueView = null;
                } else {
                    valueView = binding.horizontalValue;
                }

                if (valueView != null) {
                    preview = this.previewTransformParams;
                    valueView.setText(preview == null ? null : Integer.valueOf(preview.j()).toString());
                }

                binding = this.getBinding();
                if (binding == null) {
                    icon = null;
                } else {
                    icon = binding.horizontalIcon;
                }

                if (icon != null) {
                    icon.setVisibility(4);
                }

                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.horizontalValue);
                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.horizontalLabel);
                binding = this.getBinding();
                if (binding == null) {
                    tileSeekBar = null;
                } else {
                    tileSeekBar = binding.tileSeekBar;
                }

                if (tileSeekBar != null) {
                    tileSeekBar.setVisibility(8);
                }

                binding = this.getBinding();
                if (binding == null) {
                    seekBar = null;
                } else {
                    seekBar = binding.rotateSeekBar;
                }

                if (seekBar != null) {
                    seekBar.setVisibility(0);
                }

                binding = this.getBinding();
                if (binding != null) {
                    seekBar = binding.rotateSeekBar;
                    if (seekBar != null) {
                        seekBar.setRange(-45, 45);
                    }
                }

                binding = this.getBinding();
                if (binding != null) {
                    seekBar = binding.rotateSeekBar;
                } else {
                    seekBar = null;
                }

                if (seekBar != null) {
                    preview = this.previewTransformParams;
                    seekBar.setProgress(preview != null ? preview.j() : 0);
                }
                break;
            case 3:
                binding = this.getBinding();
                if (binding == null) {
                    valueView = null;
                } else {
                    valueView = binding.verticalValue;
                }

                if (valueView != null) {
                    preview = this.previewTransformParams;
                    valueView.setText(preview == null ? null : Integer.valueOf(preview.l()).toString());
                }

                binding = this.getBinding();
                if (binding == null) {
                    icon = null;
                } else {
                    icon = binding.verticalIcon;
                }

                if (icon != null) {
                    icon.setVisibility(4);
                }

                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.verticalValue);
                binding = this.getBinding();
                this.highlightTab(2, binding == null ? null : binding.verticalLabel);
                binding = this.getBinding();
                if (binding == null) {
                    tileSeekBar = null;
                } else {
                    tileSeekBar = binding.tileSeekBar;
                }

                if (tileSeekBar != null) {
                    tileSeekBar.setVisibility(8);
                }

                binding = this.getBinding();
                if (binding == null) {
                    seekBar = null;
                } else {
                    seekBar = binding.rotateSeekBar;
                }

                if (seekBar != null) {
                    seekBar.setVisibility(0);
                }

                binding = this.getBinding();
                if (binding != null) {
                    seekBar = binding.rotateSeekBar;
                    if (seekBar != null) {
                        seekBar.setRange(-45, 45);
                    }
                }

                binding = this.getBinding();
                if (binding != null) {
                    seekBar = binding.rotateSeekBar;
                } else {
                    seekBar = null;
                }

                if (seekBar != null) {
                    preview = this.previewTransformParams;
                    seekBar.setProgress(preview != null ? preview.l() : 0);
                }
        }

    }

    /**
     * Shows the icon instead of a "0" value unless the rotate tab is selected.
     */
    private final void refreshRotate() {
        EditTransformWindowBinding binding = this.getBinding();
        TextView valueView = null;
        CharSequence text;
        AppCompatTextView current;
        if (binding != null && (current = binding.rotateValue) != null) {
            text = current.getText();
        } else {
            text = null;
        }

        if (Intrinsics.areEqual(String.valueOf(text), "0") && this.statusCurrent != 0) {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.rotateIcon;
            }

            if (icon != null) {
                icon.setVisibility(0);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.rotateValue;
            }

            if (valueView != null) {
                valueView.setVisibility(4);
            }
        } else {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.rotateIcon;
            }

            if (icon != null) {
                icon.setVisibility(4);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.rotateValue;
            }

            if (valueView != null) {
                valueView.setVisibility(0);
            }
        }

    }

    /**
     * Shows the icon instead of a "0" value unless the tile tab is selected.
     */
    private final void refreshTile() {
        EditTransformWindowBinding binding = this.getBinding();
        TextView valueView = null;
        CharSequence text;
        AppCompatTextView current;
        if (binding != null && (current = binding.tileValue) != null) {
            text = current.getText();
        } else {
            text = null;
        }

        if (Intrinsics.areEqual(String.valueOf(text), "0") && 1 != this.statusCurrent) {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.tileIcon;
            }

            if (icon != null) {
                icon.setVisibility(0);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.tileValue;
            }

            if (valueView != null) {
                valueView.setVisibility(4);
            }
        } else {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.tileIcon;
            }

            if (icon != null) {
                icon.setVisibility(4);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.tileValue;
            }

            if (valueView != null) {
                valueView.setVisibility(0);
            }
        }

    }

    /**
     * Shows the icon instead of a "0" value unless the horizontal tab is selected.
     */
    private final void refreshHorizontal() {
        EditTransformWindowBinding binding = this.getBinding();
        TextView valueView = null;
        CharSequence text;
        AppCompatTextView current;
        if (binding != null && (current = binding.horizontalValue) != null) {
            text = current.getText();
        } else {
            text = null;
        }

        if (Intrinsics.areEqual(String.valueOf(text), "0") && 2 != this.statusCurrent) {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.horizontalIcon;
            }

            if (icon != null) {
                icon.setVisibility(0);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.horizontalValue;
            }

            if (valueView != null) {
                valueView.setVisibility(4);
            }
        } else {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.horizontalIcon;
            }

            if (icon != null) {
                icon.setVisibility(4);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.horizontalValue;
            }

            if (valueView != null) {
                valueView.setVisibility(0);
            }
        }

    }

    /**
     * Shows the icon instead of a "0" value unless the vertical tab is selected.
     */
    private final void refreshVertical() {
        EditTransformWindowBinding binding = this.getBinding();
        TextView valueView = null;
        CharSequence text;
        AppCompatTextView current;
        if (binding != null && (current = binding.verticalValue) != null) {
            text = current.getText();
        } else {
            text = null;
        }

        if (Intrinsics.areEqual(String.valueOf(text), "0") && 3 != this.statusCurrent) {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.verticalIcon;
            }

            if (icon != null) {
                icon.setVisibility(0);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.verticalValue;
            }

            if (valueView != null) {
                valueView.setVisibility(4);
            }
        } else {
            binding = this.getBinding();
            ImageView icon;
            if (binding == null) {
                icon = null;
            } else {
                icon = binding.verticalIcon;
            }

            if (icon != null) {
                icon.setVisibility(4);
            }

            binding = this.getBinding();
            if (binding != null) {
                valueView = binding.verticalValue;
            }

            if (valueView != null) {
                valueView.setVisibility(0);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!this.isClickYesDismiss) {
            TransformParams source = this.sourceTransformParams;
            if (source != null) {
                EditTransformWindow.CallBack callBack = this.getCallBack();
                if (callBack != null) {
                    callBack.restoreTransform(this, source);
                }
            }
        }

        this.callBack = null;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        IndicatorSeekBar tileSeekBar = null;
        this.setSourceTransformParams(arguments == null ? null : (TransformParams) arguments.getParcelable(ARG_PARAMS));
        this.isClickYesDismiss = false;
        EditTransformWindowBinding binding = this.getBinding();
        if (binding != null) {
            ImageView cancel = binding.btnCancel;
            if (cancel != null) {
                cancel.setOnClickListener(view -> onCancelClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            ImageView confirm = binding.btnConfirm;
            if (confirm != null) {
                confirm.setOnClickListener(view -> onConfirmClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            AdjustSeekBar seekBar = binding.rotateSeekBar;
            if (seekBar != null) {
                seekBar.setOnProgressChangedListener(progress -> onSeekProgressChanged(this, progress));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            tileSeekBar = binding.tileSeekBar;
        }

        if (tileSeekBar != null) {
            tileSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(@NotNull SeekParams seekParams) {
                    int progress = seekParams.progress;
                    if (EditTransformWindow.access$getStatusCurrent$p(EditTransformWindow.this) == 1) {
                        EditTransformWindowBinding binding = EditTransformWindow.this.getBinding();
                        TextView valueView;
                        if (binding == null) {
                            valueView = null;
                        } else {
                            valueView = binding.tileValue;
                        }

                        if (valueView != null) {
                            valueView.setText(String.valueOf(progress));
                        }

                        TransformParams preview = EditTransformWindow.access$getPreviewTransformParams$p(EditTransformWindow.this);
                        if (preview != null) {
                            preview.p(progress);
                        }

                        EditTransformWindow.access$refreshTileOf(EditTransformWindow.this);
                    }

                    TransformParams preview = EditTransformWindow.access$getPreviewTransformParams$p(EditTransformWindow.this);
                    if (preview != null) {
                        EditTransformWindow window = EditTransformWindow.this;
                        EditTransformWindow.CallBack callBack = window.getCallBack();
                        if (callBack != null) {
                            int degrees = EditTransformWindow.access$getDegrees90$p(window);
                            callBack.onTransformUpdated(window, EditTransformWindow.access$getRotate$p(window) + degrees, preview);
                        }
                    }

                }

                @Override
                public void onStartTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
                }
            });
        }

        binding = this.getBinding();
        if (binding != null) {
            ViewGroup rotateTab = binding.tabRotate;
            if (rotateTab != null) {
                rotateTab.setOnClickListener(view -> onRotateTabClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            LinearLayout rotate90 = binding.btnRotate90;
            if (rotate90 != null) {
                rotate90.setOnClickListener(view -> onRotate90Click(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            LinearLayout flipHorizontal = binding.btnFlipHorizontal;
            if (flipHorizontal != null) {
                flipHorizontal.setOnClickListener(view -> onFlipHorizontalClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            LinearLayout flipVertical = binding.btnFlipVertical;
            if (flipVertical != null) {
                flipVertical.setOnClickListener(view -> onFlipVerticalClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            ViewGroup tileTab = binding.tabTile;
            if (tileTab != null) {
                tileTab.setOnClickListener(view -> onTileTabClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            ViewGroup horizontalTab = binding.tabHorizontal;
            if (horizontalTab != null) {
                horizontalTab.setOnClickListener(view -> onHorizontalTabClick(this, view));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            ViewGroup verticalTab = binding.tabVertical;
            if (verticalTab != null) {
                verticalTab.setOnClickListener(view -> onVerticalTabClick(this, view));
            }
        }

    }

    public static final void onRotate90Click(EditTransformWindow window, View view) {
        Analytics.logEvent("transform_edit_tab_click", null, "90\u5ea6", null, null, null);
        AnalyticsKt.reportEvent("tab_type", "90\u5ea6", "transform_edit_tab_click");
        // Steps through 0 -> -90 -> 180 -> 90 -> 0.
        int degrees = window.degrees90;
        if (degrees != -90) {
            if (degrees != 0) {
                if (degrees != 90) {
                    if (degrees == 180) {
                        window.degrees90 = 90;
                    }
                } else {
                    window.degrees90 = 0;
                }
            } else {
                window.degrees90 = -90;
            }
        } else {
            window.degrees90 = 180;
        }
        TransformParams preview = window.previewTransformParams;
        if (preview != null) {
            EditTransformWindow.CallBack callBack = window.getCallBack();
            if (callBack != null) {
                callBack.onTransformUpdated(window, window.degrees90 + window.rotate, preview);
            }
        }
    }

    public static final void onFlipHorizontalClick(EditTransformWindow window, View view) {
        Analytics.logEvent("transform_edit_tab_click", null, "\u6c34\u5e73", null, null, null);
        AnalyticsKt.reportEvent("tab_type", "\u6c34\u5e73", "transform_edit_tab_click");
        TransformParams preview = window.previewTransformParams;
        boolean flipped = preview == null ? false : preview.h();
        TransformParams target = window.previewTransformParams;
        if (target != null) {
            target.m(!flipped);
        }
        TransformParams updated = window.previewTransformParams;
        if (updated != null) {
            EditTransformWindow.CallBack callBack = window.getCallBack();
            if (callBack != null) {
                callBack.onTransformUpdated(window, window.degrees90 + window.rotate, updated);
            }
        }
    }

    public static final void onFlipVerticalClick(EditTransformWindow window, View view) {
        Analytics.logEvent("transform_edit_tab_click", null, "\u5782\u76f4", null, null, null);
        AnalyticsKt.reportEvent("tab_type", "\u5782\u76f4", "transform_edit_tab_click");
        TransformParams preview = window.previewTransformParams;
        boolean flipped = preview == null ? false : preview.i();
        TransformParams target = window.previewTransformParams;
        if (target != null) {
            target.n(!flipped);
        }
        TransformParams updated = window.previewTransformParams;
        if (updated != null) {
            EditTransformWindow.CallBack callBack = window.getCallBack();
            if (callBack != null) {
                callBack.onTransformUpdated(window, window.degrees90 + window.rotate, updated);
            }
        }
    }

    public static final void onTileTabClick(EditTransformWindow window, View view) {
        Analytics.logEvent("transform_edit_tab_click", null, "\u5e73\u94fa", null, null, null);
        AnalyticsKt.reportEvent("tab_type", "\u5e73\u94fa", "transform_edit_tab_click");
        window.selectEditParams(1);
    }

    public static final void onHorizontalTabClick(EditTransformWindow window, View view) {
        Analytics.logEvent("transform_edit_tab_click", null, "\u6a2a\u5411", null, null, null);
        AnalyticsKt.reportEvent("tab_type", "\u6a2a\u5411", "transform_edit_tab_click");
        window.selectEditParams(2);
    }

    public static final void onVerticalTabClick(EditTransformWindow window, View view) {
        Analytics.logEvent("transform_edit_tab_click", null, "\u7eb5\u5411", null, null, null);
        AnalyticsKt.reportEvent("tab_type", "\u7eb5\u5411", "transform_edit_tab_click");
        window.selectEditParams(3);
    }

    public static final void onCancelClick(EditTransformWindow window, View view) {
        window.dismiss();
    }

    public static final void onConfirmClick(EditTransformWindow window, View view) {
        window.isClickYesDismiss = true;
        EditTransformWindow.CallBack callBack = window.getCallBack();
        if (callBack != null) {
            callBack.onTransformConfirmed(window);
        }
        window.dismiss();
        TransformParams preview = window.previewTransformParams;
    }

    public static final void onSeekProgressChanged(EditTransformWindow window, int progress) {
        int status = window.statusCurrent;
        TextView valueView = null;
        if (status != 0) {
            if (status != 2) {
                if (status == 3) {
                    EditTransformWindowBinding binding = window.getBinding();
                    if (binding != null) {
                        valueView = binding.verticalValue;
                    }
                    if (valueView != null) {
                        valueView.setText(String.valueOf(progress));
                    }
                    TransformParams preview = window.previewTransformParams;
                    if (preview != null) {
                        preview.q(progress);
                    }
                    window.refreshVertical();
                }
            } else {
                EditTransformWindowBinding binding = window.getBinding();
                if (binding != null) {
                    valueView = binding.horizontalValue;
                }
                if (valueView != null) {
                    valueView.setText(String.valueOf(progress));
                }
                TransformParams preview = window.previewTransformParams;
                if (preview != null) {
                    preview.o(progress);
                }
                window.refreshHorizontal();
            }
        } else {
            EditTransformWindowBinding binding = window.getBinding();
            if (binding != null) {
                valueView = binding.rotateValue;
            }
            if (valueView != null) {
                valueView.setText(String.valueOf(progress));
            }
            window.rotate = progress;
            window.refreshRotate();
        }
        TransformParams preview = window.previewTransformParams;
        if (preview != null) {
            EditTransformWindow.CallBack callBack = window.getCallBack();
            if (callBack != null) {
                callBack.onTransformUpdated(window, window.degrees90 + window.rotate, preview);
            }
        }
    }

    public static final void onRotateTabClick(EditTransformWindow window, View view) {
        window.selectEditParams(0);
    }

    public static final int access$getDegrees90$p(EditTransformWindow window) {
        return window.degrees90;
    }

    public static final TransformParams access$getPreviewTransformParams$p(
            EditTransformWindow window) {
        return window.previewTransformParams;
    }

    public static final int access$getRotate$p(EditTransformWindow window) {
        return window.rotate;
    }

    public static final int access$getStatusCurrent$p(EditTransformWindow window) {
        return window.statusCurrent;
    }

    public static final void access$refreshTileOf(EditTransformWindow window) {
        window.refreshTile();
    }

    public interface CallBack extends BaseEditWindowIf {
        void onTransformUpdated(@NotNull EditTransformWindow window, int rotateAngle,
                @NotNull TransformParams transformParams);

        void onTransformConfirmed(@NotNull EditTransformWindow window);

        void restoreTransform(@NotNull EditTransformWindow window,
                @NotNull TransformParams transformParams);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final EditTransformWindow newInstance(@Nullable TransformParams transformParams) {
            Bundle bundle = new Bundle();
            if (transformParams != null) {
                bundle.putParcelable(".", transformParams);
            }

            EditTransformWindow fragment = new EditTransformWindow();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
