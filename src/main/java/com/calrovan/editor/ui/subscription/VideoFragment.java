package com.calrovan.editor.ui.subscription;

import app.androidx.CornerOutlineProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;

import com.calrovan.editor.base.BaseFragment;
import com.calrovan.editor.databinding.FragmentVideoBinding;
import app.androidx.DimensionUtils;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 \u001d2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010\u0013\u001a\u00020\b2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\u0010\u0010\u0016\u001a\u00020\b2\u0006\u0010\u0017\u001a\u00020\u0015H\u0016J\b\u0010\u0018\u001a\u00020\bH\u0016J\b\u0010\u0019\u001a\u00020\bH\u0016J\u0012\u0010\u001a\u001a\u00020\b2\b\u0010\u001b\u001a\u0004\u0018\u00010\u000eH\u0016J\b\u0010\u001c\u001a\u00020\bH\u0016R\"\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/calrovan/editor/ui/subscription/VideoFragment;",
        "Lcom/calrovan/editor/base/BaseFragment;", "Lcom/calrovan/editor/databinding/FragmentVideoBinding;",
        "Lcom/calrovan/editor/ui/subscription/SubscriptionViewModel;",
        "Landroid/media/MediaPlayer$OnPreparedListener;", "()V", "playComplete", "Lkotlin/Function0;", "",
        "getPlayComplete", "()Lkotlin/jvm/functions/Function0;", "setPlayComplete",
        "(Lkotlin/jvm/functions/Function0;)V", "player", "Landroid/media/MediaPlayer;", "surface",
        "Landroid/view/Surface;", "surfaceTexture", "Landroid/graphics/SurfaceTexture;", "init", "savedInstanceState",
        "Landroid/os/Bundle;", "onBundle", "bundle", "onDestroyView", "onPause", "onPrepared", "mp", "onResume",
        "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class VideoFragment extends BaseFragment<FragmentVideoBinding, SubscriptionViewModel> implements MediaPlayer.OnPreparedListener {
    public static final String ASSETS_PATH = ".";
    public static final String FULL_SCREEN = "..";
    public static final Companion Companion = new Companion(null);
    public Function0<Unit> playComplete;
    public MediaPlayer player;
    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public final Function0<Unit> getPlayComplete() {
        return this.playComplete;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final VideoFragment newInstance(String path, boolean fullscreen) {
            Intrinsics.checkNotNullParameter(path, "path");
            VideoFragment fragment = new VideoFragment();
            Bundle arg = new Bundle();
            arg.putBoolean(VideoFragment.FULL_SCREEN, fullscreen);
            arg.putString(VideoFragment.ASSETS_PATH, path);
            fragment.setArguments(arg);
            return fragment;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        boolean z = true;
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.getBoolean(FULL_SCREEN, true)) {
            z = false;
        }
        if (!z) {
            int sizePx = (int) DimensionUtils.dpToPx(12);
            CornerOutlineProvider provider = new CornerOutlineProvider(sizePx);
            FragmentVideoBinding binding = getBinding();
            TextureView textureView = null;
            TextureView textureView2 = binding == null ? null : binding.textureView;
            if (textureView2 != null) {
                textureView2.setOutlineProvider(provider);
            }
            FragmentVideoBinding binding2 = getBinding();
            if (binding2 != null) {
                textureView = binding2.textureView;
            }
            if (textureView != null) {
                textureView.setClipToOutline(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Surface videoSurface = this.surface;
        if (videoSurface != null) {
            videoSurface.release();
        }
        this.surface = null;
        this.playComplete = null;
        this.player = null;
    }

    @Override
    public void onBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void setPlayComplete(Function0<Unit> function0) {
        this.playComplete = function0;
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer == null) {
            FragmentVideoBinding binding = getBinding();
            if (binding != null) {
                TextureView textureView = binding.textureView;
                if (textureView != null) {
                    textureView.post(() -> onResume$lambda_3(this));
                }
            }
        } else {
            mediaPlayer.start();
        }
    }

    /** Creates the player once the texture view is ready and starts loading the video. */
    public static final void onResume$lambda_3(VideoFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            if (this$0.player == null) {
                FragmentVideoBinding binding = this$0.getBinding();
                TextureView textureView = binding == null ? null : binding.textureView;
                if (textureView != null && textureView.isAvailable()) {
                    FragmentVideoBinding binding2 = this$0.getBinding();
                    TextureView textureView2 = binding2 == null ? null : binding2.textureView;
                    this$0.surfaceTexture = textureView2 == null ? null : textureView2.getSurfaceTexture();
                    this$0.surface = new Surface(this$0.surfaceTexture);
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    Bundle arguments = this$0.getArguments();
                    String path = arguments != null ? arguments.getString(ASSETS_PATH) : null;
                    if (path == null) {
                        path = "";
                    }
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.setSurface(this$0.surface);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnCompletionListener(mp -> onResume$lambda_3$lambda_2$lambda_1(this$0, mp));
                    mediaPlayer.setOnPreparedListener(this$0);
                    Unit unit = Unit.INSTANCE;
                    this$0.player = mediaPlayer;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /** Notifies the listener and loops the video when playback completes. */
    public static final void onResume$lambda_3$lambda_2$lambda_1(VideoFragment this$0, MediaPlayer mp) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> function0 = this$0.playComplete;
        if (function0 != null) {
            function0.invoke();
        }
        MediaPlayer mediaPlayer = this$0.player;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
            }
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.start();
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
