/*
 * A full-width, 92 dp tall popup window of shape editing actions; each of its buttons forwards a
 * click to a matching Listener method and passes the popup itself. The constructor inflates the
 * view binding, sets it as the content and wires every button to a static handler. The close
 * button dismisses the popup directly instead of calling the listener. Handlers read the listener
 * at click time, so it can be set or replaced after construction, and clicks are ignored while it
 * is null.
 */
package app.androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.calrovan.editor.databinding.EditImageEditShepeWindowBinding;
import com.calrovan.editor.R;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class ShapeEditPopup extends PopupWindow {

    @Nullable
    public Listener listener;

    public ShapeEditPopup(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        EditImageEditShepeWindowBinding viewBinding = EditImageEditShepeWindowBinding.inflate(
                LayoutInflater.from(context)
        );
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");
        setContentView(viewBinding.getRoot());
        // -1 is PopupWindow's MATCH_PARENT value, so the popup spans the width of its parent.
        setWidth(-1);
        setHeight(DimensionUtils.dpToPx(context, 92f));
        // Each lambda captures this popup and passes it to a static handler; the handler also
        // receives the clicked view but does not use it.
        viewBinding.ivClose.setOnClickListener((v) -> onCloseClick(this, v));
        viewBinding.tvReplace.setOnClickListener((v) -> onReplaceClick(this, v));
        viewBinding.tvFill.setOnClickListener((v) -> onFillClick(this, v));
        viewBinding.tvCutOut.setOnClickListener((v) -> onCutOutClick(this, v));
        viewBinding.tvDelete.setOnClickListener((v) -> onDeleteClick(this, v));
        viewBinding.tvAdjust.setOnClickListener((v) -> onAdjustClick(this, v));
        viewBinding.tvReflection.setOnClickListener((v) -> onReflectionClick(this, v));
        viewBinding.tvShape.setOnClickListener((v) -> onShapeClick(this, v));
        viewBinding.tvOutline.setOnClickListener((v) -> onOutlineClick(this, v));
        viewBinding.tvTransform.setOnClickListener((v) -> onTransformClick(this, v));
        // Set last; on a popup that is already showing, a new animation style takes effect only
        // the next time it is shown.
        setAnimationStyle(R.style.edit_image_template_window_show);

    }

    @Nullable
    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the action button clicks; each method gets the popup so the receiver can act on the
     * window, for example by dismissing it.
     */
    public interface Listener {
        void onReplace(@NotNull PopupWindow popupWindow);

        void onFill(@NotNull PopupWindow popupWindow);

        void onCutOut(@NotNull PopupWindow popupWindow);

        void onDelete(@NotNull PopupWindow popupWindow);

        void onAdjust(@NotNull PopupWindow popupWindow);

        void onReflection(@NotNull PopupWindow popupWindow);

        void onShape(@NotNull PopupWindow popupWindow);

        void onOutline(@NotNull PopupWindow popupWindow);

        void onTransform(@NotNull PopupWindow popupWindow);
    }

    /**
     * Only the close button dismisses the popup here; the other handlers leave it open and let the
     * listener decide.
     */
    public static final void onCloseClick(ShapeEditPopup popup, View view) {
        // The check name refers to the captured outer instance; a null popup throws before dismiss
        // is reached.
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.dismiss();
    }

    public static final void onReplaceClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        // Reading the listener once into a local means that clearing the field between the null
        // check and the call cannot cause a null dereference.
        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onReplace(popup);
        }
    }

    public static final void onFillClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onFill(popup);
        }
    }

    public static final void onCutOutClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onCutOut(popup);
        }
    }

    public static final void onDeleteClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onDelete(popup);
        }
    }

    public static final void onAdjustClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onAdjust(popup);
        }
    }

    public static final void onReflectionClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onReflection(popup);
        }
    }

    public static final void onShapeClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onShape(popup);
        }
    }

    public static final void onOutlineClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onOutline(popup);
        }
    }

    /**
     * Same pattern as the other forwarding handlers: with a null listener the click does nothing.
     */
    public static final void onTransformClick(ShapeEditPopup popup, View view) {
        Intrinsics.checkNotNullParameter(popup, "this$0");

        ShapeEditPopup.Listener listener = popup.getListener();
        if (listener != null) {
            listener.onTransform(popup);
        }
    }
}
