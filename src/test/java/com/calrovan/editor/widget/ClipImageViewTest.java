/*
 * Runs ClipImageView's clip animation on the paused looper and checks that it ends at full
 * progress with its angle kept and its callback fired.
 */
package com.calrovan.editor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera cut-out's wipe: the clip animation runs to the end and then hands over to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ClipImageViewTest {
    @Test
    public void clipAnimationEndsFullyClippedAndCallsBack() {
        ClipImageView view = new ClipImageView(RuntimeEnvironment.getApplication());
        AtomicBoolean stopped = new AtomicBoolean();
        view.startClipAnim(90, () -> {
            stopped.set(true);
            return kotlin.Unit.INSTANCE;
        });
        // 400 ms of looper time must cover the whole animation, because the callback and the final
        // progress are both checked right after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(stopped.get());
        assertEquals(1f, view.getMProgress(), 0f);
        assertEquals(90, view.getAngle());
    }
}
