/*
 * Opens the batch cut-out list with three generated photos and checks two outcomes. With the local
 * server a non-subscriber gets only the first photo cut, can preview its save sheet, apply a
 * template with a text and open it in the editor, while another photo leads to the subscription
 * screen. With the service down the first photo fails, a retry toast shows and no RxJava error
 * reaches the error handler. The animator duration scale is set to 0 when each activity starts and
 * restored in tearDown together with RxJava's plugins and the server, so state does not leak
 * between tests.
 */
package com.calrovan.editor.ui.batchmode;

import static com.calrovan.editor.ui.scan.ScanActivityTest.serviceDown;
import static com.calrovan.editor.ui.scan.ScanActivityTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.calrovan.editor.R;
import com.calrovan.editor.detail.EditImageActivity;
import com.calrovan.editor.detail.SaveBatchImageFragment;
import com.calrovan.editor.detail.TemplateItemAdapter;
import com.calrovan.editor.launch.LaunchRun;
import com.calrovan.editor.ui.batchmode.adapter.BatchModeListAdapter;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;
import com.calrovan.editor.ui.main.MainTemplateActivityTest;
import com.calrovan.editor.ui.subscription.SubscriptionActivity;
import io.reactivex.plugins.RxJavaPlugins;
import ja.burhanrashid52.photoeditor.params.GraphicParams;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/** The batch cut-out list: the photos picked on the batch tab, cut through the service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class BatchModeListActivityTest {
    /**
     * Set only by the first test; tearDown stops it when present.
     */
    private Server server;

    @After
    public void tearDown() throws Exception {
        durationScale(1);
        // Removes the error handler the second test installs.
        RxJavaPlugins.reset();
        if (server != null) server.stop();
    }

    /**
     * The progress bar's countdown pauses its animator at 2, so its set never ends: the tests end animations at once.
     * ValueAnimator.setDurationScale is hidden from the compile SDK.
     */
    private static void durationScale(float scale) throws Exception {
        // setDurationScale is static, so the receiver passed to invoke is null; a scale of 0 ends
        // animations at once.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, scale);
    }

    /** Three small PNGs in the app's files dir, as the album hands them to the batch tab. */
    private static ArrayList<BatchPhoto> photos() throws Exception {
        // Written with AWT and ImageIO on the JVM side: each photo is 120 by 90, a light ground
        // with a red disc, plus a fresh random UUID string and the 120/90 ratio.
        ArrayList<BatchPhoto> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(248, 246, 240));
            g.fillRect(0, 0, 120, 90);
            g.setColor(Color.RED);
            g.fillOval(40, 25, 40, 40);
            g.dispose();
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "batch" + i + ".png");
            ImageIO.write(img, "png", file);
            list.add(new BatchPhoto(Uri.fromFile(file).toString(), UUID.randomUUID().toString(), 0, 0, 120f / 90f));
        }
        return list;
    }

    /**
     * Collects each photo's current type in list order, for comparing against expected lists.
     */
    private static List<Integer> types(BatchModeListAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (BatchPhoto p : adapter.getData()) types.add(p.getCurrentType());
        return types;
    }

    private static GraphicParams textLayer(List<GraphicParams> layers) {
        // Returns the first layer whose L() is 4, or null when none is; the tests treat that layer
        // as the template's text.
        for (GraphicParams layer : layers) if (layer.L() == 4) return layer;
        return null;
    }

    /**
     * Steps the lifecycle by hand instead of setup() so the duration scale can be set between
     * create and start.
     */
    private static BatchModeListActivity start(ArrayList<BatchPhoto> photos) throws Exception {
        Intent intent = BatchModeListActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), photos);
        ActivityController<BatchModeListActivity> controller = Robolectric.buildActivity(BatchModeListActivity.class, intent).create();
        durationScale(0); // utilcode's lifecycle callback sets the scale back to 1 when an activity is created
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void nonSubscriberGetsTheFirstPhotoCutAndOpenedInTheEditorAndTheHeldOnesOpenTheSubscription() throws Exception {
        server = startServer();
        LaunchRun.createProviders(); // okdownload's provider takes its context, as on a device
        BatchModeListActivity activity = start(photos());
        RecyclerView list = activity.findViewById(R.id.batch_mode_list);
        BatchModeListAdapter adapter = (BatchModeListAdapter) list.getAdapter();
        // Waits until all three photos are listed and the first one's type has become 1.
        MainTemplateActivityTest.runUntil(() -> adapter.getData().size() == 3 && adapter.getData().get(0).getCurrentType() == 1);

        // The first photo reports 1 and has its cutout file; the two held photos report 3.
        assertEquals(List.of(1, 3, 3), types(adapter));
        assertNotNull(adapter.getData().get(0).getCutoutFile());
        assertEquals(3, list.getChildCount());

        // the save sheet, as the export opens it with the cut photo, shows its preview
        SaveBatchImageFragment.Companion.newInstance(new ArrayList<>(adapter.getData().subList(0, 1)), false)
                .show(activity.getSupportFragmentManager(), "hello");
        MainTemplateActivityTest.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("hello") != null);
        SaveBatchImageFragment sheet = (SaveBatchImageFragment) activity.getSupportFragmentManager().findFragmentByTag("hello");
        View preview = sheet.getBinding().clSaveBg;
        MainTemplateActivityTest.runUntil(() -> preview.getWidth() > 0); // sized once Glide has set the rendered preview
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);
        sheet.dismiss();

        // a template with a text, from the first category tab (the default Classic one has none)
        RecyclerView tabs = activity.findViewById(R.id.batch_recycler_tab);
        // Tab 1 is the first category after the default one.
        MainTemplateActivityTest.runUntil(() -> tabs.findViewHolderForAdapterPosition(1) != null);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView templates = activity.findViewById(R.id.batch_recycler_template);
        MainTemplateActivityTest.runUntil(() -> templates.getAdapter() instanceof TemplateItemAdapter
                && templates.findViewHolderForAdapterPosition(0) != null);
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits until the template has been applied to the first photo and its first back record
        // holds a text layer.
        MainTemplateActivityTest.runUntil(() -> adapter.getData().get(0).getGraphicRecord() != null
                && textLayer(adapter.getData().get(0).getGraphicRecord().getRecordBack().get(0).getGraphicParams()) != null);
        GraphicParams itemText = textLayer(adapter.getData().get(0).getGraphicRecord().getRecordBack().get(0).getGraphicParams());

        // the cut photo opens in the editor with its history fitted into the editor's body, text sizes too
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the click's posted work so the editor's start intent is queued.
        shadowOf(Looper.getMainLooper()).idle();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View canvas = editor.getBinding().photoEditorView;
        // The editor must have loaded layers and fitted its canvas so that one side equals the
        // body's side.
        MainTemplateActivityTest.runUntil(() -> editor.mPhotoEditor.layerManager.getLayers().size() > 0);
        MainTemplateActivityTest.runUntil(() -> canvas.getWidth() == editor.getWidthBody() || canvas.getHeight() == editor.getHeightBody());
        assertTrue(canvas.getWidth() + "x" + canvas.getHeight() + " in " + editor.getWidthBody() + "x" + editor.getHeightBody(),
                canvas.getWidth() == editor.getWidthBody() || canvas.getHeight() == editor.getHeightBody());
        GraphicParams editorText = textLayer(editor.mPhotoEditor.getGraphicParams());
        // TextParams.size is internal to the module, so Java reaches it under its mangled name
        assertEquals(itemText.V().getSize$editor() / itemText.F(), editorText.V().getSize$editor() / editorText.F(), 0.01f);

        // The second, held photo opens the subscription screen instead of the editor.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutTheServiceTheCutFailsAndTheRetryMessageShows() throws Exception {
        new MainTemplateActivityTest().forgetCachedCatalogue();
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors that would otherwise go unhandled, so the last check can require none.
        RxJavaPlugins.setErrorHandler(crashes::add); // an unhandled stream error, which kills the app on a device
        try (ServerSocket dead = serviceDown()) {
            BatchModeListActivity activity = start(photos());
            BatchModeListAdapter adapter = (BatchModeListAdapter) ((RecyclerView) activity.findViewById(R.id.batch_mode_list)).getAdapter();
            View progress = activity.findViewById(R.id.batch_progress_bar);
            // The progress bar hides once the failed cut has finished.
            MainTemplateActivityTest.runUntil(() -> progress.getVisibility() == View.GONE);

            // The failed first photo reports 2; the held ones still report 3.
            assertEquals(List.of(2, 3, 3), types(adapter));
            // With no cut photo the template picker stays hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.batch_template_container).getVisibility());
            assertEquals(activity.getString(R.string.batch_error_retry_text), ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(), crashes);
        }
    }
}
