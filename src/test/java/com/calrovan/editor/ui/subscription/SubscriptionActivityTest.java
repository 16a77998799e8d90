/*
 * Opens SubscriptionActivity through its own createIntent and checks it against the billing state
 * reported by VipBilling. The tests cover plan selection, shown by view alpha, a purchase that
 * ends in a toast with VIP still off, and the close button, which either offers a retain dialog or
 * finishes at once. isVip blocks on the first VIP state VipBilling emits.
 */
package com.calrovan.editor.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.androidx.VipBilling;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.main.MainTemplateActivityTest;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The subscription page with a store that has no paid subscription. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class SubscriptionActivityTest {

    private static SubscriptionActivity open(boolean oneTime) {
        // oneTime, the third argument, decides whether closing shows the retain dialog.
        return Robolectric.buildActivity(SubscriptionActivity.class,
                SubscriptionActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false, oneTime, "test", null))
                .setup().get();
    }

    private static boolean isVip() {
        // RxJava's timeout makes blockingFirst throw if no state arrives within 20 s, rather than
        // hanging the test.
        return VipBilling.INSTANCE.getVipStateOnce(false).timeout(20, TimeUnit.SECONDS).blockingFirst().isVip();
    }

    @Test
    public void showsBothPlansYearlyFirstAndStaysNonVip() throws Exception {
        SubscriptionActivity activity = open(false);
        // Each plan row is the first child of its container.
        View year = ((android.view.ViewGroup) activity.findViewById(R.id.linear_year_sub)).getChildAt(0);
        View month = ((android.view.ViewGroup) activity.findViewById(R.id.linear_month_sub)).getChildAt(0);
        assertEquals("Yearly", ((TextView) year.findViewById(R.id.tv_sub_vaild_type)).getText().toString());
        assertEquals("Monthly", ((TextView) month.findViewById(R.id.tv_sub_vaild_type)).getText().toString());
        // The selected plan is fully opaque and the other is drawn at half alpha; yearly is
        // selected first.
        assertEquals(1f, year.getAlpha(), 0f);
        assertEquals(0.5f, month.getAlpha(), 0f);

        month.performClick();
        // The switch to the monthly plan may not apply at once, so the looper runs until the
        // monthly row reaches full alpha.
        MainTemplateActivityTest.runUntil(() -> month.getAlpha() == 1f);
        assertEquals(1f, month.getAlpha(), 0f);
        assertEquals(0.5f, year.getAlpha(), 0f);
        assertFalse(isVip());
    }

    @Test
    public void buyingWithoutAPaidAnswerDoesNotGrantVip() throws Exception {
        SubscriptionActivity activity = open(false);
        activity.findViewById(R.id.sub_subscription).performClick();
        MainTemplateActivityTest.runUntil(() -> ShadowToast.getLatestToast() != null);

        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        // A failed purchase leaves the page open with RESULT_CANCELED and hides the loading
        // overlay.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_subscription_loading).getVisibility());
        assertFalse(isVip());
    }

    @Test
    public void closingOffersTheRetainDialogOnceUnlessOneTime() {
        SubscriptionActivity activity = open(false);
        activity.findViewById(R.id.sub_close).performClick();
        // idle() attaches the retain fragment, and the page stays open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.TAG_RETAIN));
        assertFalse(activity.isFinishing());

        SubscriptionActivity oneTime = open(true);
        oneTime.findViewById(R.id.sub_close).performClick();
        // With oneTime set, close finishes the page without any looper time.
        assertTrue(oneTime.isFinishing());
    }
}
