/*
 * Moves a view along with the soft keyboard while its show or hide animation runs. onPrepare arms
 * a flag only for animations that include the IME type, onProgress applies the translation while
 * the flag is set, and onEnd disarms it. The shared flag is what limits movement to IME
 * animations.
 */
package com.valvivia.uicontroll.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * 随输入法动画平移视图，平移量为输入法区域减去系统栏区域。
 */
public class ViewAutoMoveCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public boolean deferredInsets = false;

    /**
     * @param dispatchMode 回调的分发模式
     * @param view         需要随输入法平移的视图
     */
    public ViewAutoMoveCallback(int dispatchMode, View view) {
        super(dispatchMode);
        this.view = view;
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // The IME bit is tested in the animation's type mask, so animations of system bars alone
        // do not arm the flag.
        boolean smThanZero = (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0;
        if (smThanZero) {
            deferredInsets = true;
        }
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // The flag is cleared only when an IME animation ends, so a non-IME animation finishing
        // mid-way does not stop tracking.
        boolean smThanZero = (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0;
        if (deferredInsets && smThanZero) {
            deferredInsets = false;
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        if (deferredInsets && view != null) {
            Insets imeIns = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets barIns = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets subtractIns = Insets.subtract(imeIns, barIns);
            // Clamping at zero keeps the view from moving when the keyboard is shorter than the
            // bars. For example, an IME bottom of 800 and a bar bottom of 48 give 752, so
            // translationY becomes 0 − 752 = −752, which moves the view up.
            Insets max = Insets.max(subtractIns, Insets.NONE);
            // Translate the view, accounting for the removed offset
            view.setTranslationX(max.left - max.right);
            view.setTranslationY(max.top - max.bottom);
        }
        return insets;
    }
}
