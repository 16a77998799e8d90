package com.calrovan.editor.ui.scan;

import kotlin.Metadata;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import com.calrovan.editor.ui.scan.data.ScanResult;

import java.io.File;

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0017B\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J\u0010\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u0014H\u0016R\u001c\u0010\b\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018"}, d2 = {"Lcom/calrovan/editor/ui/scan/ProxyFragment;", "Lcom/calrovan/editor/base/BaseFragment;", "Lcom/calrovan/editor/databinding/FragmentProxyBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "originalPath", "", "shotPath", "(Ljava/lang/String;Ljava/lang/String;)V", "mRemoveCallBack", "Lcom/calrovan/editor/ui/scan/ProxyFragment$RemoveCallBack;", "getMRemoveCallBack", "()Lcom/calrovan/editor/ui/scan/ProxyFragment$RemoveCallBack;", "setMRemoveCallBack", "(Lcom/calrovan/editor/ui/scan/ProxyFragment$RemoveCallBack;)V", "startScanLaunch", "Landroidx/activity/result/ActivityResultLauncher;", "Landroid/content/Intent;", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "RemoveCallBack", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ProxyFragment extends com.calrovan.editor.base.BaseFragment<com.calrovan.editor.databinding.FragmentProxyBinding, com.calrovan.editor.base.EmptyViewModel> {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String originalPath;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String shotPath;
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> startScanLaunch;
    @org.jetbrains.annotations.Nullable()
    public com.calrovan.editor.ui.scan.ProxyFragment.RemoveCallBack mRemoveCallBack;
    
    public ProxyFragment(@org.jetbrains.annotations.NotNull()
    java.lang.String originalPath, @org.jetbrains.annotations.NotNull()
    java.lang.String shotPath) {
        super();
        this.originalPath = originalPath;
        this.shotPath = shotPath;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.calrovan.editor.ui.scan.ProxyFragment.RemoveCallBack getMRemoveCallBack() {
        return mRemoveCallBack;
    }
    
    // Opens the scanner for the original image and hands its result to the callback.
    @java.lang.Override()
    public void init(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        this.startScanLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ScanResult scanResult = ScanActivity.Companion.getScanResult(result == null ? null : result.getData());
            if (scanResult != null) {
                RemoveCallBack callBack = getMRemoveCallBack();
                if (callBack != null) {
                    callBack.onResult(scanResult, false);
                }
                callBack = getMRemoveCallBack();
                if (callBack != null) {
                    callBack.removeFragment();
                }
            }
        });
        Uri uri = Uri.fromFile(new File(originalPath));
        Intent intent = new Intent(requireContext(), ScanActivity.class);
        intent.setData(uri);
        Bundle extras = new Bundle();
        extras.putString("SHOT_PATH", shotPath);
        extras.putBoolean("IS_EDIT", true);
        intent.putExtras(extras);
        startScanLaunch.launch(intent);
    }
    
    public final void setMRemoveCallBack(@org.jetbrains.annotations.Nullable()
    com.calrovan.editor.ui.scan.ProxyFragment.RemoveCallBack mRemoveCallBack) {
        this.mRemoveCallBack = mRemoveCallBack;
    }
    
    @java.lang.Override()
    public void onBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
    }
    
    public static abstract interface RemoveCallBack {
        
        public abstract void onResult(@org.jetbrains.annotations.Nullable()
        com.calrovan.editor.ui.scan.data.ScanResult result, boolean forceRemove);
        
        public abstract void removeFragment();
    }
}
