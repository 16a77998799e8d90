package com.calrovan.editor.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import app.androidx.AppPreferences;
import app.androidx.PrivacyDialog;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.main.MainTemplateActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The start screen: consent first, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class SplashActivityTest {

    private static SplashActivity start(boolean agreed) {
        AppPreferences.INSTANCE.setPrivacyAgreed(agreed);
        AppPreferences.INSTANCE.setFirstIn(!agreed);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the app's timers (and lets its background threads post back) until it starts the next screen. */
    private static Intent nextScreen(SplashActivity activity) throws InterruptedException {
        for (int t = 0; t < 25000; t += 50) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensTheMainScreen() throws Exception {
        SplashActivity activity = start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.findViewById(R.id.btn_dialog_privacy_confrim).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.INSTANCE.isPrivacyAgreed());
        Intent next = nextScreen(activity);
        assertNotNull(next);
        assertEquals(MainTemplateActivity.class.getName(), next.getComponent().getClassName());
        // without a paid subscription the main screen opens on its first-navigation offer
        assertEquals(MainTemplateActivity.SUB_TYPE_FIRST_NAV, next.getIntExtra(MainTemplateActivity.SHOW_SUB_TYPE, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineClosesTheAppWithoutStoringConsent() {
        SplashActivity activity = start(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_privacy_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.INSTANCE.isPrivacyAgreed());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedConsentSkipsTheDialog() throws Exception {
        SplashActivity activity = start(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !(dialog instanceof PrivacyDialog));
        Intent next = nextScreen(activity);
        assertNotNull(next);
        assertEquals(MainTemplateActivity.class.getName(), next.getComponent().getClassName());
    }
}
