/*
 * Opens MainTemplateActivity, switches to the my-content tab by clicking its button, and checks
 * what the tab shows for records written beforehand through RecordRepository. Each test clears
 * PhotoEditorDB.sInstance so the database singleton is built again for the test's own application,
 * and pumps the paused main looper with MainTemplateActivityTest.runUntil while database reads
 * finish on background threads. Adapter data gives the order, the view tree gives what is drawn,
 * and the shadow's next started intent shows which screen a tap opens.
 */
package com.calrovan.editor.ui.mycontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.androidx.RecordRepository;
import app.androidx.TemplateRecord;
import com.calrovan.editor.R;
import com.calrovan.editor.db.PhotoEditorDB;
import com.calrovan.editor.detail.EditImageActivity;
import com.calrovan.editor.ui.main.MainTemplateActivity;
import com.calrovan.editor.ui.main.MainTemplateActivityTest;
import com.calrovan.editor.ui.setting.SettingFragment;
import com.calrovan.editor.ui.subscription.SubscriptionActivity;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The my-content tab: saved works from the record database, the empty page, the non-VIP lock, and settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class MyContentTabTest {

    /** Each test gets its own application and so its own database file. */
    @Before
    public void freshDatabase() {
        // Without this the static instance from an earlier test would keep using that test's
        // application and database.
        PhotoEditorDB.sInstance = null;
    }

    private static void save(int count) {
        List<TemplateRecord> records = new ArrayList<>();
        // Update times run from "1001" to 1000 + count, e.g. save(3) writes 1001, 1002, 1003,
        // giving the newest-first test a known order; every other field is the same for each
        // record.
        for (int i = 1; i <= count; i++) records.add(new TemplateRecord(null, "[]", 0, String.valueOf(1000 + i), "0"));
        // blockingAwait holds the test thread until the insert on the io scheduler completes, so
        // the records exist before the tab queries them.
        RecordRepository.INSTANCE.saveRecord(records).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static MainTemplateActivity openMyContentTab() throws Exception {
        // Opened with sub-type 0.
        MainTemplateActivity activity = Robolectric.buildActivity(MainTemplateActivity.class,
                MainTemplateActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The tab's list is created after the click, so the helper waits until rv_creation can be
        // found.
        activity.findViewById(R.id.my_content).performClick();
        MainTemplateActivityTest.runUntil(() -> activity.findViewById(R.id.rv_creation) != null);
        return activity;
    }

    private static CreationsAdapter creations(MainTemplateActivity activity) {
        // Valid once rv_creation exists; callers wait for that in openMyContentTab.
        return (CreationsAdapter) ((RecyclerView) activity.findViewById(R.id.rv_creation)).getAdapter();
    }

    @Test
    public void savedWorksAreListedNewestFirst() throws Exception {
        save(3);
        MainTemplateActivity activity = openMyContentTab();
        // The query finishes on a background thread, so the test waits for all three records.
        MainTemplateActivityTest.runUntil(() -> creations(activity).getData().size() == 3);

        List<String> times = new ArrayList<>();
        for (TemplateRecord r : creations(activity).getData()) times.add(r.updateTime);
        // Newest first means descending update time.
        assertEquals(List.of("1003", "1002", "1001"), times);
        // All three rows fit and are laid out as children at this screen size.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_creation)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.my_content_default).getVisibility());
    }

    @Test
    public void withoutSavedWorksTheEmptyPageShows() throws Exception {
        MainTemplateActivity activity = openMyContentTab();
        View empty = activity.findViewById(R.id.my_content_default);
        // The empty page appears only once the query returns no records, hence the wait.
        MainTemplateActivityTest.runUntil(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(activity.findViewById(R.id.ll_start_creation).isShown());
        assertEquals(0, creations(activity).getData().size());
    }

    /** Without VIP the first ten works open in the editor; the eleventh asks for a subscription. */
    @Test
    public void nonVipOpensTheFirstTenWorksOnly() throws Exception {
        // Eleven records put one work, at position 10, past the ten a non-VIP user may open.
        save(11);
        MainTemplateActivity activity = openMyContentTab();
        RecyclerView list = activity.findViewById(R.id.rv_creation);
        MainTemplateActivityTest.runUntil(() -> creations(activity).getData().size() == 11);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison; the record id is cast to long
        // to match the extra.
        assertEquals((long) creations(activity).getItem(0).id, edit.getLongExtra(EditImageActivity.RECORD_ID, -1));

        // Position 10 may lie below the visible rows, so the list is scrolled and pumped until its
        // holder exists.
        list.scrollToPosition(10);
        MainTemplateActivityTest.runUntil(() -> list.findViewHolderForAdapterPosition(10) != null);
        View locked = list.findViewHolderForAdapterPosition(10).itemView;
        // The eleventh row shows the VIP badge before it is tapped.
        assertTrue(locked.findViewById(R.id.iv_vip_status).getVisibility() == View.VISIBLE);
        locked.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Settings, opened from the tab, shows the version and opens the policy pages in the browser. */
    @Test
    public void settingsOpenThePolicyPages() throws Exception {
        MainTemplateActivity activity = openMyContentTab();
        View empty = activity.findViewById(R.id.my_content_default);
        MainTemplateActivityTest.runUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The settings fragment is added as a child of the tab fragment, so it only becomes
        // reachable after this click and a wait.
        activity.findViewById(R.id.iv_none_setting).performClick();
        MainTemplateActivityTest.runUntil(() -> setting(activity) != null && setting(activity).getView() != null);

        View sheet = setting(activity).getView();
        assertEquals("v1.0", ((TextView) sheet.findViewById(R.id.setting_app_version)).getText().toString());
        // The subscription and preview-tools entries are hidden here.
        assertEquals(View.GONE, sheet.findViewById(R.id.setting_subsciption).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.setting_preview_tools).getVisibility());

        sheet.findViewById(R.id.setting_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The data string is the assert's message, so a failure shows the URL that was opened.
        assertTrue(policy.getDataString(), policy.getDataString().endsWith("/PrivacyPolicy-zh.html"));

        sheet.findViewById(R.id.setting_service).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/UserPolicy-zh.html"));

        // Closing removes the fragment, which setting then reports as null.
        sheet.findViewById(R.id.setting_close).performClick();
        MainTemplateActivityTest.runUntil(() -> setting(activity) == null);
        assertEquals(null, setting(activity));
    }

    private static SettingFragment setting(MainTemplateActivity activity) {
        // Null until the tab fragment is added; the settings sheet is looked up under the tag
        // "setting" in that tab's child fragment manager.
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(MainTemplateActivity.MY_CONTENT);
        return tab == null ? null : (SettingFragment) tab.getChildFragmentManager().findFragmentByTag("setting");
    }
}
