package com.calrovan.editor.ui.main;

import app.androidx.SubVideoBean;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calrovan.editor.base.BaseFragment;
import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.databinding.FragmentLockPortaritBinding;
import app.androidx.ViewExtensionsKt;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = {"\u0000Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0014\u0018\u0000 02\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u00042\u00020\u0005:\u000201B\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\u001b\u001a\u00020\u001c2\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0016J\u0010\u0010\u001f\u001a\u00020\u001c2\u0006\u0010 \u001a\u00020\u001eH\u0016J\u0010\u0010!\u001a\u00020\u001c2\u0006\u0010\"\u001a\u00020\u000bH\u0016J\b\u0010#\u001a\u00020\u001cH\u0016J\b\u0010$\u001a\u00020\u001cH\u0016J\b\u0010%\u001a\u00020\u001cH\u0016J\u0010\u0010&\u001a\u00020\u001c2\u0006\u0010\"\u001a\u00020\u000bH\u0016J\b\u0010'\u001a\u00020\u001cH\u0016J\u0018\u0010(\u001a\u00020\u001c2\u0006\u0010)\u001a\u00020\u00132\u0006\u0010*\u001a\u00020\u0013H\u0002J\b\u0010+\u001a\u00020\u001cH\u0002J\b\u0010,\u001a\u00020\u001cH\u0002J\u0018\u0010-\u001a\u00020\u001c2\u0006\u0010.\u001a\u00020\u00132\u0006\u0010/\u001a\u00020\u0013H\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001a\u00a8\u00062"},
   d2 = {"Lcom/calrovan/editor/ui/main/PortraitLockVideoFragment;", "Lcom/calrovan/editor/base/BaseFragment;", "Lcom/calrovan/editor/databinding/FragmentLockPortaritBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "Landroid/media/MediaPlayer$OnPreparedListener;", "Landroid/media/MediaPlayer$OnCompletionListener;", "()V", "isInitCalled", "", "isPrepared", "mMediaPlayer", "Landroid/media/MediaPlayer;", "mSurface", "Landroid/view/Surface;", "mSurfaceTexture", "Landroid/graphics/SurfaceTexture;", "mVideoBean", "Lcom/calrovan/editor/ui/subscription/data/SubVideoBean;", "mVideoHeight", "", "mVideoWidth", "onLockListener", "Lcom/calrovan/editor/ui/main/PortraitLockVideoFragment$OnLockListener;", "getOnLockListener", "()Lcom/calrovan/editor/ui/main/PortraitLockVideoFragment$OnLockListener;", "setOnLockListener", "(Lcom/calrovan/editor/ui/main/PortraitLockVideoFragment$OnLockListener;)V", "init", "", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onCompletion", "mp", "onDestroyView", "onDetach", "onPause", "onPrepared", "onResume", "onVideoSizeChange", "width", "height", "prepareVideo", "resumeVideo", "updateTextureViewSize", "videoWidth", "videoHeight", "Companion", "OnLockListener", "app_release"}
)
public final class PortraitLockVideoFragment extends BaseFragment<FragmentLockPortaritBinding, EmptyViewModel> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
   @NotNull
   public static final String TAG = "TextureVideoFragment";
   @NotNull
   public static final String EXT_SUB_VIDEO_KEY = "ext_sub_video";
   @NotNull
   public static final PortraitLockVideoFragment.Companion Companion = new PortraitLockVideoFragment.Companion((DefaultConstructorMarker)null);
   public boolean isInitCalled;
   @Nullable
   public SubVideoBean mVideoBean;
   public boolean isPrepared;
   @Nullable
   public MediaPlayer mMediaPlayer;
   @Nullable
   public SurfaceTexture mSurfaceTexture;
   @Nullable
   public Surface mSurface;
   public int mVideoHeight = -1;
   public int mVideoWidth = -1;
   @Nullable
   public PortraitLockVideoFragment.OnLockListener onLockListener;

   @Nullable
   public final PortraitLockVideoFragment.OnLockListener getOnLockListener() {
      return this.onLockListener;
   }

   public final void setOnLockListener(@Nullable PortraitLockVideoFragment.OnLockListener onLockListener) {
      this.onLockListener = onLockListener;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      if (this.mMediaPlayer != null) {
         MediaPlayer player = this.mMediaPlayer;
         Intrinsics.checkNotNull(player);
         if (player.isPlaying()) {
            player = this.mMediaPlayer;
            Intrinsics.checkNotNull(player);
            player.stop();
         }

         player = this.mMediaPlayer;
         Intrinsics.checkNotNull(player);
         player.release();
         this.mMediaPlayer = (MediaPlayer)null;
      }

      this.mMediaPlayer = (MediaPlayer)null;
      this.isInitCalled = false;
      this.isPrepared = false;
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onPause() {
      super.onPause();
      if (this.mMediaPlayer != null) {
         MediaPlayer player = this.mMediaPlayer;
         Intrinsics.checkNotNull(player);
         if (player.isPlaying()) {
            player = this.mMediaPlayer;
            if (player != null) {
               player.pause();
            }
         }
      }

   }

   @Override
   public void onPrepared(@NotNull MediaPlayer mp) {
      Intrinsics.checkNotNullParameter(mp, "mp");
      mp.setLooping(true);
      this.isPrepared = true;
      boolean resumed = this.isResumed();
      if (resumed) {
         MediaPlayer player = this.mMediaPlayer;
         if (player != null) {
            player.start();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      this.resumeVideo();
   }

   @Override
   public void init(@Nullable Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      this.mVideoBean = arguments != null ? (SubVideoBean)arguments.getSerializable("ext_sub_video") : null;
      if (this.mVideoBean != null) {
         FragmentLockPortaritBinding binding;
         AppCompatImageView imageView;
         binding = (FragmentLockPortaritBinding)this.getBinding();
         if (binding != null) {
            imageView = binding.ivPortraitThumb;
            if (imageView != null) {
               SubVideoBean bean = this.mVideoBean;
               Intrinsics.checkNotNull(bean);
               imageView.setImageResource(bean.getCoverResId());
            }
         }

         binding = (FragmentLockPortaritBinding)this.getBinding();
         TextureView textureView;
         if (binding != null) {
            textureView = binding.videoView;
         } else {
            textureView = null;
         }

         if (textureView != null) {
            textureView.setSurfaceTextureListener((TextureView.SurfaceTextureListener)(new TextureView.SurfaceTextureListener() {
               @Override
               public void onSurfaceTextureAvailable(@NotNull SurfaceTexture surface, int width, int height) {
                  Intrinsics.checkNotNullParameter(surface, "surface");
                  if (PortraitLockVideoFragment.this.mMediaPlayer == null) {
                     FragmentLockPortaritBinding viewBinding = (FragmentLockPortaritBinding)PortraitLockVideoFragment.this.getBinding();
                     PortraitLockVideoFragment.this.mSurfaceTexture = viewBinding != null && viewBinding.videoView != null ? viewBinding.videoView.getSurfaceTexture() : null;
                     PortraitLockVideoFragment.this.mSurface = new Surface(PortraitLockVideoFragment.this.mSurfaceTexture);
                     PortraitLockVideoFragment.this.mMediaPlayer = new MediaPlayer();
                     MediaPlayer player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setSurface(PortraitLockVideoFragment.this.mSurface);
                     player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setOnErrorListener((MediaPlayer.OnErrorListener)(new MediaPlayer.OnErrorListener() {
                        @Override
                        public final boolean onError(MediaPlayer mp, int what, int extra) {
                           return false;
                        }
                     }));
                     player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setOnInfoListener((MediaPlayer.OnInfoListener)(new MediaPlayer.OnInfoListener() {
                        @Override
                        public final boolean onInfo(MediaPlayer mp, int what, int extra) {
                           // 3 = first video frame rendered: hide the cover image
                           if (what == 3) {
                              FragmentLockPortaritBinding infoBinding = (FragmentLockPortaritBinding)PortraitLockVideoFragment.this.getBinding();
                              ImageView cover;
                              if (infoBinding == null) {
                                 cover = null;
                              } else {
                                 cover = infoBinding.ivPortraitThumb;
                              }

                              if (cover != null) {
                                 cover.setVisibility(View.GONE);
                              }
                           }

                           return false;
                        }
                     }));
                     player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setOnVideoSizeChangedListener((MediaPlayer.OnVideoSizeChangedListener)(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public final void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
                           PortraitLockVideoFragment.this.onVideoSizeChange(videoWidth, videoHeight);
                        }
                     }));
                     player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setOnCompletionListener((MediaPlayer.OnCompletionListener)PortraitLockVideoFragment.this);
                     player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setOnPreparedListener((MediaPlayer.OnPreparedListener)PortraitLockVideoFragment.this);
                     if (PortraitLockVideoFragment.this.mVideoBean != null) {
                        SubVideoBean bean = PortraitLockVideoFragment.this.mVideoBean;
                        boolean hasVideo = false;
                        if (bean != null) {
                           hasVideo = bean.hasVideo();
                        }

                        if (hasVideo) {
                           PortraitLockVideoFragment.this.prepareVideo();
                        }
                     }
                  } else {
                     FragmentLockPortaritBinding viewBinding = (FragmentLockPortaritBinding)PortraitLockVideoFragment.this.getBinding();
                     PortraitLockVideoFragment.this.mSurfaceTexture = viewBinding != null && viewBinding.videoView != null ? viewBinding.videoView.getSurfaceTexture() : null;
                     PortraitLockVideoFragment.this.mSurface = new Surface(PortraitLockVideoFragment.this.mSurfaceTexture);
                     if (PortraitLockVideoFragment.this.mMediaPlayer != null) {
                        MediaPlayer player = PortraitLockVideoFragment.this.mMediaPlayer;
                        Intrinsics.checkNotNull(player);
                        player.setSurface(PortraitLockVideoFragment.this.mSurface);
                     }

                     if (PortraitLockVideoFragment.this.mVideoHeight > 0 && PortraitLockVideoFragment.this.mVideoWidth > 0) {
                        PortraitLockVideoFragment.this.updateTextureViewSize(PortraitLockVideoFragment.this.mVideoWidth, PortraitLockVideoFragment.this.mVideoHeight);
                     }
                  }

               }

               @Override
               public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surface, int width, int height) {
                  Intrinsics.checkNotNullParameter(surface, "surface");
               }

               @Override
               public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surface) {
                  Intrinsics.checkNotNullParameter(surface, "surface");
                  if (PortraitLockVideoFragment.this.mMediaPlayer != null) {
                     MediaPlayer player = PortraitLockVideoFragment.this.mMediaPlayer;
                     Intrinsics.checkNotNull(player);
                     if (player.isPlaying()) {
                        player = PortraitLockVideoFragment.this.mMediaPlayer;
                        Intrinsics.checkNotNull(player);
                        player.pause();
                     }
                  }

                  if (PortraitLockVideoFragment.this.mSurface != null) {
                     Surface oldSurface = PortraitLockVideoFragment.this.mSurface;
                     Intrinsics.checkNotNull(oldSurface);
                     oldSurface.release();
                     PortraitLockVideoFragment.this.mSurface = (Surface)null;
                  }

                  return true;
               }

               @Override
               public void onSurfaceTextureUpdated(@NotNull SurfaceTexture surface) {
                  Intrinsics.checkNotNullParameter(surface, "surface");
               }
            }));
         }

         binding = (FragmentLockPortaritBinding)this.getBinding();
         if (binding != null) {
            imageView = binding.ivPortraitClose;
         } else {
            imageView = null;
         }

         if (imageView != null) {
            final class LockIconClickAction extends Lambda<Unit> implements Function0<Unit> {
               LockIconClickAction() {
                  super(0);
               }

               @Override
               public Unit invoke() {
                  this.invokeAction();
                  return Unit.INSTANCE;
               }

               public final void invokeAction() {
                  PortraitLockVideoFragment.OnLockListener listener = PortraitLockVideoFragment.this.getOnLockListener();
                  if (listener != null) {
                     listener.onLockIconClick();
                  }

               }
            }
            ViewExtensionsKt.click(imageView, new LockIconClickAction());
         }

         binding = (FragmentLockPortaritBinding)this.getBinding();
         LinearLayoutCompat tryNowLayout;
         if (binding != null) {
            tryNowLayout = binding.linearTryNow;
         } else {
            tryNowLayout = null;
         }

         if (tryNowLayout != null) {
            final class TryNowClickAction extends Lambda<Unit> implements Function0<Unit> {
               TryNowClickAction() {
                  super(0);
               }

               @Override
               public Unit invoke() {
                  this.invokeAction();
                  return Unit.INSTANCE;
               }

               public final void invokeAction() {
                  PortraitLockVideoFragment.OnLockListener listener = PortraitLockVideoFragment.this.getOnLockListener();
                  if (listener != null) {
                     listener.onTryNowClick();
                  }

                  listener = PortraitLockVideoFragment.this.getOnLockListener();
                  if (listener != null) {
                     listener.onLockIconClick();
                  }

               }
            }
            ViewExtensionsKt.click((View)tryNowLayout, new TryNowClickAction());
         }
      }
   }

   @Override
   public void onCompletion(@NotNull MediaPlayer mp) {
      Intrinsics.checkNotNullParameter(mp, "mp");
   }

   @Override
   public void onBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
   }

   private final void onVideoSizeChange(int width, int height) {
      this.mVideoWidth = width;
      this.mVideoHeight = height;
      if (height > 0 && width > 0) {
         this.updateTextureViewSize(width, height);
      }

   }

   private final void prepareVideo() {
      try {
         if (!this.isInitCalled) {
            SubVideoBean bean = this.mVideoBean;
            boolean hasVideo;
            if (bean != null) {
               hasVideo = bean.hasVideo();
            } else {
               hasVideo = false;
            }

            if (hasVideo && this.mMediaPlayer != null) {
               this.isInitCalled = true;
               MediaPlayer player = this.mMediaPlayer;
               if (player != null) {
                  SubVideoBean videoBean = this.mVideoBean;
                  Intrinsics.checkNotNull(videoBean);
                  player.setDataSource(this.requireContext(), Uri.parse(videoBean.getVideoUri()));
               }

               try {
                  player = this.mMediaPlayer;
                  if (player != null) {
                     player.prepareAsync();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   private final void resumeVideo() {
      SubVideoBean bean = this.mVideoBean;
      boolean hasVideo;
      if (bean != null) {
         hasVideo = bean.hasVideo();
      } else {
         hasVideo = false;
      }

      if (hasVideo) {
         if (this.isPrepared) {
            MediaPlayer player = this.mMediaPlayer;
            Intrinsics.checkNotNull(player);
            if (!player.isPlaying()) {
               player = this.mMediaPlayer;
               if (player != null) {
                  player.start();
               }

               return;
            }
         }

         if (!this.isInitCalled) {
            this.prepareVideo();
         }
      }

   }

   private final void updateTextureViewSize(int videoWidth, int videoHeight) {
      FragmentLockPortaritBinding binding = (FragmentLockPortaritBinding)this.getBinding();
      if (binding != null) {
         TextureView textureView = binding.videoView;
         if (textureView != null) {
            float viewWidth = (float)textureView.getWidth();
            float viewHeight = (float)textureView.getHeight();
            float scaleX = viewWidth / (float)videoWidth;
            float scaleY = viewHeight / (float)videoHeight;
            float maxScale = Math.max(scaleX, scaleY);
            Matrix matrix = new Matrix();
            matrix.setScale(maxScale / scaleX, maxScale / scaleY, viewWidth / (float)2, viewHeight / (float)2);
            textureView.setTransform(matrix);
         }
      }

   }

   // Rethrows checked exceptions (e.g. from setDataSource) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final PortraitLockVideoFragment newInstance(@NotNull SubVideoBean bean) {
         Intrinsics.checkNotNullParameter(bean, "bean");
         PortraitLockVideoFragment fragment = new PortraitLockVideoFragment();
         Bundle bundle = new Bundle();
         bundle.putSerializable("ext_sub_video", bean);
         Unit unit = Unit.INSTANCE;
         fragment.setArguments(bundle);
         return fragment;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public interface OnLockListener {
      void onLockIconClick();

      void onTryNowClick();
   }
}
