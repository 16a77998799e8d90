/*
 * Supplies a single slide-in animator that moves a view's translationY from its measured height up
 * to 0 over 400 ms with deceleration.
 */
package app.androidx;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationYAnimator implements AnimatorCreator {

    @Override
    @NotNull
    public Animator[] createAnimators(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view must already be measured: a measured height of 200 starts it 200 pixels down,
        // while 0 gives no motion.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float)view.getMeasuredHeight(), 0.0F});
        animator.setDuration(400L);
        animator.setInterpolator(new DecelerateInterpolator(1.3F));
        Intrinsics.checkNotNullExpressionValue(animator, "animator");
        Animator[] animators = new Animator[]{animator};
        return animators;
    }
}
