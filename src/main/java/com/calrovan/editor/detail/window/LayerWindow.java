package com.calrovan.editor.detail.window;

import app.androidx.BaseLayer;
import app.androidx.BitmapLayer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DimensionUtils;
import io.reactivex.disposables.Disposable;
import app.androidx.ImageLayerDrawer;
import kotlin.jvm.internal.Intrinsics;
import app.androidx.LayerBean;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Ref;
import app.androidx.RxSchedulers;
import app.androidx.TextLayerDrawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovan.editor.R;
import com.calrovan.editor.databinding.EditImageLayerWindowBinding;
import com.calrovan.editor.detail.drag.LayerAdapter;
import com.calrovan.editor.detail.drag.OnRecyclerItemClickListener;

import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

@Metadata(d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 (2\u00020\u0001:\u0002'(B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010 \u001a\u00020!H\u0016J&\u0010\"\u001a\u00020!2\u0006\u0010\u0002\u001a\u00020\u00032\u0016\u0010#\u001a\u0012\u0012\u0004\u0012\u00020%0$j\b\u0012\u0004\u0012\u00020%`&R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0011\u001a\u00020\u0012X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u000e\u0010\u001e\u001a\u00020\u001fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006)", d2 = {"Lcom/calrovan/editor/detail/window/LayerWindow;", "Landroid/widget/PopupWindow;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "binding", "Lcom/calrovan/editor/databinding/EditImageLayerWindowBinding;", "getBinding", "()Lcom/calrovan/editor/databinding/EditImageLayerWindowBinding;", "callBack", "Lcom/calrovan/editor/detail/window/LayerWindow$CallBack;", "getCallBack", "()Lcom/calrovan/editor/detail/window/LayerWindow$CallBack;", "setCallBack", "(Lcom/calrovan/editor/detail/window/LayerWindow$CallBack;)V", "disposable", "Lio/reactivex/disposables/Disposable;", "isChangePosition", "", "()Z", "setChangePosition", "(Z)V", "mItemTouchHelper", "Landroidx/recyclerview/widget/ItemTouchHelper;", "recyclerItemClickListener", "Lcom/calrovan/editor/detail/drag/OnRecyclerItemClickListener;", "getRecyclerItemClickListener", "()Lcom/calrovan/editor/detail/drag/OnRecyclerItemClickListener;", "setRecyclerItemClickListener", "(Lcom/calrovan/editor/detail/drag/OnRecyclerItemClickListener;)V", "unMovePosition", "", "dismiss", "", "replaceData", "graphics", "Ljava/util/ArrayList;", "Lja/burhanrashid52/photoeditor/editor/BaseLayerDrawer;", "Lkotlin/collections/ArrayList;", "CallBack", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LayerWindow extends PopupWindow {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public static final String TAG = "LayerWindow";
    public int unMovePosition;
    @NotNull
    public final EditImageLayerWindowBinding binding;
    @Nullable
    public LayerWindow.CallBack callBack;
    public boolean isChangePosition;
    @Nullable
    public ItemTouchHelper mItemTouchHelper;
    @Nullable
    public Disposable disposable;
    @Nullable
    public OnRecyclerItemClickListener recyclerItemClickListener;

    public LayerWindow(@NotNull Context context) {
        super();
        EditImageLayerWindowBinding inflated = EditImageLayerWindowBinding.inflate(LayoutInflater.from(context));
        this.binding = inflated;
        this.setContentView(this.binding.getRoot());
        this.setFocusable(true);
        this.setWidth(DimensionUtils.dpToPx(context, 182.0F));
        this.setHeight(DimensionUtils.dpToPx(context, 292.0F));
        this.binding.tvDismiss.setOnClickListener(view -> onDismissClick(this, view));
        this.setAnimationStyle(R.style.edit_image_layer_window_show);
        this.setClippingEnabled(true);
    }

    @NotNull
    public final EditImageLayerWindowBinding getBinding() {
        return this.binding;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Disposable current = this.disposable;
        boolean active = false;
        if (current != null) {
            if (!current.isDisposed()) {
                active = true;
            }

            if (active) {
                current = this.disposable;
                if (current != null) {
                    current.dispose();
                }
            }
        }

    }

    @Nullable
    public final LayerWindow.CallBack getCallBack() {
        return this.callBack;
    }

    public final void setCallBack(@Nullable LayerWindow.CallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    public final OnRecyclerItemClickListener getRecyclerItemClickListener() {
        return this.recyclerItemClickListener;
    }

    public final void setRecyclerItemClickListener(@Nullable OnRecyclerItemClickListener listener) {
        this.recyclerItemClickListener = listener;
    }

    public final boolean isChangePosition() {
        return this.isChangePosition;
    }

    public final void setChangePosition(boolean changePosition) {
        this.isChangePosition = changePosition;
    }

    public static final void onDismissClick(LayerWindow this$0, View view) {
        this$0.dismiss();
    }

    public final void replaceData(@NotNull Context context, @NotNull final ArrayList<BaseLayer> graphics) {
        Disposable current = this.disposable;
        boolean active = false;
        if (current != null) {
            if (!current.isDisposed()) {
                active = true;
            }

            if (active) {
                current = this.disposable;
                if (current != null) {
                    current.dispose();
                }
            }
        }

        final Ref.ObjectRef moveTagDefault = new Ref.ObjectRef();
        moveTagDefault.element = "";
        this.disposable = Observable.create((it) -> {
            ArrayList dataLayer = new ArrayList();
            int i = 0;
            Iterator iterator = graphics.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                int index = i++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                BaseLayer layer = (BaseLayer)item;
                moveTagDefault.element = Intrinsics.stringPlus((String)moveTagDefault.element, layer);
                if (layer.getLayerIndex() == 0 || layer.getLayerIndex() == -1) {
                    this.unMovePosition = index;
                }

                GraphicParams params = layer.getParams();
                ImageLayerDrawer imageLayer;
                if (layer instanceof ImageLayerDrawer) {
                    imageLayer = (ImageLayerDrawer)layer;
                } else {
                    imageLayer = null;
                }

                BitmapLayer bitmapLayer;
                Bitmap source;
                Bitmap bitmap;
                if (imageLayer != null && (bitmapLayer = imageLayer.getBaseLayer()) != null
                        && (source = bitmapLayer.getBitmap()) != null) {
                    bitmap = source.copy(source.getConfig(), false);
                } else {
                    bitmap = null;
                }

                TextLayerDrawer textLayer;
                if (layer instanceof TextLayerDrawer) {
                    textLayer = (TextLayerDrawer)layer;
                } else {
                    textLayer = null;
                }

                // A text layer's rendered bitmap takes precedence over the image bitmap
                if (textLayer != null) {
                    Bitmap textBitmap = textLayer.getTextBitmap();
                    if (textBitmap != null) {
                        bitmap = textBitmap.copy(textBitmap.getConfig(), false);
                    }
                }

                dataLayer.add(new LayerBean(params.V(), params.L(), bitmap, layer.getAlpha(), params.H()));
            }

            it.onNext(dataLayer);
            it.onComplete();
        }).compose(RxSchedulers.async()).subscribe((t) -> {
            Object systemService = context.getSystemService("vibrator");
            Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator)systemService : null;
            this.binding.recyclerLayer.setLayoutManager(new LinearLayoutManager(context, 1, true));
            ArrayList dataLayer = (ArrayList)t;
            LayerAdapter adapter = new LayerAdapter(dataLayer, context);
            this.binding.recyclerLayer.setAdapter(adapter);
            RecyclerView recyclerLayer = this.binding.recyclerLayer;
            OnRecyclerItemClickListener oldListener = this.recyclerItemClickListener;
            if (oldListener != null) {
                recyclerLayer.removeOnItemTouchListener(oldListener);
            }
            this.recyclerItemClickListener = new OnRecyclerItemClickListener(recyclerLayer) {
                @Override
                public void onItemClick(@Nullable RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder != null) {
                        CallBack callBack = LayerWindow.this.getCallBack();
                        if (callBack != null) {
                            LayerWindow window = LayerWindow.this;
                            String idParams = ((LayerBean)dataLayer.get(viewHolder.getLayoutPosition())).getIdParams();
                            callBack.onLayerSelected(window, idParams);
                        }
                    }

                }

                @Override
                public void onItemLongClick(@Nullable RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder != null && viewHolder.getLayoutPosition() != LayerWindow.this.unMovePosition) {
                        if (LayerWindow.this.mItemTouchHelper != null) {
                            ItemTouchHelper helper = LayerWindow.this.mItemTouchHelper;
                            if (helper != null) {
                                helper.startDrag(viewHolder);
                            }
                        }

                        if (Build.VERSION.SDK_INT >= 26) {
                            Vibrator service = vibrator;
                            if (service != null) {
                                service.vibrate(VibrationEffect.createOneShot(50L, -1));
                            }
                        } else {
                            Vibrator service = vibrator;
                            if (service != null) {
                                service.vibrate(50L);
                            }
                        }
                    }

                }
            };
            RecyclerView layerList = this.binding.recyclerLayer;
            OnRecyclerItemClickListener listener = this.recyclerItemClickListener;
            Intrinsics.checkNotNull(listener);
            layerList.addOnItemTouchListener(listener);
            ItemTouchHelper.Callback mCallback = new ItemTouchHelper.Callback() {
                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
                    return makeMovementFlags(3, 0);
                }

                @Override
                public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
                }

                @Override
                public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
                    int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                    int toPosition = target.getAbsoluteAdapterPosition();
                    if (toPosition == LayerWindow.this.unMovePosition) {
                        return false;
                    } else {
                        if (fromPosition < toPosition) {
                            if (fromPosition < toPosition) {
                                for(int i = fromPosition; i < toPosition; ++i) {
                                    int next = i + 1;
                                    Collections.swap(dataLayer, i, next);
                                    CallBack callBack = LayerWindow.this.getCallBack();
                                    if (callBack != null) {
                                        callBack.onItemMoved(i, next);
                                    }
                                }
                            }
                        } else {
                            int position = fromPosition;
                            if (toPosition + 1 <= fromPosition) {
                                do {
                                    int previous = position - 1;
                                    Collections.swap(dataLayer, position, position - 1);
                                    CallBack callBack = LayerWindow.this.getCallBack();
                                    if (callBack != null) {
                                        callBack.onItemMoved(position, position - 1);
                                    }

                                    if (position == toPosition + 1) {
                                        break;
                                    }

                                    position = previous;
                                } while(true);
                            }
                        }

                        adapter.notifyItemMoved(fromPosition, toPosition);
                        int i = 0;
                        Iterator iterator = graphics.iterator();

                        String result = "";
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int index = i++;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            BaseLayer layer = (BaseLayer)item;
                            result = Intrinsics.stringPlus(result, layer);
                        }

                        LayerWindow.this.setChangePosition(!Intrinsics.areEqual(moveTagDefault.element, result));
                        return true;
                    }
                }

                @Override
                public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                    if (actionState != 0 && viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (itemView != null) {
                            itemView.setBackgroundColor(-3355444);
                        }
                    }

                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setBackgroundColor(0);
                }
            };
            ItemTouchHelper oldHelper = this.mItemTouchHelper;
            if (oldHelper != null) {
                oldHelper.attachToRecyclerView(null);
            }
            this.mItemTouchHelper = new ItemTouchHelper(mCallback);
            if (this.mItemTouchHelper != null) {
                ItemTouchHelper helper = this.mItemTouchHelper;
                if (helper != null) {
                    helper.attachToRecyclerView(this.binding.recyclerLayer);
                }
            }

        }, LayerWindow::onLoadError);
    }

    public static final void onLoadError(Throwable it) {
        it.printStackTrace();
    }

    public interface CallBack {
        void onLayerSelected(@NotNull LayerWindow layerWindow, @NotNull String idParam);

        void onItemMoved(int fromPosition, int toPosition);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
