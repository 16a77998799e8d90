package com.calrovan.editor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import app.androidx.SegmentDownloadManager;
import com.liulishuo.okdownload.OkDownloadProvider;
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
import androidx.recyclerview.widget.RecyclerView;
import com.calrovan.editor.R;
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

    public static File png(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static GraphicParams layer(float cw, float ch, float w, float h, int type, float x, float y) {
        return new GraphicParams(cw, ch, w, h, type, x, y, 0f, 1f, 1f, false, 1f, null, null, null, null, null,
                null, null, null, null, 0, false, null, false, 0, null);
    }

    /** The record MainTemplateFragment builds for a photo: a colour background and the subject on it. */
    public static GraphicRecord photoRecord(File picture) {
        ArrayList<GraphicParams> layers = new ArrayList<>();
        GraphicParams background = layer(400f, 300f, 400f, 300f, -1, 0f, 0f);
        background.h0(Color.WHITE);
        layers.add(background);
        String path = picture.getAbsolutePath();
        GraphicParams subject = layer(400f, 300f, 200f, 150f, 1, 100f, 75f);
        subject.l0(new ImageParams(path, path, path, new Rect(100, 75, 300, 225)));
        subject.m0(1);
        layers.add(subject);
        return new GraphicRecord(400, 300, "cat", "tpl", false, layers);
    }

    @Before
    public void initUtils() {
        // On a device okdownload's provider does this at start; Robolectric does not create it.
        OkDownloadProvider.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void opensThePictureAsALayerAddsTextUndoesAndSaves() throws Exception {
        File picture = png("subject.png", 200, 150, Color.RED);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, photoRecord(picture), null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        run(500);

        List<BaseLayer> layers = editor.mPhotoEditor.layerManager.getLayers();
        assertEquals(2, layers.size());
        ImageLayerDrawer subject = (ImageLayerDrawer) layers.get(1);
        assertEquals(picture.getAbsolutePath(), subject.getParams().J().h());
        assertNotNull(subject.imageBitmap);
        assertEquals(Color.RED, subject.imageBitmap.getPixel(10, 10));

        editor.getBinding().tvAddText.performClick();
        run(300);
        assertEquals(3, layers.size());
        assertTrue(layers.get(2) instanceof TextLayerDrawer);
        assertTrue(editor.getBinding().ivBack.isEnabled());

        editor.getBinding().ivBack.performClick();
        run(300);
        assertEquals(2, layers.size());
        assertTrue(editor.getBinding().ivGo.isEnabled());

        editor.getBinding().tvSave.performClick();
        run(500);
        SaveBitmapFragment save = (SaveBitmapFragment) editor.getCurrentShowFragment();
        run(1500);
        assertEquals(View.GONE, save.getBinding().flLoading.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        save.getBinding().tvSave.performClick();
        File[] saved = null;
        for (int i = 0; i < 60 && (saved == null || saved.length == 0); i++) {
            run(200); // the save waits for the interstitial (the stand-in has none: the 4 s timeout)
            saved = SegmentDownloadManager.getSavePhotoDir().listFiles();
        }
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(400, out.getWidth());
        int centre = out.getPixel(200, 150); // the subject, red give or take the colour filter
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 240 && Color.green(centre) < 16);
    }

    /** A template from the home list whose zip cannot be fetched (service down, or no such file): the load-failed view. */
    @Test
    public void templateThatCannotBeDownloadedShowsTheLoadFailedView() throws Exception {
        TemplateData template = new TemplateData("cat", "t-missing", "Missing", 1L, "1",
                "http://localhost:8080/files/t-missing.png", "http://localhost:8080/files/t-missing.zip", "1:1", "0");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, template, null);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 50 && editor.getBinding().clLoadFail.getVisibility() != View.VISIBLE; i++) run(100);
        assertEquals(View.VISIBLE, editor.getBinding().clLoadFail.getVisibility());
        assertEquals(View.GONE, editor.getBinding().progress.getVisibility());
        assertEquals(0, editor.mPhotoEditor.layerManager.getLayers().size());
    }

    /** A catalogue template whose package the server serves: downloaded, unzipped, parsed and shown as layers. */
    @Test
    public void templateDownloadedFromTheServerShowsItsLayers() throws Exception {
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
            for (int i = 0; i < 100 && layers.size() < 2; i++) run(100);
            assertEquals(View.GONE, editor.getBinding().clLoadFail.getVisibility());
            assertEquals(View.GONE, editor.getBinding().progress.getVisibility());
            assertEquals(2, layers.size()); // the background "bg" and the subject slot "main" of the package
            assertTrue(((ImageLayerDrawer) layers.get(0)).getParams().J().h().endsWith("/bg.png"));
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
            new MainTemplateActivityTest().forgetCachedCatalogue();
            new TemplateViewModel(RuntimeEnvironment.getApplication()).getTemplatePage().subscribeOn(Schedulers.io()).blockingFirst();
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            EditImageActivity.Companion.start(caller, photoRecord(png("subject.png", 200, 150, Color.RED)), null);
            EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            run(500);
            editor.getBinding().tvAddText.performClick();
            run(300);
            ((EditTextFragment) editor.getCurrentShowFragment()).getBinding().ivAddFont.performClick(); // confirm
            run(300);
            TextLayerDrawer text = (TextLayerDrawer) editor.mPhotoEditor.layerManager.getLayers().get(2);
            new GraphicEventListener(editor).onGraphicSelect(text); // a tap on the text: its window
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_font).performClick();
            run(300);
            FontPickerFragment picker = (FontPickerFragment) editor.getSupportFragmentManager()
                    .findFragmentByTag(FontPickerFragment.TAG);
            RecyclerView list = picker.getBinding().rvFontPicker;
            for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(1) == null; i++) run(100);
            assertEquals(2, list.getAdapter().getItemCount());

            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            for (int i = 0; i < 100 && text.getParams().V().r() == null; i++) run(100);
            assertEquals("DejaVu Sans Mono Oblique", text.getParams().V().r());
            assertEquals(253448, TemplateFiles.getFontFile("DejaVu Sans Mono Oblique").length());
            assertNotNull(TemplateFiles.getTypeface("DejaVu Sans Mono Oblique"));
        } finally {
            com.calrovan.editor.ui.scan.ScanActivityTest.stop(server);
        }
    }
}
