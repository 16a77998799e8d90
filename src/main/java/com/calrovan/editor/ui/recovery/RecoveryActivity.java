package com.calrovan.editor.ui.recovery;

import app.androidx.AdIndex;
import app.androidx.BannerAdHandler;
import app.androidx.VipBilling;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DimensionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.androidx.LifecycleEvent;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.androidx.RecoveryResultException;
import com.bumptech.glide.RequestManager;
import app.androidx.LifecycleHelper;
import app.androidx.RxLifecycleCompact;
import app.androidx.RxSchedulers;
import kotlin.text.StringsKt;
import kotlin.Unit;
import app.androidx.VipState;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.alibaba.sdk.android.oss.ClientException;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovan.editor.R;
import com.calrovan.editor.base.BaseActivity;
import com.calrovan.editor.databinding.ActivityRecoveryBinding;
import com.calrovan.editor.databinding.LayoutMainErrorBinding;
import com.calrovan.editor.databinding.ViewPortraitTitleBinding;
import com.calrovan.editor.detail.EditImageActivity;
import com.calrovan.editor.detail.SaveResultActivity;
import com.calrovan.editor.eraseperson.dialog.EraseLoadingDialog;
import com.calrovan.editor.ui.recovery.view.RecoveryImageLayout;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.subscription.SubscriptionActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import app.androidx.ViewExtensionsKt;

@Metadata(d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 *2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001*B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J\b\u0010\u0019\u001a\u00020\u0016H\u0002J\b\u0010\u001a\u001a\u00020\u0016H\u0002J\u0010\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u001dH\u0002J\u0010\u0010\u001e\u001a\u00020\u00162\u0006\u0010\u001f\u001a\u00020\u0018H\u0016J\b\u0010 \u001a\u00020\u0016H\u0014J\b\u0010!\u001a\u00020\u0016H\u0002J+\u0010\"\u001a\u00020\u00162!\u0010#\u001a\u001d\u0012\u0013\u0012\u00110%\u00a2\u0006\f\b&\u0012\b\b'\u0012\u0004\b\b((\u0012\u0004\u0012\u00020\u00160$H\u0002J\b\u0010)\u001a\u00020\u0016H\u0002R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\r\u001a\u00020\u000e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\n\u001a\u0004\b\u000f\u0010\u0010R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006+",
        d2 = {"Lcom/calrovan/editor/ui/recovery/RecoveryActivity;",
                "Lcom/calrovan/editor/base/BaseActivity;",
                "Lcom/calrovan/editor/databinding/ActivityRecoveryBinding;",
                "Lcom/calrovan/editor/ui/recovery/RecoveryViewModel;",
                "()V",
                "bannerAdHandler",
                "Lcom/calrovan/editor/util/BannerAdHandler;",
                "getBannerAdHandler",
                "()Lcom/calrovan/editor/util/BannerAdHandler;",
                "bannerAdHandler$delegate",
                "Lkotlin/Lazy;",
                "imagePath",
                "",
                "loading",
                "Lcom/calrovan/editor/eraseperson/dialog/EraseLoadingDialog;",
                "getLoading",
                "()Lcom/calrovan/editor/eraseperson/dialog/EraseLoadingDialog;",
                "loading$delegate",
                "recoveryBitmap",
                "Landroid/graphics/Bitmap;",
                "srcBitmap",
                "init",
                "",
                "savedInstanceState",
                "Landroid/os/Bundle;",
                "initViewAction",
                "initViewData",
                "loadingRecovery",
                "show",
                "",
                "onBundle",
                "bundle",
                "onDestroy",
                "requestRecoveryData",
                "startCoverInvoke",
                "onNext",
                "Lkotlin/Function1;",
                "Lcom/calrovan/editor/ui/scan/data/ScanResult;",
                "Lkotlin/ParameterName;",
                "name",
                "scanResult",
                "tagProCheck",
                "Companion",
                "app_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class RecoveryActivity extends BaseActivity<ActivityRecoveryBinding, RecoveryViewModel> {
    @NotNull
    public static final String TAG = "RecoveryActivity";
    @NotNull
    public static final String KEY_IMAGE_PATH = "imagePath";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Bitmap srcBitmap;
    @Nullable
    public Bitmap recoveryBitmap;
    @Nullable
    public String imagePath;
    @NotNull
    public final Lazy loading$delegate;
    @NotNull
    public final Lazy bannerAdHandler$delegate;

    public RecoveryActivity() {
        this.loading$delegate = LazyKt.lazy((Function0) (new Function0<EraseLoadingDialog>() {
            @NotNull
            public final EraseLoadingDialog invoke() {
                return new EraseLoadingDialog(RecoveryActivity.this.getString(R.string.txt_recovery_loading));
            }
        }));
        this.bannerAdHandler$delegate = LazyKt.lazy((Function0) (new Function0<BannerAdHandler>() {
            @NotNull
            public final BannerAdHandler invoke() {
                RecoveryActivity activity = RecoveryActivity.this;
                ActivityRecoveryBinding binding = (ActivityRecoveryBinding) activity.getBinding();
                return new BannerAdHandler(AdIndex.BANNER, activity, activity, binding == null ? null : binding.flAd);
            }
        }));
    }

    private final EraseLoadingDialog getLoading() {
        return (EraseLoadingDialog) this.loading$delegate.getValue();
    }

    private final BannerAdHandler getBannerAdHandler() {
        return (BannerAdHandler) this.bannerAdHandler$delegate.getValue();
    }

    private final void initVipState() {
        ActivityRecoveryBinding binding = (ActivityRecoveryBinding) this.getBinding();
        ObjectAnimator.ofFloat(binding == null ? null : binding.tvExpandPro, "translationX", new float[]{DimensionUtils.dpToPx((Context) this, 82.0F)}).setDuration(0L).start();
        binding = (ActivityRecoveryBinding) this.getBinding();
        if (binding != null) {
            AppCompatTextView tvExpandPro = binding.tvExpandPro;
            if (tvExpandPro != null) {
                ViewExtensionsKt.click((View) tvExpandPro, (Function0) (new Function0<Unit>() {
                    public Unit invoke() {
                        this.startSubscription();
                        return Unit.INSTANCE;
                    }

                    public final void startSubscription() {
                        SubscriptionActivity.Companion.start(RecoveryActivity.this, true, false, "老照片修复", (String) null);
                    }
                }));
            }
        }

        Disposable vipDisposable = VipBilling.INSTANCE.traceVipState(true).compose(RxSchedulers.async()).subscribe(new Consumer<VipState>() {
            public final void accept(VipState state) {
                ActivityRecoveryBinding binding = (ActivityRecoveryBinding) RecoveryActivity.this.getBinding();
                View view;
                if (binding == null) {
                    view = null;
                } else {
                    view = binding.tvExpandPro;
                }
                if (view != null) {
                    view.setVisibility(!state.isVip() ? 0 : 8);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(vipDisposable, "BillingWrapper.traceVipState(true)\n            .compose(RxTransformer.async())\n            .subscribe {\n                binding?.tvExpandPro?.isVisible = !it.isVip\n            }");
        LifecycleHelper.disposeWith(vipDisposable, this);
    }

    private final void initViewAction() {
        ActivityRecoveryBinding binding = (ActivityRecoveryBinding) this.getBinding();
        if (binding != null) {
            ViewPortraitTitleBinding titleBinding = binding.layoutPortrait;
            if (titleBinding != null) {
                ImageView ivBack = titleBinding.ivEditClose;
                if (ivBack != null) {
                    ivBack.setOnClickListener((new View.OnClickListener() {
                        public final void onClick(View view) {
                            onBackClick(RecoveryActivity.this, view);
                        }
                    }));
                }
            }
        }

        binding = (ActivityRecoveryBinding) this.getBinding();
        if (binding != null) {
            ViewPortraitTitleBinding titleBinding = binding.layoutPortrait;
            if (titleBinding != null) {
                ImageView ivSave = titleBinding.ivSave;
                if (ivSave != null) {
                    ivSave.setOnClickListener((new View.OnClickListener() {
                        public final void onClick(View view) {
                            onSaveClick(RecoveryActivity.this, view);
                        }
                    }));
                }
            }
        }

        binding = (ActivityRecoveryBinding) this.getBinding();
        if (binding != null) {
            ViewPortraitTitleBinding titleBinding = binding.layoutPortrait;
            if (titleBinding != null) {
                TextView tvEdit = titleBinding.tvEdit;
                if (tvEdit != null) {
                    TextPaint paint = tvEdit.getPaint();
                    if (paint != null) {
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    }

                    paint = tvEdit.getPaint();
                    if (paint != null) {
                        paint.setStrokeWidth(1.0F);
                    }

                    tvEdit.setOnClickListener((new View.OnClickListener() {
                        public final void onClick(View view) {
                            onEditClick(RecoveryActivity.this, view);
                        }
                    }));
                }
            }
        }

        binding = (ActivityRecoveryBinding) this.getBinding();
        if (binding != null) {
            LayoutMainErrorBinding errorBinding = binding.recoveryError;
            if (errorBinding != null) {
                TextView tvRetry = errorBinding.tvHomeFailedRefresh;
                if (tvRetry != null) {
                    tvRetry.setOnClickListener((new View.OnClickListener() {
                        public final void onClick(View view) {
                            onRetryClick(RecoveryActivity.this, view);
                        }
                    }));
                }
            }
        }

    }

    public static final void onSaveClick(final RecoveryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startCoverInvoke((Function1) (new Function1() {
            public Object invoke(Object result) {
                this.save((ScanResult) result);
                return Unit.INSTANCE;
            }

            public final void save(@NotNull ScanResult scanResult) {
                Intrinsics.checkNotNullParameter(scanResult, "scanResult");
                SaveResultActivity.Companion companion = SaveResultActivity.Companion;
                ActivityRecoveryBinding binding = (ActivityRecoveryBinding) activity.getBinding();
                companion.start(activity, binding == null ? null : binding.flRecoveryImg, scanResult.getTransparentResult().getPath(), 4, 0, ((RecoveryViewModel) activity.getViewModel()).getResultPath(scanResult), 0);
                ((RecoveryViewModel) activity.getViewModel()).getRecoveryPath().setValue(scanResult.getTransparentResult().getPath());
            }
        }));
    }

    public static final void onEditClick(final RecoveryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startCoverInvoke((Function1) (new Function1() {
            public Object invoke(Object result) {
                this.edit((ScanResult) result);
                return Unit.INSTANCE;
            }

            public final void edit(@NotNull ScanResult scanResult) {
                Intrinsics.checkNotNullParameter(scanResult, "it");
                EditImageActivity.Companion companion = EditImageActivity.Companion;
                companion.start(activity, ((RecoveryViewModel) activity.getViewModel()).getResultPath(scanResult), (String) null);
                activity.finish();
            }
        }));
    }

    public static final void onRetryClick(RecoveryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.requestRecovery();
    }

    public static final void onBackClick(RecoveryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private final void initData() {
        this.imagePath = this.getIntent().getStringExtra("imagePath");
        this.requestRecovery();
        LiveData recoveryPath = Transformations.distinctUntilChanged(((RecoveryViewModel) this.getViewModel()).getRecoveryPath());
        Intrinsics.checkNotNullExpressionValue(recoveryPath, "distinctUntilChanged(this)");
        recoveryPath.observe(this, (Observer<String>) (new Observer<String>() {
            public final void onChanged(String path) {
                RecoveryActivity.this.recoveryBitmap = BitmapFactory.decodeFile(path);
                ActivityRecoveryBinding binding = (ActivityRecoveryBinding) RecoveryActivity.this.getBinding();
                if (binding != null) {
                    RecoveryImageLayout recoveryLayout = binding.flRecoveryImg;
                    if (recoveryLayout != null) {
                        Bitmap bitmap = RecoveryActivity.this.recoveryBitmap;
                        Intrinsics.checkNotNull(bitmap);
                        recoveryLayout.setRecovery(bitmap);
                    }
                }

                RecoveryActivity.this.getBannerAdHandler().loadBanner();
            }
        }));
        ActivityRecoveryBinding binding = (ActivityRecoveryBinding) this.getBinding();
        if (binding != null) {
            LayoutMainErrorBinding errorBinding = binding.recoveryError;
            if (errorBinding != null) {
                errorBinding.tvHomeLoadFailed.setText(this.getString(R.string.portrait_load_failed));
                errorBinding.tvHomeFailedRefresh.setText(this.getString(R.string.portrait_retry));
            }
        }

        Disposable adStateDisposable = this.getBannerAdHandler().getAdStateObservable().distinctUntilChanged().subscribe(new Consumer<Integer>() {
            public final void accept(Integer state) {
                // -1 means the banner ad state is still undefined
                if (state == null || state.intValue() != -1) {
                    ActivityRecoveryBinding binding = (ActivityRecoveryBinding) RecoveryActivity.this.getBinding();
                    if (binding != null) {
                        RecoveryImageLayout recoveryLayout = binding.flRecoveryImg;
                        if (recoveryLayout != null) {
                            Bitmap bitmap = RecoveryActivity.this.recoveryBitmap;
                            Intrinsics.checkNotNull(bitmap);
                            recoveryLayout.setRecovery(bitmap);
                        }
                    }

                    binding = (ActivityRecoveryBinding) RecoveryActivity.this.getBinding();
                    if (binding != null) {
                        RecoveryImageLayout recoveryLayout = binding.flRecoveryImg;
                        if (recoveryLayout != null) {
                            Bitmap bitmap = RecoveryActivity.this.srcBitmap;
                            Intrinsics.checkNotNull(bitmap);
                            recoveryLayout.setOrigin(bitmap);
                        }
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(adStateDisposable, "bannerAdHandler.adStateObservable.distinctUntilChanged()\n            .subscribe { state ->\n                if(BuildConfig.LOG_ENABLE) {\n                    Log.d(TAG, \"adState: $state\")\n                }\n                if (state != BannerAdHandler.UNDEFINDED) {\n                    binding?.flRecoveryImg?.setRecovery(recoveryBitmap!!)\n                    binding?.flRecoveryImg?.setOrigin(srcBitmap!!)\n                }\n            }");
        LifecycleHelper.disposeWith(adStateDisposable, this);
        this.initVipState();
    }

    private final void loadingRecovery(boolean show) {
        if (show) {
            EraseLoadingDialog loading = this.getLoading();
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            loading.show(supportFragmentManager, "loading");
        } else {
            this.getLoading().dismissAllowingStateLoss();
        }

    }

    private final void requestRecovery() {
        ActivityRecoveryBinding binding = (ActivityRecoveryBinding) this.getBinding();
        ViewGroup errorRoot = null;
        if (binding != null) {
            LayoutMainErrorBinding errorBinding = binding.recoveryError;
            if (errorBinding != null) {
                errorRoot = errorBinding.getRoot();
            }
        }

        if (errorRoot != null) {
            errorRoot.setVisibility(View.GONE);
        }

        String path = this.imagePath;
        if (path != null) {
            this.srcBitmap = BitmapFactory.decodeFile(path);
            binding = (ActivityRecoveryBinding) this.getBinding();
            if (binding != null) {
                RecoveryImageLayout recoveryLayout = binding.flRecoveryImg;
                if (recoveryLayout != null) {
                    Bitmap bitmap = this.srcBitmap;
                    Intrinsics.checkNotNull(bitmap);
                    recoveryLayout.setOrigin(bitmap);
                }
            }

            String originPath = this.imagePath;
            if (originPath != null) {
                File originFile = new File(originPath);
                RecoveryViewModel viewModel = (RecoveryViewModel) this.getViewModel();
                RequestManager requestManager = Glide.with(this);
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(this)");
                Disposable recoveryDisposable = viewModel.getRecoveryEnhance(requestManager, originFile)
                        .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                        .compose(RxSchedulers.async())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            public final void accept(Disposable disposable) {
                                RecoveryActivity.this.loadingRecovery(true);
                            }
                        }).doOnError(new Consumer<Throwable>() {
                            public final void accept(Throwable error) {
                                ViewGroup errorRoot = null;
                                if (error instanceof RecoveryResultException) {
                                    // The error code is inspected, but every case ends in the same error view.
                                    RecoveryResultException resultException = (RecoveryResultException) error;
                                    String code = resultException.getCode();
                                    Intrinsics.checkNotNullExpressionValue(code, "it.code");
                                    if (!StringsKt.contains(code, "InvalidImage.Download", false)) {
                                        code = resultException.getCode();
                                        Intrinsics.checkNotNullExpressionValue(code, "it.code");
                                        if (!StringsKt.contains(code, "InvalidImage.URL", false)) {
                                            code = resultException.getCode();
                                            Intrinsics.checkNotNullExpressionValue(code, "it.code");
                                            if (!StringsKt.contains(code, "IllegalUrlParameter", false)) {
                                                code = resultException.getCode();
                                                Intrinsics.checkNotNullExpressionValue(code, "it.code");
                                                if (!StringsKt.contains(code, "InvalidImage.Unsafe", false)) {
                                                    code = resultException.getCode();
                                                    Intrinsics.checkNotNullExpressionValue(code, "it.code");
                                                    StringsKt.contains(code, "Throttling.User", false);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    boolean isClientException = error instanceof ClientException;
                                }

                                RecoveryActivity.this.loadingRecovery(false);
                                ActivityRecoveryBinding binding = (ActivityRecoveryBinding) RecoveryActivity.this.getBinding();
                                if (binding != null) {
                                    LayoutMainErrorBinding errorBinding = binding.recoveryError;
                                    if (errorBinding != null) {
                                        errorRoot = errorBinding.getRoot();
                                    }
                                }

                                if (errorRoot != null) {
                                    errorRoot.setVisibility(View.VISIBLE);
                                }

                            }
                        }).subscribe(new Consumer<String>() {
                            public final void accept(String result) {
                                ((RecoveryViewModel) RecoveryActivity.this.getViewModel()).getRecoveryPath().setValue(result);
                                RecoveryActivity.this.loadingRecovery(false);
                            }
                        }, new Consumer<Throwable>() {
                            public final void accept(Throwable error) {
                                // shown by doOnError; without this consumer the error would crash the app
                            }
                        });
                Intrinsics.checkNotNullExpressionValue(recoveryDisposable, "viewModel.getRecoveryEnhance(Glide.with(this), originFile)\n                    .compose(\n                        RxLifecycleCompact.bind(this)\n                            .disposeObservableWhen(LifecycleEvent.DESTROY)\n                    )\n                    .compose(RxTransformer.async())\n                    .doOnSubscribe {\n                        //loading show\n                        loadingRecovery(true)\n                    }\n                    .doOnError {\n                        var msg = \"\u670d\u52a1\u5668\u62e5\u6324\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\"\n                        if (it is RecoveryResultException) {\n                            when {\n                                it.code.contains(\"InvalidImage.Download\") -> {\n                                    msg = \"\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25.\"\n                                }\n                                it.code.contains(\"InvalidImage.URL\") -> {\n                                    msg = \"\u65e0\u6548\u7684\u56fe\u7247URL\"\n                                }\n                                it.code.contains(\"IllegalUrlParameter\") -> {\n                                    msg = \"URL\u4e0d\u5408\u6cd5\"\n                                }\n                                it.code.contains(\"InvalidImage.Unsafe\") -> {\n                                    msg = \"URL\u4e0d\u5b89\u5168\"\n                                }\n                                it.code.contains(\"Throttling.User\") -> {\n                                    msg = \"\u6d41\u91cf\u8d85\u9650\"\n                                }\n                            }\n                        } else if (it is ClientException) {\n                            msg = \"\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\"\n                        }\n                        if (BuildConfig.LOG_ENABLE) {\n                            Log.e(TAG, \"the error is $msg\")\n                        }\n                        loadingRecovery(false)\n                        binding?.recoveryError?.root?.visibility = View.VISIBLE\n                    }.subscribe { result ->\n                        //loading dismiss\n                        if (BuildConfig.LOG_ENABLE) {\n                            Log.d(TAG, \"path = $result\")\n                        }\n                        viewModel.recoveryPath.value = result\n\n                        loadingRecovery(false)\n                    }");
                LifecycleHelper.disposeWith(recoveryDisposable, this);
            }
        }

    }

    private final void startCoverInvoke(final Function1<? super ScanResult, Unit> onNext) {
        RecoveryViewModel viewModel = (RecoveryViewModel) this.getViewModel();
        ActivityRecoveryBinding binding = (ActivityRecoveryBinding) this.getBinding();
        Bitmap enhanceBitmap = null;
        if (binding != null) {
            RecoveryImageLayout recoveryLayout = binding.flRecoveryImg;
            if (recoveryLayout != null) {
                enhanceBitmap = recoveryLayout.getEnhanceBitmap();
            }
        }

        Disposable coverDisposable = viewModel.saveCover(enhanceBitmap).compose(RxSchedulers.async()).subscribe(new Consumer<ScanResult>() {
            public final void accept(ScanResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "it");
                onNext.invoke(result);
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable error) {
                // cover could not be saved; nothing to continue with
            }
        });
        Intrinsics.checkNotNullExpressionValue(coverDisposable, "viewModel.saveCover(binding?.flRecoveryImg?.getEnhanceBitmap())\n            .compose(RxTransformer.async())\n            .subscribe {\n                onNext.invoke(it)\n            }");
        LifecycleHelper.disposeWith(coverDisposable, this);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Intrinsics.checkExpressionValueIsNotNull(immersionBar, "this");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        this.initData();
        this.initViewAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.srcBitmap != null) {
            Boolean srcRecycled;
            Bitmap src = this.srcBitmap;
            if (src == null) {
                srcRecycled = null;
            } else {
                srcRecycled = src.isRecycled();
            }

            Intrinsics.checkNotNull(srcRecycled);
            if (!srcRecycled) {
                src = this.srcBitmap;
                if (src != null) {
                    src.recycle();
                }
            }
        }

        if (this.recoveryBitmap != null) {
            Boolean recoveryRecycled;
            Bitmap recovery = this.recoveryBitmap;
            if (recovery == null) {
                recoveryRecycled = null;
            } else {
                recoveryRecycled = recovery.isRecycled();
            }

            Intrinsics.checkNotNull(recoveryRecycled);
            if (!recoveryRecycled) {
                recovery = this.recoveryBitmap;
                if (recovery != null) {
                    recovery.recycle();
                }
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@Nullable Context context, @NotNull String imagePath) {
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");
            if (context != null) {
                Intent intent = new Intent(context, RecoveryActivity.class);
                intent.putExtra("imagePath", imagePath);
                Unit unit = Unit.INSTANCE;
                context.startActivity(intent);
            }

        }
    }
}
