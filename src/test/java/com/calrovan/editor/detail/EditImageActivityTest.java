/*
 * Robolectric tests that drive EditImageActivity end to end: each builds a plain caller activity,
 * lets EditImageActivity.Companion.start record an intent, and builds the editor from that intent.
 * They then advance the paused main looper with run or runUntil before checking layers, bindings
 * and the undo history. Static helpers write solid-colour PNGs into the app's files directory,
 * build the two-layer photo record, read private fields by reflection and sample drawn pixels, and
 * EditorRulesTest reuses several of them. Tests that need the catalogue, templates or fonts start
 * a local server and stop it in finally, so the next test starts with no server running.
 */
package com.calrovan.editor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;
import app.androidx.EditBackgroundWindow;
import app.androidx.TemplatePickerPopup;
import app.androidx.VipBilling;
import app.androidx.VipState;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.efficiency.EfficiencyPickerFragment;
import com.calrovan.editor.ui.efficiency.adapter.EfficiencyPickAdapter;
import com.calrovan.editor.ui.stickerbg.StoreSheetFragment;
import com.calrovan.editor.ui.stickerbg.page.ColorBoardFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.lang.reflect.Field;
import app.androidx.SegmentDownloadManager;
import com.calrovan.editor.launch.LaunchRun;
import org.junit.Before;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import app.androidx.BaseLayer;
import app.androidx.ImageLayerDrawer;
import app.androidx.TemplateFiles;
import app.androidx.TextLayerDrawer;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.ui.font.FontPickerFragment;
import com.calrovan.editor.ui.main.MainTemplateActivityTest;
import io.reactivex.schedulers.Schedulers;
import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.ImageParams;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The layer editor opened with a record (photo start of the home templates), one edit, undo and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class EditImageActivityTest {

    /**
     * Writes a w by h PNG of one colour, e.g. png("subject.png", 200, 150, Color.RED) gives a 200
     * by 150 red file; reusing a name overwrites the earlier file because FileOutputStream
     * truncates it.
     */
    public static File png(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return png(name, bitmap);
    }

    /**
     * PNG is lossless, so a decoded file has exactly the written pixels, which lets tests compare
     * exact colours; try-with-resources closes the stream, so the file is complete before its path
     * is returned.
     */
    public static File png(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /**
     * Idles the main looper in 20 ms steps, ms / 20 rounded up of them, so run(500) is 25 steps
     * and 500 ms of looper time; zero or a negative ms does nothing. The 2 ms real sleep per step
     * gives background threads wall time to post their results to the main thread, which the
     * paused looper then runs.
     */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The seven arguments go positionally into the GraphicParams constructor and every other slot
     * gets null, false, zero or 1f; photoRecord passes type -1 for its background and 1 for its
     * subject.
     */
    public static GraphicParams layer(float cw, float ch, float w, float h, int type, float x, float y) {
        return new GraphicParams(cw, ch, w, h, type, x, y, 0f, 1f, 1f, false, 1f, null, null, null, null, null,
                null, null, null, null, 0, false, null, false, 0, null);
    }

    /** The record MainTemplateFragment builds for a photo: a colour background and the subject on it. */
    public static GraphicRecord photoRecord(File picture) {
        // Order matters: the background is added first, then the subject.
        ArrayList<GraphicParams> layers = new ArrayList<>();
        // The background covers the whole 400 by 300 canvas from 0,0.
        GraphicParams background = layer(400f, 300f, 400f, 300f, -1, 0f, 0f);
        background.h0(Color.WHITE);
        layers.add(background);
        String path = picture.getAbsolutePath();
        // The subject box, 200 by 150 at 100,75, is centred on the 400 by 300 canvas: 100 + 200 /
        // 2 = 200 = 400 / 2, and the Rect on the next line is the same box.
        GraphicParams subject = layer(400f, 300f, 200f, 150f, 1, 100f, 75f);
        // One path fills all three ImageParams slots because the photo start has a single file;
        // the refine test gives the slots three different files.
        subject.l0(new ImageParams(path, path, path, new Rect(100, 75, 300, 225)));
        subject.m0(1);
        layers.add(subject);
        // The 400 by 300 size here is the width the save test expects in the saved file.
        return new GraphicRecord(400, 300, "cat", "tpl", false, layers);
    }

    /** Opens the editor on the record the way the home screen does. */
    private static EditImageActivity open(GraphicRecord record) throws Exception {
        // The caller only exists to record the intent that start builds; getNextStartedActivity
        // returns it, so the editor gets the same extras the home screen would give it, and
        // run(500) lets the record load.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, record, null);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        run(500);
        return editor;
    }

    /** The undo history of the editor. */
    private static List<GraphicRecord> history(EditImageActivity editor) throws Exception {
        // The newest step is the last element, which is why callers read index size() - 1.
        return ((ImageLayerDataProvider) field(editor, "imageLayerDataProvider")).getRecordBack();
    }

    /**
     * getDeclaredField searches only the runtime class itself, so an inherited field throws
     * NoSuchFieldException; setAccessible lets a private field be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The canvas as drawn, at the given fractions of its width and height. */
    public static int pixel(EditImageActivity editor, float fx, float fy) {
        // Draws the view into a new bitmap of its current size, so the result is what it draws
        // now; the view must already be laid out, because createBitmap rejects a zero width or
        // height.
        View canvas = editor.getBinding().photoEditorView;
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        // The fractions are truncated to whole pixels, e.g. 0.1 of an 800-pixel width is column
        // 80.
        return bitmap.getPixel((int) (canvas.getWidth() * fx), (int) (canvas.getHeight() * fy));
    }

    /** The same colour, give or take the layers' colour filter. */
    public static void assertColour(int expected, int actual) {
        // Each channel, alpha included, may differ by at most 15, e.g. an expected 0xFFFF0000
        // accepts any red channel from 241 to 255; on failure the message shows both colours in
        // hex.
        String message = Integer.toHexString(expected) + " drawn as " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16
                && Math.abs(Color.alpha(expected) - Color.alpha(actual)) < 16);
    }

    /**
     * Runs before every test, since each test gets a fresh application.
     */
    @Before
    public void startApp() throws Exception {
        LaunchRun.createProviders(); // as the start command does: okdownload's provider takes its context
    }

    @Test
    public void opensThePictureAsALayerAddsTextUndoesAndSaves() throws Exception {
        // The 200 by 150 picture has the size of photoRecord's subject box.
        File picture = png("subject.png", 200, 150, Color.RED);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, photoRecord(picture), null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        run(500);

        // The live layer list, so the size checks after each click see the change without fetching
        // the list again.
        List<BaseLayer> layers = editor.mPhotoEditor.layerManager.getLayers();
        // Two layers: the background and the subject, in that order.
        assertEquals(2, layers.size());
        ImageLayerDrawer subject = (ImageLayerDrawer) layers.get(1);
        assertEquals(picture.getAbsolutePath(), subject.getParams().J().h());
        assertNotNull(subject.imageBitmap);
        // An exact match, since the PNG was lossless.
        assertEquals(Color.RED, subject.imageBitmap.getPixel(10, 10));

        // Adding text puts a third layer on top and enables the back button.
        editor.getBinding().tvAddText.performClick();
        run(300);
        assertEquals(3, layers.size());
        assertTrue(layers.get(2) instanceof TextLayerDrawer);
        assertTrue(editor.getBinding().ivBack.isEnabled());

        // The back button undoes the text, so the list drops back to two layers and the forward
        // button is enabled.
        editor.getBinding().ivBack.performClick();
        run(300);
        assertEquals(2, layers.size());
        assertTrue(editor.getBinding().ivGo.isEnabled());

        // Save shows SaveBitmapFragment; the first run lets it appear, the second lets its loading
        // view go away.
        editor.getBinding().tvSave.performClick();
        run(500);
        SaveBitmapFragment save = (SaveBitmapFragment) editor.getCurrentShowFragment();
        run(1500);
        assertEquals(View.GONE, save.getBinding().flLoading.getVisibility());

        // The write permission is granted so the save can reach the save directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        save.getBinding().tvSave.performClick();
        File[] saved = null;
        // Polls up to 60 times 200 ms, 12 s of looper time, and stops as soon as the save
        // directory lists a file; the null check covers listFiles returning null while the
        // directory does not exist.
        for (int i = 0; i < 60 && (saved == null || saved.length == 0); i++) {
            run(200); // the save waits for the interstitial (the stand-in has none: the 4 s timeout)
            saved = SegmentDownloadManager.getSavePhotoDir().listFiles();
        }
        // Exactly one file; a second would mean the picture was written twice.
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(400, out.getWidth());
        // 200,150 is the output's centre, inside the subject's box of 100 to 300 by 75 to 225.
        int centre = out.getPixel(200, 150); // the subject, red give or take the colour filter
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 240 && Color.green(centre) < 16);
    }

    /**
     * The subject's Edit: the crop window's frame on its right half, Next, the refine screen's Yes. The half comes
     * back opaque at the place and scale it had, on the canvas and in the window's picture (as in a screenshot).
     */
    @Test
    public void refinedCropComesBackOpaqueWhereItWas() throws Exception {
        // Both bitmaps get the same blue box at 100,75 to 300,225: the photo on white, the cutout
        // on transparent. The trimmed file is that box alone, 200 by 150, so each ImageParams slot
        // holds a different file.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), cutout = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        android.graphics.Paint blue = new android.graphics.Paint();
        blue.setColor(Color.BLUE);
        for (Bitmap b : new Bitmap[] {photo, cutout}) new android.graphics.Canvas(b).drawRect(100, 75, 300, 225, blue);
        String source = png("photo.png", photo).getAbsolutePath(), full = png("cutout.png", cutout).getAbsolutePath();
        String trimmed = png("trimmed.png", 200, 150, Color.BLUE).getAbsolutePath();
        GraphicRecord record = photoRecord(new File(trimmed));
        // Replaces photoRecord's single-path ImageParams with the three separate files.
        record.getGraphicParams().get(1).l0(new ImageParams(source, full, trimmed, new Rect(100, 75, 300, 225)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, record, null);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        run(500);
        // Read once the editor has loaded; every result below is compared with it.
        GraphicParams before = editor.mPhotoEditor.layerManager.getLayers().get(1).getParams().a();

        View canvas = editor.getBinding().photoEditorView;
        long t = android.os.SystemClock.uptimeMillis();
        float x = before.M() + before.X() / 2, y = before.N() + before.F() / 2;
        // A down and an up at the same point, 20 ms apart, make a tap rather than a drag; the next
        // line waits for the edit window that the tap opens.
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x, y, 0));
        MainTemplateActivityTest.runUntil(() -> editor.editImageWindowManager.getEditImageWindow() != null);
        // Edit opens the crop window as a popup, so it is taken from the application's latest
        // popup window.
        editor.editImageWindowManager.getEditImageWindow().binding.tvEdit.performClick();
        run(200);
        app.androidx.CutOutBitmapWindow crop = (app.androidx.CutOutBitmapWindow)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The frame is 100 wide and the full 150 high in the trimmed picture's coordinates, so the
        // asserts expect half the width and the whole height.
        crop.cropView.setInitRect(new Rect(100, 0, 200, 150)); // the frame dragged onto the right half
        crop.getContentView().findViewById(com.calrovan.editor.R.id.tv_crop_edit_next).performClick();
        run(200);
        // Robolectric records a started activity but does not launch it, so the refine screen is
        // built here from the recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult refine = shadowOf(editor).getNextStartedActivityForResult();
        com.calrovan.editor.crop.editor.FreeCropEditorActivity refiner = Robolectric.buildActivity(
                com.calrovan.editor.crop.editor.FreeCropEditorActivity.class, refine.intent).setup().get();
        View cutoutView = refiner.getBinding().vFreeCutout;
        // Draws the cutout view once into a throwaway bitmap so that its first draw has happened
        // before the wait.
        cutoutView.draw(new android.graphics.Canvas(Bitmap.createBitmap(cutoutView.getWidth(), cutoutView.getHeight(), Bitmap.Config.ARGB_8888)));
        run(3500); // the first draw's pulse
        refiner.getBinding().ivSegEditYes.performClick();
        MainTemplateActivityTest.runUntil(() -> refiner.isFinishing());
        // Hands the refine screen's result back as RESULT_OK; passing the original request intent
        // lets Robolectric match it to the request code used to start that screen.
        shadowOf(editor).receiveResult(refine.intent, Activity.RESULT_OK, shadowOf(refiner).getResultIntent());
        run(300);

        ImageLayerDrawer subject = (ImageLayerDrawer) editor.mPhotoEditor.layerManager.getLayers().get(1);
        GraphicParams after = subject.getParams();
        // e.g. with before.M() at 100 and before.X() at 200, the right half gives after.X() 100
        // and after.M() 200, each within 1 pixel; before.F() and before.N() stay as they were.
        assertEquals(before.X() / 2, after.X(), 1f);
        assertEquals(before.F(), after.F(), 1f);
        assertEquals(before.M() + before.X() / 2, after.M(), 1f);
        assertEquals(before.N(), after.N(), 1f);
        // Exactly opaque blue in the new picture, with no alpha left over from the cutout.
        assertEquals(0xFF0000FF, subject.imageBitmap.getPixel(50, 75));
        View window = editor.getWindow().getDecorView();
        // A screenshot of the whole window, so the subject is checked as it appears on screen and
        // not only in its layer.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(shot));
        int[] at = new int[2];
        // getLocationInWindow gives the canvas's offset in the window, which turns canvas
        // coordinates into screenshot pixels.
        canvas.getLocationInWindow(at);
        int middle = at[1] + (int) (after.N() + after.F() / 2); // clear of the selection frame's corners
        // Two samples 12 pixels either side of after.M(): inside must be blue; outside the test
        // checks only red above 240, which the white background passes and the cropped-away blue
        // fails.
        int inside = shot.getPixel(at[0] + (int) after.M() + 12, middle);
        int cropped = shot.getPixel(at[0] + (int) after.M() - 12, middle);
        assertTrue(Integer.toHexString(inside), Color.blue(inside) > 240 && Color.red(inside) < 16);
        assertTrue(Integer.toHexString(cropped), Color.red(cropped) > 240);
    }

    /** A template from the home list whose zip cannot be fetched (service down, or no such file): the load-failed view. */
    @Test
    public void templateThatCannotBeDownloadedShowsTheLoadFailedView() throws Exception {
        // No server runs in this test, so the zip URL cannot be fetched.
        TemplateData template = new TemplateData("cat", "t-missing", "Missing", 1L, "1",
                "http://localhost:8080/files/t-missing.png", "http://localhost:8080/files/t-missing.zip", "1:1", "0");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, template, null);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The load-failed view appears only after the failed download; runUntil waits for it.
        MainTemplateActivityTest.runUntil(() -> editor.getBinding().clLoadFail.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, editor.getBinding().clLoadFail.getVisibility());
        assertEquals(View.GONE, editor.getBinding().progress.getVisibility());
        // A failed template adds no layers.
        assertEquals(0, editor.mPhotoEditor.layerManager.getLayers().size());
    }

    /**
     * A catalogue template whose package the server serves: downloaded, unzipped, parsed and shown as layers, the
     * subject slot turned and the text on its background as the package's config gives them.
     */
    @Test
    public void templateDownloadedFromTheServerShowsItsLayers() throws Exception {
        // The finally block stops the server even when an assertion fails, so later tests can
        // start their own.
        server.Server server = com.calrovan.editor.ui.scan.ScanActivityTest.startServer();
        try {
            TemplateData template = new TemplateData("101", "1000", "Soft light", 5L, "1",
                    "http://localhost:8080/files/template-1000.png", "http://localhost:8080/files/template-1000.zip",
                    "1*1", "0");
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            EditImageActivity.Companion.start(caller, template, null);
            EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            List<BaseLayer> layers = editor.mPhotoEditor.layerManager.getLayers();
            // The layers arrive after the download, unzip and parse, so the test waits for at
            // least three.
            MainTemplateActivityTest.runUntil(() -> layers.size() >= 3);
            assertEquals(View.GONE, editor.getBinding().clLoadFail.getVisibility());
            assertEquals(View.GONE, editor.getBinding().progress.getVisibility());
            assertEquals(3, layers.size()); // the background "bg", the subject slot "main" and the text "title"
            assertTrue(((ImageLayerDrawer) layers.get(0)).getParams().J().h().endsWith("/bg.png"));
            assertEquals(15f, layers.get(1).getParams().R(), 0f);
            // Pixel 1,1 is the corner of the text bitmap, where the text's background shows. Alpha
            // must be exactly 0xCC, while red and blue only need to fall within ranges that allow
            // for the colour filter.
            int background = ((TextLayerDrawer) layers.get(2)).getTextBitmap().getPixel(1, 1); // 0xCCFFD54F
            assertEquals(Integer.toHexString(background), 0xCC, Color.alpha(background));
            assertTrue(Integer.toHexString(background), Color.red(background) > 240 && Color.blue(background) < 100);
        } finally {
            com.calrovan.editor.ui.scan.ScanActivityTest.stop(server);
        }
    }

    /** A template chosen in the switcher stays with the subject and its canvas; confirm records it, undo returns. */
    @Test
    public void templateChosenInTheSwitcherStaysAndUndoReturnsToThePhoto() throws Exception {
        server.Server server = com.calrovan.editor.ui.scan.ScanActivityTest.startServer();
        try {
            File picture = png("subject.png", 200, 150, Color.RED);
            EditImageActivity editor = open(photoRecord(picture));
            // the switcher opens once the catalogue is in
            for (int i = 0; i < 100 && !editor.editImageWindowManager.isHasWindowShow(); i++) {
                editor.getBinding().tvTemplates.performClick();
                run(100);
            }
            // The switcher popup is a private field of the window manager, so it is read by
            // reflection.
            TemplatePickerPopup popup = (TemplatePickerPopup) field(editor.editImageWindowManager, "templateLayerWindow");
            RecyclerView templates = popup.getBinding().recyclerTemplate;
            // A row's view holder exists only once the list has bound it, so the test waits for
            // row 0.
            MainTemplateActivityTest.runUntil(() -> templates.findViewHolderForAdapterPosition(0) != null);
            // The chosen template is read before the click so that its id can later be checked
            // against the newest history step.
            TemplateData chosen = popup.templateAdapter.getData().get(0);
            templates.findViewHolderForAdapterPosition(0).itemView.performClick();
            List<BaseLayer> layers = editor.mPhotoEditor.layerManager.getLayers();
            MainTemplateActivityTest.runUntil(() -> layers.get(0).getParams().J() != null);
            run(500);

            // layerDrawers is a private field of the row's preview view, so it is read by
            // reflection.
            List<?> drawers = (List<?>) field(templates.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.eidt_image_preview_template), "layerDrawers");
            assertTrue(drawers.stream().anyMatch(d -> d instanceof app.androidx.TemplateTextLayerDrawer)); // the row shows the title
            // Picking a row previews the template and leaves the switcher open; ivYes confirms it.
            assertTrue(popup.isShowing());
            assertTrue(layers.get(0).getParams().J().h().endsWith("/bg.png"));
            popup.getBinding().ivYes.performClick();
            run(300);
            assertTrue(layers.get(0).getParams().J().h().endsWith("/bg.png"));
            GraphicParams subject = null;
            // The subject is found by getLayerIndex() rather than by list position; if no layer
            // has index 1, subject stays null and the next line throws.
            for (BaseLayer layer : layers) if (layer.getLayerIndex() == 1) subject = layer.getParams();
            assertEquals(picture.getAbsolutePath(), subject.J().h());
            assertEquals(subject.Y(), subject.G(), 1f); // the template's 1*1 canvas, not the photo's 4:3
            // The newest history step must carry the chosen template's id and a square output.
            GraphicRecord top = history(editor).get(history(editor).size() - 1);
            assertEquals(chosen.getId(), top.getTemplateId());
            assertEquals(top.getOutPutWidth(), top.getOutPutHeight());

            // After undo, the background has its white colour back, and Y() times 3 must be within
            // 4 of G() times 4; for a 400 by 300 pair, both sides give 1200.
            editor.getBinding().ivBack.performClick();
            run(300);
            assertEquals(Color.WHITE, (int) layers.get(0).getParams().E());
            assertEquals(layers.get(0).getParams().Y() * 3, layers.get(0).getParams().G() * 4, 4f);
        } finally {
            com.calrovan.editor.ui.scan.ScanActivityTest.stop(server);
        }
    }

    /**
     * A text's font from the picker: the main screen's catalogue load keeps the server's fonts, the picker lists them,
     * the one tapped is downloaded and set on the text.
     */
    @Test
    public void fontPickedForATextIsDownloadedAndSetOnTheText() throws Exception {
        server.Server server = com.calrovan.editor.ui.scan.ScanActivityTest.startServer();
        try {
            // Forgets the cached catalogue, so the load on the next line fetches it, fonts
            // included, from the server.
            new MainTemplateActivityTest().forgetCachedCatalogue();
            // blockingFirst blocks the test thread until the first page arrives on the io
            // scheduler, so the fonts are kept before the editor opens.
            new TemplateViewModel(RuntimeEnvironment.getApplication()).getTemplatePage().subscribeOn(Schedulers.io()).blockingFirst();
            EditImageActivity editor = open(photoRecord(png("subject.png", 200, 150, Color.RED)));
            editor.getBinding().tvAddText.performClick();
            run(300);
            ((EditTextFragment) editor.getCurrentShowFragment()).getBinding().ivAddFont.performClick(); // confirm
            run(300);
            // Index 2 is the text added above the background and the subject.
            TextLayerDrawer text = (TextLayerDrawer) editor.mPhotoEditor.layerManager.getLayers().get(2);
            new GraphicEventListener(editor).onGraphicSelect(text); // a tap on the text: its window
            // The text's window is a popup, so its font button is found through the latest popup
            // window.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_font).performClick();
            run(300);
            FontPickerFragment picker = (FontPickerFragment) editor.getSupportFragmentManager()
                    .findFragmentByTag(FontPickerFragment.TAG);
            RecyclerView list = picker.getBinding().rvFontPicker;
            // Row 1 being bound means the list has both fonts, which the next line checks.
            MainTemplateActivityTest.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
            assertEquals(2, list.getAdapter().getItemCount());

            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Picking starts a download; the test waits until the text's font name is set.
            MainTemplateActivityTest.runUntil(() -> text.getParams().V().r() != null);
            assertEquals("DejaVu Sans Mono Oblique", text.getParams().V().r());
            // An exact byte count, so only a complete download passes.
            assertEquals(253448, TemplateFiles.getFontFile("DejaVu Sans Mono Oblique").length());
            assertNotNull(TemplateFiles.getTypeface("DejaVu Sans Mono Oblique"));
        } finally {
            com.calrovan.editor.ui.scan.ScanActivityTest.stop(server);
        }
    }

    /** A service size (a ratio) picked in resize gives canvas and output that ratio at the editor's size. */
    @Test
    public void resizeToAServiceRatioGivesCanvasAndOutputThatRatio() throws Exception {
        server.Server server = com.calrovan.editor.ui.scan.ScanActivityTest.startServer();
        // lastState is a private static field, so it is set by reflection with a null owner;
        // finally sets it back to null so later tests do not start in the paid state.
        Field vip = VipBilling.class.getDeclaredField("lastState");
        vip.setAccessible(true);
        vip.set(null, new VipState(true)); // paid, as the store would answer after a purchase
        try {
            EditImageActivity editor = open(photoRecord(png("subject.png", 200, 150, Color.RED)));
            editor.getBinding().tvResize.performClick();
            run(300);
            EfficiencyPickerFragment picker = (EfficiencyPickerFragment) editor.getCurrentShowFragment();
            RecyclerView sizes = picker.getBinding().rvEfficiencyPicker;
            EfficiencyPickAdapter adapter = (EfficiencyPickAdapter) sizes.getAdapter();
            int post = -1;
            // Polls up to 100 times 100 ms for the "4*5" size; if it appears more than once, post
            // ends on the last match.
            for (int i = 0; i < 100 && post < 0; i++) {
                run(100);
                for (int p = 0; p < adapter.getData().size(); p++) {
                    if ("4*5".equals(adapter.getData().get(p).getSizeAspectRatio())) post = p;
                }
            }
            sizes.findViewHolderForAdapterPosition(0).itemView.performClick(); // custom: a width that is no number
            run(300);
            // The custom form is a child fragment of the picker, found by its "custom" tag.
            View custom = picker.getChildFragmentManager().findFragmentByTag("custom").getView();
            ((android.widget.EditText) custom.findViewById(R.id.add_width)).setText("abc");
            ((android.widget.EditText) custom.findViewById(R.id.add_height)).setText("600");
            custom.findViewById(R.id.custom_confirm).performClick();
            // The non-numeric width is rejected with the error toast, and the picker stays open
            // for the real pick.
            assertEquals(editor.getString(R.string.efficiency_custom_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
            // list is scrolled to the row first.
            sizes.scrollToPosition(post);
            run(300);
            sizes.findViewHolderForAdapterPosition(post).itemView.performClick();
            run(300);
            picker.getBinding().ivConfirm.performClick();
            run(500);

            GraphicRecord top = history(editor).get(history(editor).size() - 1);
            GraphicParams canvas = top.getGraphicParams().get(0);
            // The output size must match the canvas layer's size, within 1 pixel.
            assertEquals(canvas.Y(), top.getOutPutWidth(), 1f);
            assertEquals(canvas.G(), top.getOutPutHeight(), 1f);
            // 4 / 5 = 0.8, within 0.01.
            assertEquals(4f / 5f, top.getOutPutWidth() / (float) top.getOutPutHeight(), 0.01f);
            // Guards against an output that has the right ratio but is only a few pixels high.
            assertTrue(top.getOutPutHeight() > 100);
        } finally {
            vip.set(null, null);
            com.calrovan.editor.ui.scan.ScanActivityTest.stop(server);
        }
    }

    /** Fill on the photo start's colour background (no colour at load): a pick previews, the hex confirms one step. */
    @Test
    public void backgroundColourPickPreviewsAndConfirmRecordsOneStepDrawnAtOnce() throws Exception {
        GraphicRecord record = photoRecord(png("subject.png", 200, 150, Color.RED));
        // The background starts with no colour, as on the photo start.
        record.getGraphicParams().get(0).h0(null);
        EditImageActivity editor = open(record);
        BaseLayer background = editor.mPhotoEditor.layerManager.getLayers().get(0);
        // Selecting the background opens its window, which is kept in a private field of the
        // window manager.
        new GraphicEventListener(editor).onGraphicSelect(background);
        run(300);
        EditBackgroundWindow window = (EditBackgroundWindow) field(editor.editImageWindowManager, "editBackgroundWindow");
        // Fill opens the store sheet, whose colour page is a child fragment tagged "Color".
        window.binding.tvFill.performClick();
        run(500);
        StoreSheetFragment sheet = (StoreSheetFragment) editor.getSupportFragmentManager().findFragmentByTag(StoreSheetFragment.TAG);
        ColorBoardFragment board = (ColorBoardFragment) sheet.getChildFragmentManager().findFragmentByTag("Color");
        // The board's first row holds a nested RecyclerView of colours.
        RecyclerView row = board.getBinding().colorPickerList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.color_list);
        // Item 1 is a colour string that Color.parseColor turns into the expected colour.
        int picked = Color.parseColor((String) ((BaseQuickAdapter<?, ?>) row.getAdapter()).getItem(1));
        // The step count before the pick; the preview must not change it.
        int steps = history(editor).size();

        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        run(100);
        // The point at 0.1 by 0.1 lies outside the subject, which spans 100 / 400 = 0.25 to 0.75
        // of each side, so only the background shows there.
        assertColour(picked, pixel(editor, 0.1f, 0.1f));
        assertEquals(steps, history(editor).size());

        // The hex text confirms the colour, which adds exactly one step holding it, drawn at once.
        board.getBinding().colorText.performClick();
        run(300);
        assertEquals(steps + 1, history(editor).size());
        assertEquals(picked, (int) history(editor).get(steps).getGraphicParams().get(0).E());
        assertColour(picked, pixel(editor, 0.1f, 0.1f));
    }
}
