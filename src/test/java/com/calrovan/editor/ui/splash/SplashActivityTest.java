/*
 * Drives the splash screen under Robolectric with a paused main looper, so each test advances time
 * itself. start seeds the consent and first-launch flags in the shared AppPreferences singleton
 * before building the activity, and nextScreen steps the looper until a started intent appears.
 * The consent tests click through the privacy dialog and its re-confirm fragment, then check
 * whether consent was stored, whether the splash finished and which screen it opened. Other tests
 * cover the cached VIP check across two starts, the AppsFlyer listener and install-referrer
 * receiver, and the progress bar and ad layout once consent is already stored.
 */
package com.calrovan.editor.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import app.androidx.AppPreferences;
import app.androidx.AttributionTracker;
import app.androidx.PrivacyDialog;
import com.android.trace.tracers.appsflyer.AppsFlyerListener;
import com.android.trace.tracers.appsflyer.AppsFlyerTraceReceiver;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.calrovan.editor.R;
import com.calrovan.editor.login.ReConfirmDialog;
import com.calrovan.editor.ui.main.MainTemplateActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The start screen: consent first, then the main screen; the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class SplashActivityTest {

    private static SplashActivity start(boolean agreed) {
        // The two flags are set as opposites, so start(false) means a first launch without consent
        // and start(true) means a returning user who already agreed; setup() runs create, start
        // and resume before the activity is returned.
        AppPreferences.INSTANCE.setPrivacyAgreed(agreed);
        AppPreferences.INSTANCE.setFirstIn(!agreed);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the app's timers (and lets its background threads post back) until it starts the next screen. */
    private static Intent nextScreen(SplashActivity activity) throws InterruptedException {
        // 500 steps of 50 ms give at most 25 s of looper time; getNextStartedActivity removes the
        // intent it returns, so it is checked before each step and handed back at once.
        for (int t = 0; t < 25000; t += 50) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Null means no screen was started within the 25 s budget.
        return null;
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensTheMainScreen() throws Exception {
        SplashActivity activity = start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // Nothing is started while the dialog is up, because the next screen waits on consent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The dialog closes and consent is stored without idling the looper, as the next two
        // asserts show.
        dialog.findViewById(R.id.btn_dialog_privacy_confrim).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.INSTANCE.isPrivacyAgreed());
        Intent next = nextScreen(activity);
        assertNotNull(next);
        assertEquals(MainTemplateActivity.class.getName(), next.getComponent().getClassName());
        // without a paid subscription the main screen opens on its first-navigation offer
        assertEquals(MainTemplateActivity.SUB_TYPE_FIRST_NAV, next.getIntExtra(MainTemplateActivity.SHOW_SUB_TYPE, -1));
        // The splash finishes itself after starting the main screen.
        assertTrue(activity.isFinishing());
    }

    /** Disagree asks again (ReConfirmDialog); shown on the splash after the privacy dialog closed. */
    private static ReConfirmDialog disagree(SplashActivity activity) {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_privacy_cancel).performClick();
        // idle() runs the posted work so the re-confirm fragment is attached before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Declining once does not close the app; only the re-confirm dialog decides.
        assertFalse(activity.isFinishing());
        return (ReConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ReConfirmDialog");
    }

    @Test
    public void declineThenCloseClosesTheAppWithoutStoringConsent() {
        SplashActivity activity = start(false);
        // Closing the re-confirm dialog is the final refusal: the splash finishes, consent stays
        // false and no intent is left.
        disagree(activity).getBinding().ivPrivacyClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.INSTANCE.isPrivacyAgreed());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void declineThenConfirmStoresConsentAndOpensTheMainScreen() throws Exception {
        SplashActivity activity = start(false);
        // Confirming in the second dialog stores consent at once, before any looper time passes.
        disagree(activity).getBinding().tvPrivacyConfirm.performClick();
        assertTrue(AppPreferences.INSTANCE.isPrivacyAgreed());
        Intent next = nextScreen(activity);
        assertNotNull(next);
        assertEquals(MainTemplateActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The VIP check of a start records its time: a start within the hour keeps the cached state (no offer). */
    @Test
    public void aStartWithinTheHourOfAVipCheckDoesNotCheckAgain() throws Exception {
        AppPreferences.INSTANCE.setPrivacyAgreed(true);
        AppPreferences.INSTANCE.setFirstIn(true);
        // The controller is kept so the first splash can later be taken through pause, stop and
        // destroy.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainTemplateActivity.SUB_TYPE_FIRST_NAV,
                nextScreen(first.get()).getIntExtra(MainTemplateActivity.SHOW_SUB_TYPE, -1));
        first.pause().stop().destroy(); // as Android does after finish(): the first splash leaves the EventBus
        // The second splash reuses the preferences the first one wrote, including the recorded
        // check time, so it gets SUB_TYPE_DEFAULT and not the first-navigation offer.
        Intent again = nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainTemplateActivity.SUB_TYPE_DEFAULT, again.getIntExtra(MainTemplateActivity.SHOW_SUB_TYPE, -1));
    }

    /**
     * The app's start starts the install attribution: AppsFlyer holds the tracer's conversion listener, whose answer
     * AttributionTracker keeps; the install referrer broadcast reaches the tracer's receiver.
     */
    @Test
    public void appStartStartsTheInstallAttribution() throws Exception {
        SplashActivity activity = start(true);
        AppsFlyerConversionListener listener = null;
        // getFields returns only public fields, inherited ones included; a static field of exactly
        // the listener type is read with get(null), and if several match the last one wins.
        for (Field f : AppsFlyerLib.getInstance().getClass().getFields()) { // the SDK's listener, found by its type
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == AppsFlyerConversionListener.class) {
                listener = (AppsFlyerConversionListener) f.get(null);
            }
        }
        assertTrue(listener instanceof AppsFlyerListener);
        // A fake conversion answer; AttributionTracker should then report its media_source value
        // as the source.
        listener.onConversionDataSuccess(Map.of("media_source", "campaign_network", "campaign", "spring"));
        assertEquals("campaign_network", AttributionTracker.get().source());

        // Asks the package manager for manifest receivers of the Play install-referrer action; the
        // first match must be the tracer's receiver.
        List<ResolveInfo> receivers = activity.getPackageManager()
                .queryBroadcastReceivers(new Intent("com.android.vending.INSTALL_REFERRER"), 0);
        assertEquals(AppsFlyerTraceReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }

    @Test
    public void storedConsentSkipsTheDialog() throws Exception {
        SplashActivity activity = start(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A stored consent shows no privacy dialog, though another dialog may be open.
        assertTrue(dialog == null || !(dialog instanceof PrivacyDialog));
        // the bar runs to 100, then the splash ad fills the screen above it
        ViewGroup ad = activity.findViewById(R.id.fl_splash_ad);
        // Waits for the ad container to get its first child, with the same 25 s budget as
        // nextScreen.
        for (int t = 0; t < 25000 && ad.getChildCount() == 0; t += 50) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ProgressBar bar = activity.findViewById(R.id.pb_splash_progress);
        assertEquals(100, bar.getProgress());
        assertEquals(activity.getWindow().getDecorView().getWidth(), ad.getWidth());
        // The ad ends above the bar and is taller than 90% of the bar's top; for example, a bar
        // top of 1300 px needs an ad taller than 1170 px whose bottom is above 1300.
        assertTrue(ad.getBottom() < bar.getTop() && ad.getHeight() > bar.getTop() * 9 / 10);
        Intent next = nextScreen(activity);
        assertNotNull(next);
        assertEquals(MainTemplateActivity.class.getName(), next.getComponent().getClassName());
    }
}
