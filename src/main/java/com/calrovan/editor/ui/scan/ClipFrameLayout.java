package com.calrovan.editor.ui.scan;

import kotlin.Metadata;

@Metadata(d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00142\u00020\u0001:\u0001\u0014B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\b\u0010\u0011\u001a\u00020\nH\u0007J\u0010\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0013\u001a\u00020\nH\u0007R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/calrovan/editor/ui/scan/ClipFrameLayout;", "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "mProgress", "", "mRect", "Landroid/graphics/Rect;", "dispatchDraw", "", "canvas", "Landroid/graphics/Canvas;", "getProgress", "setProgress", "progress", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ClipFrameLayout extends android.widget.FrameLayout {
    public float mProgress;
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Rect mRect = new android.graphics.Rect();
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TAG = "ClipFrameLayout";
    @org.jetbrains.annotations.NotNull()
    public static final com.calrovan.editor.ui.scan.ClipFrameLayout.Companion Companion = new com.calrovan.editor.ui.scan.ClipFrameLayout.Companion();
    
    // Only the part of the children below progress * height is drawn.
    @java.lang.Override()
    public void dispatchDraw(@org.jetbrains.annotations.Nullable()
    android.graphics.Canvas canvas) {
        android.graphics.Rect rect = this.mRect;
        rect.left = 0;
        rect.right = getWidth();
        this.mRect.top = (int) (mProgress * getHeight());
        this.mRect.bottom = getHeight();
        if (canvas != null) {
            canvas.save();
        }
        if (canvas != null) {
            canvas.clipRect(this.mRect);
        }
        super.dispatchDraw(canvas);
        if (canvas != null) {
            canvas.restore();
        }
    }
    
    @androidx.annotation.Keep()
    public final float getProgress() {
        return mProgress;
    }
    
    @androidx.annotation.Keep()
    public final void setProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }
    
    @kotlin.jvm.JvmOverloads()
    public ClipFrameLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @kotlin.jvm.JvmOverloads()
    public ClipFrameLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null, 0);
    }
    
    @kotlin.jvm.JvmOverloads()
    public ClipFrameLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
