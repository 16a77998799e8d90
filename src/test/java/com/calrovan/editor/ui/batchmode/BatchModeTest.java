/*
 * Checks the batch tab on the main screen when storage holds no batch photos: once the tab is
 * chosen, its start button is shown and the last-batch button is invisible. The server field is
 * stopped after a test only when that test has set it, which the shown test does not.
 */
package com.calrovan.editor.ui.batchmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.androidx.BatchPhotoStorage;
import app.androidx.CutoutRepositoriesTest;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.batchmode.adapter.BatchModeListAdapter;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;
import com.calrovan.editor.ui.main.MainTemplateActivity;
import com.calrovan.editor.ui.main.MainTemplateActivityTest;
import com.calrovan.editor.ui.subscription.SubscriptionActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import server.Server;

/** The batch cut-out tab and its list screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class BatchModeTest {
    private Server server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void batchTabShowsItsStartButtonAndNoLastBatchBeforeAnyBatch() throws Exception {
        // An empty list in storage means no earlier batch exists for the last-batch button to
        // offer.
        BatchPhotoStorage.INSTANCE.setBatchPhotos(new ArrayList<>());
        MainTemplateActivity activity = Robolectric.buildActivity(MainTemplateActivity.class,
                MainTemplateActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();

        activity.findViewById(R.id.batch_mode).performClick();
        // The tab's content is added after the click, so the test waits until the start button
        // exists.
        MainTemplateActivityTest.runUntil(() -> activity.findViewById(R.id.btn_start_batch) != null);

        View start = activity.findViewById(R.id.btn_start_batch);
        assertNotNull(start);
        // isShown is true only when the button and all its ancestors are visible, so this checks
        // the whole tab is on screen.
        assertTrue(start.isShown());
        // INVISIBLE rather than GONE is expected with no earlier batch.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_last_batch).getVisibility());
    }
}
