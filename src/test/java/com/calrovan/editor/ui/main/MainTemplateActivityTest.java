/*
 * Drives MainTemplateActivity under Robolectric with the main looper paused, so each test pumps it
 * through runUntil while a local server on port 8080, started with ScanActivityTest.startServer,
 * answers the catalogue requests. Before each test the RxCache's in-memory map and on-disk
 * directory are emptied by reflection, so a page cached by an earlier test cannot hide a server
 * that is absent or only just started. The tests read the outer RecyclerView's adapter for the
 * category order and walk the view tree for what is drawn, then check the error view, the start
 * button and the editor a tap launches.
 */
package com.calrovan.editor.ui.main;

import static com.calrovan.editor.ui.scan.ScanActivityTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.androidx.BaseLayer;
import app.androidx.RxCacheManager;
import app.androidx.TemplateCategory;
import com.calrovan.editor.detail.EditImageActivity;
import com.calrovan.editor.detail.EditImageActivityTest;
import com.calrovan.editor.launch.LaunchRun;
import com.calrovan.editor.temlpate.widget.PreviewGroup;
import com.calrovan.editor.ui.main.adapter.TemplateCategoryAdapter;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;
import com.calrovan.editor.R;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import server.Server;

/** The templates tab: the catalogue's categories from the service, or the failed view with Refresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class MainTemplateActivityTest {
    /**
     * Set only by tests that need the service, and only after the failure test has seen its error
     * view; it is also null when startServer gave up on a taken port, which stopServer tolerates.
     */
    private Server server;

    /** Forgets the template page an earlier test in this JVM cached, so each test reaches the service. */
    @Before
    public void forgetCachedCatalogue() throws Exception {
        Object cache = RxCacheManager.INSTANCE.getRxCache();
        // Both fields are looked up by name on the cache's own class, so if either is absent
        // getDeclaredField throws and the test fails in setup.
        for (String name : new String[]{"memory", "directory"}) {
            Field f = cache.getClass().getDeclaredField(name);
            f.setAccessible(true);
            Object value = f.get(cache);
            // A Map value is cleared in place; a File value has only its direct entries deleted,
            // and listFiles returns null for a path that is not a readable directory, which the
            // check skips.
            if (value instanceof Map) ((Map<?, ?>) value).clear();
            if (value instanceof File && ((File) value).listFiles() != null) {
                for (File file : ((File) value).listFiles()) file.delete();
            }
        }
    }

    @After
    public void stopServer() {
        // Null when the test started no server or startServer returned null because port 8080
        // stayed taken.
        if (server != null) server.stop();
    }

    /** Runs the main looper until done: at most 20 s on its clock, and up to 20 s real for background threads. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The 20 s limit is wall-clock time, so a background thread that never delivers ends the
        // wait after about 20 s instead of hanging the run.
        long end = System.currentTimeMillis() + 20000;
        // t counts looper time: each pass sleeps 5 ms of real time for background threads, then
        // advances the looper clock 50 ms; from pass 400, where t reaches 20000, idleFor(0) only
        // runs what is already due, so the looper clock stops while the wall-clock limit still
        // allows waiting.
        for (int t = 0; !done.getAsBoolean() && System.currentTimeMillis() < end; t += 50) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t < 20000 ? 50 : 0));
        }
        // Runs even after a timeout, so the caller's assert reports the failure; the extra 200 ms
        // lets work posted in reaction to the condition, such as layout, run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The category rows of the list (the shimmer placeholder's adapter counts as none). */
    private static List<String> categoryTitles(View list) {
        List<String> titles = new ArrayList<>();
        // While loading, the list holds a placeholder adapter, so only a TemplateCategoryAdapter
        // yields names and an empty list means the categories have not arrived.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        if (adapter instanceof TemplateCategoryAdapter) {
            for (TemplateCategory c : ((TemplateCategoryAdapter) adapter).getData()) titles.add(c.getName());
        }
        return titles;
    }

    /** The row titles drawn on screen. */
    private static void shownTitles(View v, List<String> out) {
        // Depth-first in child order, so out lists the titles in hierarchy order; isShown also
        // requires every ancestor to be visible.
        if (v.getId() == R.id.tv_item_tempalte_category && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTitles(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static MainTemplateActivity start() {
        // setup() takes the activity through create, start, resume and visible, so its tab has
        // been built and has asked for its data before the test continues.
        return Robolectric.buildActivity(MainTemplateActivity.class,
                MainTemplateActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), MainTemplateActivity.SUB_TYPE_DEFAULT))
                .setup().get();
    }

    @Test
    public void templatesTabListsTheServiceCategories() throws Exception {
        server = startServer();
        MainTemplateActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_main_tempalte_outter);
        // Without a server this gives up after about 20 s and the assert below fails.
        runUntil(() -> !categoryTitles(list).isEmpty());

        // highest sort first, as the catalogue orders them
        assertEquals(List.of("Portrait", "Product", "Poster"), categoryTitles(list));
        List<String> shown = new ArrayList<>();
        shownTitles(list, shown);
        // The first drawn row title must be the first category, not just the first adapter entry.
        assertEquals("Portrait", shown.get(0));
        // its two previews side by side at the adapter's height, each as wide as its aspect ratio (1*1, 3*4)
        RecyclerView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_main_tempalte_inner);
        // Both previews of the first category must be laid out as children of its inner list, not
        // merely held by its adapter.
        assertEquals(2, row.getChildCount());
        View first = row.getChildAt(0).findViewById(R.id.fl_preview_group), second = row.getChildAt(1).findViewById(R.id.fl_preview_group);
        int height = PreviewGroup.Companion.getDefaultItemHeight();
        // The 1*1 preview is square at the default height; the 3*4 one is height * 3 / 4 wide with
        // integer division, so a default height of 300 px gives 225.
        assertEquals(List.of(height, height, height * 3 / 4), List.of(first.getHeight(), first.getWidth(), second.getWidth()));
        // The second preview starts at or after the first one's right edge and ends inside the
        // row.
        assertTrue(row.getChildAt(1).getLeft() >= row.getChildAt(0).getRight() && row.getChildAt(1).getRight() <= row.getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.constraint_home_error).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_template_start).isEnabled());
    }

    @Test
    public void withoutTheServiceTheFailedViewShowsAndRefreshLoadsOnceItAnswers() throws Exception {
        // No server is started, so the catalogue request fails.
        MainTemplateActivity activity = start();
        View error = activity.findViewById(R.id.constraint_home_error);
        runUntil(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Loading failed", ((TextView) activity.findViewById(R.id.tv_home_load_failed)).getText().toString());
        TextView refresh = activity.findViewById(R.id.tv_home_failed_refresh);
        assertEquals("Refresh", refresh.getText().toString());
        assertTrue(categoryTitles(activity.findViewById(R.id.rv_main_tempalte_outter)).isEmpty());
        assertTrue(!activity.findViewById(R.id.btn_template_start).isEnabled());

        // The server starts only after the failure, so the Refresh click is what triggers the
        // successful load; the cleared cache has nothing to replay.
        server = startServer();
        // performClick runs the listener at once; the reload itself finishes in the background and
        // is pumped by runUntil.
        refresh.performClick();
        RecyclerView list = activity.findViewById(R.id.rv_main_tempalte_outter);
        runUntil(() -> !categoryTitles(list).isEmpty());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(List.of("Portrait", "Product", "Poster"), categoryTitles(list));
    }

    /** With a photo picked, the Classic row's white opens the editor on a white background. */
    @Test
    public void classicWhiteOpensTheEditorOnWhite() throws Exception {
        server = startServer();
        MainTemplateActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_main_tempalte_outter);
        runUntil(() -> !categoryTitles(list).isEmpty());
        // EditImageActivityTest.png writes a picture file from the given name, size and colour.
        String photo = EditImageActivityTest.png("photo.png", 200, 150, Color.BLUE).getAbsolutePath();
        String cutOut = EditImageActivityTest.png("cut-out.png", 50, 40, Color.RED).getAbsolutePath();
        ((MainTemplateFragment) activity.getSupportFragmentManager().findFragmentByTag("MAIN")).getViewModel()
                .selectPhoto(new ScanResult(photo, photo, new TransparentResult(cutOut, new Rect(75, 55, 125, 95))));
        // The test waits for a Classic category, which it expects once a photo is selected.
        runUntil(() -> categoryTitles(list).contains("Classic"));
        RecyclerView classic = list.findViewHolderForAdapterPosition(categoryTitles(list).indexOf("Classic"))
                .itemView.findViewById(R.id.rv_main_tempalte_inner);
        // The inner list can bind its first holder on a later layout pass than the outer row,
        // hence a second wait.
        runUntil(() -> classic.findViewHolderForAdapterPosition(0) != null);
        classic.findViewHolderForAdapterPosition(0).itemView.performClick(); // white, then transparent and black

        // Robolectric does not start the next activity by itself, so the intent the shadow
        // recorded is built into a new EditImageActivity.
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Sampling waits until the editor holds two layers, so the background has been drawn.
        runUntil(() -> editor.mPhotoEditor.layerManager.getLayers().size() == 2);
        // The sample is taken a tenth of the way in from the top-left corner, away from the
        // middle.
        EditImageActivityTest.assertColour(Color.WHITE, EditImageActivityTest.pixel(editor, 0.1f, 0.1f));
    }

    /** The start creates okdownload's provider: a template tapped on the main screen downloads and opens its layers. */
    @Test
    public void templateTappedOnTheStartedMainScreenOpensInTheEditor() throws Exception {
        server = startServer();
        // Called before the activity is built, since the download on tap relies on the provider
        // this creates.
        LaunchRun.createProviders();
        MainTemplateActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_main_tempalte_outter);
        runUntil(() -> !categoryTitles(list).isEmpty());
        RecyclerView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_main_tempalte_inner);
        // Taps the first preview of the first category.
        row.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, next).setup().get();
        List<BaseLayer> layers = editor.mPhotoEditor.layerManager.getLayers();
        // Either three layers or the load-failure view ends the wait, so a failed download stops
        // it early and the two asserts below tell the outcomes apart.
        runUntil(() -> layers.size() == 3 || editor.getBinding().clLoadFail.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, editor.getBinding().clLoadFail.getVisibility());
        assertEquals(3, layers.size()); // the package's background, subject slot and text
    }
}
