package com.calrovan.editor.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.androidx.OuterEdgeHandler;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovan.editor.R;
import com.calrovan.editor.base.BaseActivity;
import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.ActivityEdgeTestBinding;
import app.androidx.DimensionUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.androidx.ViewExtensionsKt;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0015\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\t\u001a\u00020\nH\u0002J\u0010\u0010\u0010\u001a\u00020\f2\u0006\u0010\u0011\u001a\u00020\u000eH\u0016J\b\u0010\u0012\u001a\u00020\fH\u0014R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"}, d2 = {"Lcom/calrovan/editor/ui/TestEdgeActivity;", "Lcom/calrovan/editor/base/BaseActivity;", "Lcom/calrovan/editor/databinding/ActivityEdgeTestBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "RES_IDS", "", "mOuterEdgeHandler", "Lcom/calrovan/editor/util/OuterEdgeHandler;", "mResIndex", "", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "moveToNext", "onBundle", "bundle", "onDestroy", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class TestEdgeActivity extends BaseActivity<ActivityEdgeTestBinding, EmptyViewModel> {
    @Nullable
    public OuterEdgeHandler mOuterEdgeHandler;
    @NotNull
    public final int[] RES_IDS = new int[]{R.drawable.test_edge, R.drawable.test_edge_2, R.drawable.test_main_3};
    public int mResIndex;

    private final void moveToNext(int index) {
        AppCompatImageView imageView;
        ActivityEdgeTestBinding binding = this.getBinding();
        if (binding != null) {
            imageView = binding.ivEdgeSrouce;
            if (imageView != null) {
                AppCompatImageView it = imageView;
                it.setImageResource(this.RES_IDS[index]);
            }
        }

        OuterEdgeHandler handler = this.mOuterEdgeHandler;
        if (handler != null) {
            handler.release(true);
        }

        int resId = this.RES_IDS[index];
        int screenWidth = DimensionUtils.getScreenWidth();
        int screenHeight = DimensionUtils.getScreenHeight();
        Bitmap bitmap = ImageUtils.getBitmap(resId, screenWidth, screenHeight);
        Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(RES_IDS[mResIndex], screenWidth, screenHeight)");
        this.mOuterEdgeHandler = new OuterEdgeHandler(this, bitmap, 50, true);
        handler = this.mOuterEdgeHandler;
        Bitmap result = handler == null ? null : handler.getEdgeBitmap(50, 2, 50);
        ActivityEdgeTestBinding resultBinding = this.getBinding();
        if (resultBinding != null) {
            imageView = resultBinding.ivEdgeResult;
            if (imageView != null) {
                imageView.setImageBitmap(result);
            }
        }

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        Intrinsics.checkExpressionValueIsNotNull(bar, "this");
        bar.statusBarDarkFont(true);
        bar.init();
        ActivityEdgeTestBinding binding = this.getBinding();
        if (binding != null) {
            ImageView sourceView = binding.ivEdgeSrouce;
            if (sourceView != null) {
                sourceView.setColorFilter(-1);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            AppCompatImageView resultView = binding.ivEdgeResult;
            if (resultView != null) {
                // Each tap on the result shows the next test image.
                final class NextImageClick extends Lambda implements Function0 {
                    NextImageClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.handleClick();
                        return Unit.INSTANCE;
                    }

                    private final void handleClick() {
                        TestEdgeActivity activity = TestEdgeActivity.this;
                        int current = activity.mResIndex;
                        activity.mResIndex = current + 1;
                        int count = TestEdgeActivity.this.RES_IDS.length;
                        TestEdgeActivity.this.moveToNext(current % count);
                    }
                }
                ViewExtensionsKt.click(resultView, new NextImageClick());
            }
        }

        int current = this.mResIndex++;
        int count = this.RES_IDS.length;
        this.moveToNext(current % count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OuterEdgeHandler handler = this.mOuterEdgeHandler;
        if (handler != null) {
            handler.release(true);
        }

    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }
}
