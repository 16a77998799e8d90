package com.calrovan.editor.ui.batchmode;

import android.view.View;

import app.androidx.ActivityResultHelper;
import app.androidx.AlbumSupport;
import app.androidx.Analytics;
import app.androidx.BatchPhotoStorage;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DimensionUtils;
import io.reactivex.disposables.Disposable;
import app.androidx.LifecycleHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.androidx.Logger;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.androidx.OnAlbumResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.androidx.RxSchedulers;
import app.androidx.SelectedItem;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calrovan.editor.base.BaseFragment;
import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.FragmentBatchModeBinding;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import app.androidx.ViewExtensionsKt;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u00132\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0017J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u000eH\u0016J\b\u0010\u0011\u001a\u00020\fH\u0016J\b\u0010\u0012\u001a\u00020\fH\u0002R\u0016\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {"Lcom/calrovan/editor/ui/batchmode/BatchModeFragment;", "Lcom/calrovan/editor/base/BaseFragment;", "Lcom/calrovan/editor/databinding/FragmentBatchModeBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "ALBUM_PERMISSION", "", "", "[Ljava/lang/String;", "flag", "", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onResume", "openBatchAlbum", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class BatchModeFragment extends BaseFragment<FragmentBatchModeBinding, EmptyViewModel> {
    @NotNull
    public final String[] ALBUM_PERMISSION;
    public int flag;
    @NotNull
    public static final String TAG = "BatchModeFragment";
    @NotNull
    public static final BatchModeFragment.Companion Companion = new BatchModeFragment.Companion(null);

    public BatchModeFragment() {
        this.ALBUM_PERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    private final void openBatchAlbum() {
        RxPermissions permissions = new RxPermissions(this);
        String[] permissionNames = this.ALBUM_PERMISSION;
        Disposable disposable = permissions.request(Arrays.copyOf(permissionNames, permissionNames.length)).compose(RxSchedulers.async()).subscribe(it -> {
            AlbumSupport.Companion.with(this).setImageValue().setPeekHeight(DimensionUtils.dpToPx(this.requireContext(), 460.0F)).setSpanCount(4).setMaxCount(150).setSingle(false).isScanPhoto(false).isHome(true).setActivityResultListener(new OnAlbumResult() {
                @Override
                public void multiResult(@NotNull List<SelectedItem> paths) {
                    Intrinsics.checkNotNullParameter(paths, "paths");
                    super.multiResult(paths);
                    List<BatchPhoto> imageList = new ArrayList<>();
                    if (!paths.isEmpty()) {
                        Iterator<SelectedItem> iterator = paths.iterator();

                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            SelectedItem path = (SelectedItem) next;
                            Uri uri = path.getUri();
                            Intrinsics.checkNotNull(uri);
                            String uriText = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriText, "path.uri!!.toString()");
                            String id = UUID.randomUUID().toString();
                            Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                            imageList.add(new BatchPhoto(uriText, id, 0, 0, path.getRatio()));
                        }

                        Logger.e("Album", Intrinsics.stringPlus("onMultiSelected: the imageList is ", imageList));
                        Fragment fragment = BatchModeFragment.this;
                        BatchModeListActivity.Companion launcher = BatchModeListActivity.Companion;
                        Context context = BatchModeFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ActivityResultHelper.startActivityForResult(fragment, launcher.newIntent(context, imageList), null).subscribeOnSuccessOrCancel(BatchResultHandler.INSTANCE, BatchErrorHandler.INSTANCE);
                    }

                }
            }).hasStorage(true).startAlbum("");
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "RxPermissions(this).request(*ALBUM_PERMISSION).compose(RxTransformer.async()).subscribe {\n            AlbumSupport.with(this)\n                .setImageValue()\n                .setPeekHeight(ScreenUtil.dip2px(requireContext(), 460f))\n                .setSpanCount(4)\n                .setMaxCount(150)\n                .setSingle(false)\n                .isScanPhoto(false)\n                .isHome(true)\n                .setActivityResultListener(object : OnAlbumResult() {\n\n                    override fun multiResult(paths: List<ImageBean>) {\n                        super.multiResult(paths)\n                        val imageList = mutableListOf<BatchPhoto>()\n                        if (!paths.isNullOrEmpty()) {\n                            for (path in paths) {\n                                imageList.add(\n                                    BatchPhoto(\n                                        path.uri!!.toString(),\n                                        UUID.randomUUID().toString(),\n                                        0,\n                                        0,\n                                        path.ratio\n                                    )\n                                )\n                            }\n                            LogUtils.e(\"Album\", \"onMultiSelected: the imageList is $imageList\")\n                            startActivityForResult(\n                                BatchModeListActivity.startIntent(\n                                    requireContext(),\n                                    imageList\n                                ), null\n                            )\n                                .subscribe({\n                                    EventBus.getDefault()\n                                        .post(\n                                            MainAdEvent(\n                                                StateMainTag.TYPE_BATCH,\n                                                AdIndex.BACK_BATCH_INTERACT\n                                            )\n                                        )\n                                }, {\n                                    EventBus.getDefault()\n                                        .post(\n                                            MainAdEvent(\n                                                StateMainTag.TYPE_BATCH,\n                                                AdIndex.BACK_BATCH_INTERACT\n                                            )\n                                        )\n                                })\n\n                        }\n\n                    }\n                })\n                .hasStorage(true)\n                .startAlbum(\"\")\n        }");
        LifecycleHelper.disposeWith(disposable, this);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void init(@Nullable Bundle savedInstanceState) {
        AppCompatTextView button;
        FragmentBatchModeBinding binding = this.getBinding();
        if (binding != null) {
            button = binding.btnStartBatch;
            if (button != null) {
                final class StartBatchClick extends Lambda implements Function0 {
                    StartBatchClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.handleClick();
                        return Unit.INSTANCE;
                    }

                    private final void handleClick() {
                        Analytics.logEvent("batchmode_selectphoto_show");
                        Analytics.trackPageEvent("batchmode_selectphoto_show");
                        BatchModeFragment.this.openBatchAlbum();
                    }
                }
                ViewExtensionsKt.click(button, new StartBatchClick());
            }
        }

        FragmentBatchModeBinding lastBinding = this.getBinding();
        TextView lastBatchView;
        if (lastBinding == null) {
            lastBatchView = null;
        } else {
            lastBatchView = lastBinding.btnLastBatch;
        }

        if (lastBatchView != null) {
            lastBatchView.setVisibility(View.INVISIBLE);
        }

        lastBinding = this.getBinding();
        if (lastBinding != null) {
            button = lastBinding.btnLastBatch;
            if (button != null) {
                final class LastBatchClick extends Lambda implements Function0 {
                    LastBatchClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.handleClick();
                        return Unit.INSTANCE;
                    }

                    private final void handleClick() {
                        List<BatchPhoto> photos = BatchPhotoStorage.INSTANCE.getBatchPhotos();
                        if (!photos.isEmpty()) {
                            int index = 0;
                            Iterator<BatchPhoto> iterator = photos.iterator();

                            // Matching photos are swapped to the front of the list, in order.
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int position = index++;
                                if (position < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }

                                BatchPhoto photo = (BatchPhoto) item;
                                if (photo.getBatchResult() == null && photo.getCurrentType() != 3) {
                                    Collections.swap(photos, position, BatchModeFragment.this.flag);
                                    BatchModeFragment fragment = BatchModeFragment.this;
                                    ++fragment.flag;
                                }
                            }

                            Fragment fragment = BatchModeFragment.this;
                            BatchModeListActivity.Companion launcher = BatchModeListActivity.Companion;
                            FragmentActivity activity = BatchModeFragment.this.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            ActivityResultHelper.startActivityForResult(fragment, launcher.newIntent(activity, photos), null).subscribeOnSuccessOrCancel(LastBatchResultHandler.INSTANCE, LastBatchErrorHandler.INSTANCE);
                            BatchModeFragment.this.flag = 0;
                        }

                    }
                }
                ViewExtensionsKt.click(button, new LastBatchClick());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hasPhotos = !BatchPhotoStorage.INSTANCE.getBatchPhotos().isEmpty();
        TextView lastBatchView;
        if (hasPhotos) {
            FragmentBatchModeBinding binding = this.getBinding();
            if (binding == null) {
                lastBatchView = null;
            } else {
                lastBatchView = binding.btnLastBatch;
            }

            if (lastBatchView != null) {
                lastBatchView.setVisibility(View.VISIBLE);
            }
        } else {
            FragmentBatchModeBinding binding = this.getBinding();
            if (binding == null) {
                lastBatchView = null;
            } else {
                lastBatchView = binding.btnLastBatch;
            }

            if (lastBatchView != null) {
                lastBatchView.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final BatchModeFragment newInstance() {
            BatchModeFragment fragment = new BatchModeFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
