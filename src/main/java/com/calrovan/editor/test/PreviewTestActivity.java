package com.calrovan.editor.test;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.DownloadingFile;
import io.reactivex.disposables.Disposable;
import app.androidx.FontNotExistException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.androidx.LifecycleHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.androidx.RxSchedulers;
import app.androidx.TemplateFiles;
import kotlin.Unit;
import app.androidx.ActivityResultHelper;
import com.blankj.utilcode.util.ZipUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovan.editor.base.BaseActivity;
import com.calrovan.editor.databinding.ActivityPreviewTestBinding;
import com.calrovan.editor.detail.EditImageActivity;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.temlpate.viewdata.TemplateData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import com.blankj.utilcode.util.FileUtils;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00102\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0002J\u0012\u0010\u000b\u001a\u00020\u00062\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0017J\u0010\u0010\u000e\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\rH\u0016\u00a8\u0006\u0011"},
   d2 = {"Lcom/calrovan/editor/test/PreviewTestActivity;", "Lcom/calrovan/editor/base/BaseActivity;", "Lcom/calrovan/editor/databinding/ActivityPreviewTestBinding;", "Lcom/calrovan/editor/temlpate/TemplateViewModel;", "()V", "copyFieUriToInnerStorage", "", "uri", "Landroid/net/Uri;", "destFile", "Ljava/io/File;", "init", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "Companion", "app_release"}
)
public final class PreviewTestActivity extends BaseActivity<ActivityPreviewTestBinding, TemplateViewModel> {
   @NotNull
   public static final String TAG = "PreviewTestActivity";
   @NotNull
   public static final String[] ALBUM_PERMISSION;
   @NotNull
   public static final PreviewTestActivity.Companion Companion = new PreviewTestActivity.Companion((DefaultConstructorMarker)null);

   private final void copyFieUriToInnerStorage(Uri uri, File destFile) {
      InputStream inputStream = null;
      FileOutputStream outputStream = null;
      try {
         inputStream = this.getContentResolver().openInputStream(uri);
         if (destFile.exists()) {
            destFile.delete();
         }
         outputStream = new FileOutputStream(destFile);
         byte[] buffer = new byte[4096];
         while (true) {
            int read = inputStream.read(buffer);
            if (read < 0) {
               break;
            }
            outputStream.write(buffer, 0, read);
         }
      } catch (Exception e) {
         Log.e(TAG, " copy file uri to inner storage e = " + e);
         ActivityPreviewTestBinding binding = this.getBinding();
         if (binding != null) {
            TextView tvPreviewInfo = binding.tvPreviewInfo;
            if (tvPreviewInfo != null) {
               tvPreviewInfo.append("\ncopy file uri to inner storage e = " + e);
            }
         }
      } finally {
         try {
            if (outputStream != null) {
               outputStream.flush();
               outputStream.getFD().sync();
               outputStream.close();
            }
            if (inputStream != null) {
               inputStream.close();
            }
         } catch (Exception e) {
            Log.e(TAG, " close stream e = " + e);
         }
      }
   }

   @Override
   @SuppressLint({"CheckResult"})
   public void init(@Nullable Bundle savedInstanceState) {
      ImmersionBar bar = ImmersionBar.with(this);
      Intrinsics.checkExpressionValueIsNotNull(bar, "this");
      bar.statusBarDarkFont(true);
      bar.init();
      ActivityPreviewTestBinding binding = this.getBinding();
      if (binding != null) {
         Button btnPreviewSelectFile = binding.btnPreviewSelectFile;
         if (btnPreviewSelectFile != null) {
            btnPreviewSelectFile.setOnClickListener(clickedView -> {
               Disposable permissionDisposable = (new RxPermissions(this)).request(Arrays.copyOf(ALBUM_PERMISSION, ALBUM_PERMISSION.length)).compose(RxSchedulers.async()).subscribe(granted -> {
                  Intrinsics.checkNotNullExpressionValue(granted, "it");
                  boolean isGranted = (Boolean) granted;
                  TextView previewInfo = null;
                  if (isGranted) {
                     Intent intent = new Intent("android.intent.action.GET_CONTENT");
                     intent.addCategory("android.intent.category.OPENABLE");
                     intent.setType("*/*");
                     Intent chooser = Intent.createChooser(intent, "选择文件");
                     Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(intent, \"选择文件\")");

                     // Handles the file picked in the chooser
                     final class FileResultHandler extends Lambda implements Function1 {
                        FileResultHandler() {
                           super(1);
                        }

                        public final void onResult(@NotNull Intent it) {
                           Intrinsics.checkNotNullParameter(it, "it");
                           Uri fileUri = it.getData();
                           if (fileUri != null) {
                              PreviewTestActivity activity = PreviewTestActivity.this;
                              ActivityPreviewTestBinding uriBinding = activity.getBinding();
                              TextView uriInfo;
                              if (uriBinding == null) {
                                 uriInfo = null;
                              } else {
                                 uriInfo = uriBinding.tvPreviewInfo;
                              }

                              if (uriInfo != null) {
                                 uriInfo.setText(String.valueOf(fileUri));
                              }

                              TemplateData template = new TemplateData("0001", String.valueOf(fileUri.hashCode()), String.valueOf(fileUri.hashCode()), System.currentTimeMillis(), "1", fileUri.toString(), fileUri.toString(), "200*200", "0");
                              File cacheDir = new File(TemplateFiles.templateResCacheDir(template));
                              File destFile = new File(cacheDir, "template.zip");
                              FileUtils.createOrExistsFile(destFile);
                              activity.copyFieUriToInnerStorage(fileUri, destFile);
                              ActivityPreviewTestBinding copyBinding = activity.getBinding();
                              if (copyBinding != null) {
                                 TextView copyInfo = copyBinding.tvPreviewInfo;
                                 if (copyInfo != null) {
                                    copyInfo.append("\ncopy to " + destFile.getAbsolutePath());
                                 }
                              }

                              try {
                                 Iterable<File> unzippedFiles = ZipUtils.unzipFile(destFile.getAbsolutePath(), TemplateFiles.templateResUnZipDir(template));
                                 Intrinsics.checkNotNullExpressionValue(unzippedFiles, "unzipFile(destFile.absolutePath, template.templateResUnZipDir())");
                                 for (File unzippedFile : unzippedFiles) {
                                 }
                              } catch (Exception e) {
                                 e.printStackTrace();
                                 ActivityPreviewTestBinding unzipBinding = activity.getBinding();
                                 if (unzipBinding != null) {
                                    TextView unzipInfo = unzipBinding.tvPreviewInfo;
                                    if (unzipInfo != null) {
                                       unzipInfo.append("\nunzip failed " + e);
                                    }
                                 }

                                 return;
                              }

                              ActivityPreviewTestBinding finishBinding = activity.getBinding();
                              if (finishBinding != null) {
                                 TextView finishInfo = finishBinding.tvPreviewInfo;
                                 if (finishInfo != null) {
                                    finishInfo.append("\nunzip finish");
                                 }
                              }

                              File unzipDir = new File(TemplateFiles.templateResUnZipDir(template));
                              File[] files = unzipDir.listFiles();
                              ArrayList<File> downloaded;
                              if (files == null) {
                                 downloaded = null;
                              } else {
                                 downloaded = new ArrayList<>();
                                 for (File file : files) {
                                    if (file.exists() && file.isDirectory() && !Intrinsics.areEqual(file.getName(), "__MACOSX")) {
                                       downloaded.add(file);
                                    }
                                 }
                              }

                              int downloadedCount;
                              if (downloaded != null) {
                                 downloadedCount = downloaded.size();
                              } else {
                                 downloadedCount = 0;
                              }

                              if (downloadedCount > 0) {
                                 File resourceDir = new File(TemplateFiles.templateResUnZipDir(template));
                                 TemplateFiles.setLastModified(resourceDir, downloaded.get(0).lastModified());
                                 ActivityPreviewTestBinding waitBinding = activity.getBinding();
                                 if (waitBinding != null) {
                                    TextView waitInfo = waitBinding.tvPreviewInfo;
                                    if (waitInfo != null) {
                                       waitInfo.append("\n准备跳转，可能要下载字体...请等待结果");
                                    }
                                 }

                                 Disposable downloadDisposable = ((TemplateViewModel)activity.getViewModel()).downloadTemplateWithFonts(template).compose(RxSchedulers.async()).subscribe(downloadState -> {
                                    if (((DownloadingFile) downloadState).getState() == 1) {
                                       ActivityPreviewTestBinding readyBinding = activity.getBinding();
                                       if (readyBinding != null) {
                                          TextView readyInfo = readyBinding.tvPreviewInfo;
                                          if (readyInfo != null) {
                                             readyInfo.append("\n准备跳转，所有数据准备完成");
                                          }
                                       }

                                       EditImageActivity.Companion.start(activity, template, null);
                                    }
                                 }, throwable -> {
                                    throwable.printStackTrace();
                                    if (throwable instanceof FontNotExistException) {
                                       ActivityPreviewTestBinding fontBinding = activity.getBinding();
                                       if (fontBinding != null) {
                                          TextView fontInfo = fontBinding.tvPreviewInfo;
                                          if (fontInfo != null) {
                                             fontInfo.append("\n字体未配置：" + throwable);
                                          }
                                       }
                                    } else {
                                       ActivityPreviewTestBinding failBinding = activity.getBinding();
                                       if (failBinding != null) {
                                          TextView failInfo = failBinding.tvPreviewInfo;
                                          if (failInfo != null) {
                                             failInfo.append("\n跳转失败：" + throwable);
                                          }
                                       }
                                    }
                                 });
                                 Intrinsics.checkNotNullExpressionValue(downloadDisposable, "viewModel.downloadTemplateWithFonts(template)\n                                    .compose(RxTransformer.async())\n                                    .subscribe({\n                                        if (it.state == DownloadState.END_COMPLETE) {\n                                            binding?.tvPreviewInfo?.append(\"\\n准备跳转，所有数据准备完成\")\n                                            EditImageActivity.start(this, template)\n                                        }\n                                    }, { e ->\n                                        e.printStackTrace()\n                                        if (e is FontNotExistException) {\n                                            binding?.tvPreviewInfo?.append(\"\\n字体未配置：$e\")\n                                        } else {\n                                            binding?.tvPreviewInfo?.append(\"\\n跳转失败：$e\")\n                                        }\n                                    })");
                                 LifecycleHelper.disposeWith(downloadDisposable, activity);
                              } else {
                                 ActivityPreviewTestBinding notFoundBinding = activity.getBinding();
                                 if (notFoundBinding != null) {
                                    TextView notFoundInfo = notFoundBinding.tvPreviewInfo;
                                    if (notFoundInfo != null) {
                                       notFoundInfo.append("\nunzip dir not found. " + unzipDir.getAbsolutePath());
                                    }
                                 }
                              }
                           }

                        }

                        @Override
                        public Object invoke(Object result) {
                           this.onResult((Intent)result);
                           return Unit.INSTANCE;
                        }
                     }

                     ActivityResultHelper.startActivityForResult$default(this, chooser, null, 2, null).subscribeOnSuccess(new FileResultHandler());
                  } else {
                     ActivityPreviewTestBinding permissionBinding = this.getBinding();
                     if (permissionBinding != null) {
                        previewInfo = permissionBinding.tvPreviewInfo;
                     }

                     if (previewInfo != null) {
                        previewInfo.setText("读写权限获取失败");
                     }
                  }

               }, error -> {
                  error.printStackTrace();
                  ActivityPreviewTestBinding errorBinding = this.getBinding();
                  TextView errorInfo;
                  if (errorBinding == null) {
                     errorInfo = null;
                  } else {
                     errorInfo = errorBinding.tvPreviewInfo;
                  }

                  if (errorInfo != null) {
                     errorInfo.setText("读写权限获取失败 " + error.getMessage());
                  }

               });
               Intrinsics.checkNotNullExpressionValue(permissionDisposable, "RxPermissions(this).request(*ALBUM_PERMISSION).compose(RxTransformer.async()).subscribe({\n                if (it) {\n                    val intent = Intent(Intent.ACTION_GET_CONTENT)\n                    intent.addCategory(Intent.CATEGORY_OPENABLE)\n                    intent.type = \"*/*\"\n                    startActivityForResult(Intent.createChooser(intent, \"选择文件\")).subscribe selector@{\n                        val fileUri: Uri? = it.getData()\n                        fileUri?.let {\n                            binding?.tvPreviewInfo?.text = \"$it\"\n                            val template = TemplateData(\n                                \"0001\",\n                                \"${it.hashCode()}\",\n                                \"${it.hashCode()}\",\n                                System.currentTimeMillis(),\n                                \"1\",\n                                it.toString(),\n                                it.toString(),\n                                \"200*200\",\n                                \"0\"\n                            )\n                            val destFile = File(File(template.templateResCacheDir()), Constant.File.TEMPLATE_RESOURCE)\n                            FileUtils.createOrExistsFile(destFile)\n                            copyFieUriToInnerStorage(it, destFile)\n                            binding?.tvPreviewInfo?.append(\"\\ncopy to ${destFile.absolutePath}\")\n                            try {\n                                ZipUtils.unzipFile(destFile.absolutePath, template.templateResUnZipDir())\n                                    .forEach {\n                                        if (BuildConfig.LOG_ENABLE) {\n                                            Log.d(\n                                                TAG,\n                                                \"unzip() ${it.absolutePath}  ${it.length()}\"\n                                            )\n                                        }\n                                    }\n                            } catch (e: Exception) {\n                                e.printStackTrace()\n                                binding?.tvPreviewInfo?.append(\"\\nunzip failed $e\")\n                                return@selector\n                            }\n                            binding?.tvPreviewInfo?.append(\"\\nunzip finish\")\n                            val targetUnzipDir = File(template.templateResUnZipDir())\n                            val downloaded = targetUnzipDir.listFiles()?.filter {\n                                it.exists() && it.isDirectory && it.name != Constant.File.INVALID_DIR\n                            }\n                            if (downloaded?.size ?: 0 > 0) {\n                                File(template.templateResUnZipDir()).createResourceCRCOrUpdate(downloaded!![0].lastModified())\n                                binding?.tvPreviewInfo?.append(\"\\n准备跳转，可能要下载字体...请等待结果\")\n                                viewModel.downloadTemplateWithFonts(template)\n                                    .compose(RxTransformer.async())\n                                    .subscribe({\n                                        if (it.state == DownloadState.END_COMPLETE) {\n                                            binding?.tvPreviewInfo?.append(\"\\n准备跳转，所有数据准备完成\")\n                                            EditImageActivity.start(this, template)\n                                        }\n                                    }, { e ->\n                                        e.printStackTrace()\n                                        if (e is FontNotExistException) {\n                                            binding?.tvPreviewInfo?.append(\"\\n字体未配置：$e\")\n                                        } else {\n                                            binding?.tvPreviewInfo?.append(\"\\n跳转失败：$e\")\n                                        }\n                                    }).lifecycleOwner(this)\n                            } else {\n                                binding?.tvPreviewInfo?.append(\"\\nunzip dir not found. ${targetUnzipDir.absolutePath}\")\n                            }\n                        }\n                    }\n                } else {\n                    binding?.tvPreviewInfo?.text = \"读写权限获取失败\"\n                }\n            }, {\n                it.printStackTrace()\n                binding?.tvPreviewInfo?.text = \"读写权限获取失败 ${it.message}\"\n            })");
               LifecycleHelper.disposeWith(permissionDisposable, this);
            });
         }
      }

   }

   @Override
   public void onBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
   }

   static {
      ALBUM_PERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return new Intent(context, PreviewTestActivity.class);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
