/*
 * Exercises the portrait screens and the save result page: face selection handing off to aging,
 * the hairstyle picker fitting and saving a style, the result page across a recreate, and the
 * aging screen's server and on-device filters. Image files, polling and the local server come from
 * ScanActivityTest's helpers. Tests that reach the service start a Server and stop it in a finally
 * block; the failing-service test holds the ServerSocket from serviceDown open in
 * try-with-resources instead. The next and child helpers wrap runUntil to wait for a started
 * intent or a bound list row.
 */
package com.calrovan.editor.portrait;

import static com.calrovan.editor.ui.scan.ScanActivityTest.photo;
import static com.calrovan.editor.ui.scan.ScanActivityTest.runUntil;
import static com.calrovan.editor.ui.scan.ScanActivityTest.serviceDown;
import static com.calrovan.editor.ui.scan.ScanActivityTest.startServer;
import static com.calrovan.editor.ui.scan.ScanActivityTest.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.androidx.FaceFeatureExtractor;
import app.androidx.SegmentDownloadManager;
import com.calrovan.editor.R;
import com.calrovan.editor.detail.SaveResultActivity;
import com.calrovan.editor.portrait.bean.HairBean;
import com.calrovan.editor.portrait.face.FaceSelectActivity;
import com.calrovan.editor.portrait.hair.HairActivity;
import com.calrovan.editor.portrait.hair.HairTempAdapter;
import com.calrovan.editor.portrait.hair.HairViewModel;
import com.calrovan.editor.portrait.old.FaceAgingActivity;
import com.calrovan.editor.ui.main.MainTemplateActivity;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;
import com.calrovan.editor.widget.sticker.StickerView;
import com.velvotec.bean.Face;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import server.Server;

/** Portrait effects: face select, hairstyles and face aging, with the face SDK's stand-in and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class PortraitScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits until the activity has started another screen and returns that intent. The one-slot
     * array lets the lambda keep what it polled, since getNextStartedActivity removes the intent
     * from the shadow's queue and a second call would not return it. An InterruptedException
     * becomes an AssertionError so callers need not declare it, and assertNotNull fails the test
     * if runUntil returns with nothing started.
     */
    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        try {
            runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertNotNull("no screen started", next[0]);
        return next[0];
    }

    /**
     * Waits until the row at position is bound and returns its item view; clicking that view is
     * how the tests pick an entry. The lookup is repeated because the lambda cannot hand its value
     * out.
     */
    private static View child(RecyclerView list, int position) throws InterruptedException {
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void faceSelectForAgingDetectsTheFaceAndOpensAging() throws Exception {
        // The portrait must hold exactly one face; the tip check below relies on that.
        File portrait = photo("portrait.png");
        Face[] faces = FaceFeatureExtractor.INSTANCE.faces(BitmapFactory.decodeFile(portrait.getPath()));
        assertEquals(1, faces.length);
        FaceSelectActivity.Companion.start(app, portrait.getPath(), faces, FaceSelectActivity.MODE_AGING);
        // start launches from the application context, so the intent is taken from the
        // application's shadow and then used to build the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        FaceSelectActivity activity = Robolectric.buildActivity(FaceSelectActivity.class, intent).setup().get();
        // Runs the posted layout work so view sizes are known before they are measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tips).getVisibility()); // one face: no tip
        View shown = activity.findViewById(R.id.face_rect_holder); // the face boxes over exactly the photo
        // The expected 120/90, about 1.33, must equal the portrait's width over height for the box
        // holder to count as unstretched.
        assertEquals(120f / 90, (float) shown.getWidth() / shown.getHeight(), 0.01f); // not stretched
        activity.findViewById(R.id.fl_next).performClick();
        Intent aging = next(activity);
        assertEquals(FaceAgingActivity.class.getName(), aging.getComponent().getClassName());
        assertTrue(new File(aging.getStringExtra(FaceAgingActivity.EXTRA_PATH)).isFile());
        // 0 is the default for a missing extra, so only an explicit 1 or 2 passes.
        int gender = aging.getIntExtra(FaceAgingActivity.EXTRA_GENDER, 0);
        assertTrue(String.valueOf(gender), gender == 1 || gender == 2);
        assertEquals(FaceSelectActivity.MODE_AGING, aging.getIntExtra(FaceAgingActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void hairstylesAreListedAndThePickedOneIsFittedAndSaved() throws Exception {
        Server server = startServer();
        try {
            File face = photo("hair-face.png");
            Intent intent = HairActivity.Companion.createIntent(app, face.getPath(), 0);
            HairActivity activity = Robolectric.buildActivity(HairActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_hair_preview);
            HairTempAdapter adapter = (HairTempAdapter) list.getAdapter();
            // Waits for all four styles to arrive from the server before reading their order.
            runUntil(() -> adapter.getData().size() == 4);
            List<String> ids = new ArrayList<>();
            for (HairBean hair : adapter.getData()) ids.add(hair.getId());
            assertEquals(List.of("h1", "h2", "h3", "h4"), ids); // females first, each by weight, heaviest first

            // Clicking the first row picks style 0; the sticker's bitmap appears once that style
            // is fitted.
            child(list, 0).performClick();
            StickerView sticker = activity.findViewById(R.id.sticker);
            runUntil(() -> sticker.getBitmap() != null);
            assertNotNull("no hair fitted", sticker.getBitmap());
            assertEquals(0, adapter.getSelectedPosition());
            // The hair's anchors (70,80) and (130,80) of its 200 px sit on the face's outline ends (landmarks 0
            // and 16); the middle of its disc, (100,100), lies 30 and 20 anchor-span sixtieths off the first.
            Bitmap photo = BitmapFactory.decodeFile(face.getPath());
            // Points are x,y pairs, so indices 0 and 1 are landmark 0 and index 32 is landmark
            // 16's x. The anchors 70 and 130 lie 60 px apart, hence the span of one sixtieth.
            // Example: landmark 0 at x 30 and landmark 16 at x 90 give span 1, so the disc's
            // middle lands at (60, y0 + 20).
            float[] points = FaceFeatureExtractor.INSTANCE.faces(photo)[0].getPoints();
            float span = (points[32] - points[0]) / 60;
            int x = Math.round(points[0] + 30 * span), y = Math.round(points[1] + 20 * span);
            View shown = activity.findViewById(R.id.fl_origin); // the photo, the hair over it
            // The shown frame must keep the photo's aspect, or the pixel mapping below would miss
            // the hair.
            assertEquals((float) photo.getWidth() / photo.getHeight(), (float) shown.getWidth() / shown.getHeight(), 0.01f);
            Bitmap screen = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
            shown.draw(new Canvas(screen));
            // Maps photo pixel (x, y) into the drawn view by integer scaling; adding half the size
            // before dividing rounds to the nearest pixel. Example: photo width 120, view width
            // 360, x 60 gives (21600 + 180) / 120 = 181.
            int hair = screen.getPixel((x * shown.getWidth() + shown.getWidth() / 2) / photo.getWidth(),
                    (y * shown.getHeight() + shown.getHeight() / 2) / photo.getHeight());
            // A different colour there than in the photo shows the hair is drawn over it.
            assertTrue(Integer.toHexString(hair), hair != photo.getPixel(x, y));

            activity.findViewById(R.id.iv_save).performClick();
            Intent saved = next(activity);
            assertEquals(SaveResultActivity.class.getName(), saved.getComponent().getClassName());
            Bitmap picture = BitmapFactory.decodeFile(saved.getStringExtra("path"));
            // The saved picture must match the photo's size, keep its corner pixel and carry the
            // same hair colour at (x, y) as the screen showed.
            assertEquals(photo.getWidth(), picture.getWidth());
            assertEquals(photo.getHeight(), picture.getHeight());
            assertEquals(photo.getPixel(0, 0), picture.getPixel(0, 0)); // the photo around the hair
            assertEquals(hair, picture.getPixel(x, y));
        } finally {
            stop(server);
        }
    }

    @Test
    public void resultPageSavesOnceShowsLockNoFaceBannerAndRecommendationsAndGoesHome() throws Exception {
        Server server = startServer();
        try {
            // A plain 120 by 90 picture, written to the cache dir so the result page has a real
            // file to save.
            Bitmap plain = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            plain.eraseColor(Color.rgb(248, 246, 240)); // no face on it
            File picture = new File(app.getCacheDir(), "no-face.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                plain.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String path = picture.getPath();
            ScanResult result = new ScanResult(path, path, new TransparentResult(path, new Rect(0, 0, 120, 90)));
            // A bare activity is the launcher, so the intent start() fires can be read from its
            // shadow by next.
            Activity hair = Robolectric.buildActivity(Activity.class).setup().get();
            SaveResultActivity.Companion.start(hair, null, path, 2, 0,
                    new HairViewModel(app).getTransparentRecord(result, true, false), 0); // as HairActivity saves
            File album = SegmentDownloadManager.INSTANCE.getSavePhotoDir();
            // A missing album counts as zero files.
            int before = album.isDirectory() ? album.list().length : 0;
            ActivityController<SaveResultActivity> controller =
                    Robolectric.buildActivity(SaveResultActivity.class, next(hair)).setup();
            SaveResultActivity page = controller.get();
            // The success text appears once the save has run.
            runUntil(() -> page.findViewById(R.id.tv_save_suc).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, page.findViewById(R.id.tv_face_fail).getVisibility()); // the hair tool's face
            assertEquals(View.VISIBLE, page.findViewById(R.id.fl_result_lock).getVisibility()); // not a subscriber
            ViewGroup ad = page.findViewById(R.id.fl_ad);
            RecyclerView recommend = page.findViewById(R.id.recycler_recommend);
            // The ad slot and the recommendation list fill in asynchronously, so both are awaited
            // before being counted.
            runUntil(() -> ad.getChildCount() > 0 && recommend.getAdapter().getItemCount() > 0);
            assertEquals(1, ad.getChildCount());
            assertEquals(5, recommend.getAdapter().getItemCount()); // the catalogue's templates

            // Recreating the page must not save again: across both instances the album gains
            // exactly one file.
            SaveResultActivity again = controller.recreate().get();
            runUntil(() -> again.findViewById(R.id.tv_save_suc).getVisibility() == View.VISIBLE);
            assertEquals(before + 1, album.list().length);
            // Going home starts MainTemplateActivity and finishes the result page.
            again.findViewById(R.id.tv_back_main).performClick();
            Intent home = shadowOf(again).getNextStartedActivity();
            assertEquals(MainTemplateActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(again.isFinishing());
        } finally {
            stop(server);
        }
    }

    /**
     * Builds the aging intent with getStartIntent on a fresh test photo and fully sets the
     * activity up; each aging test starts from this.
     */
    private FaceAgingActivity openAging() throws Exception {
        Intent intent = FaceAgingActivity.Companion.getStartIntent(app, photo("aging.png").getPath(), 2,
                FaceAgingActivity.TYPE_THREE); // as FaceSelectActivity passes MODE_AGING
        return Robolectric.buildActivity(FaceAgingActivity.class, intent).setup().get();
    }

    @Test
    public void babyFilterShowsTheServiceResultAndSaveOpensTheResultPage() throws Exception {
        Server server = startServer();
        try {
            FaceAgingActivity activity = openAging();
            // The first value is kept to detect when the filter's result replaces it.
            String original = activity.getViewModel().getFaceResult().getValue();
            child(activity.findViewById(R.id.rv_face_filter), 0).performClick(); // 5 years
            runUntil(() -> !original.equals(activity.getViewModel().getFaceResult().getValue()));
            // The new value is a URL under the app's server_url, so the filter's result came from
            // the service.
            assertTrue(activity.getViewModel().getFaceResult().getValue().startsWith(app.getString(R.string.server_url)));

            activity.findViewById(R.id.iv_save).performClick(); // after the local copy is kept
            Intent[] saved = new Intent[1];
            // Clicks save again on every poll until a screen starts, so the test does not depend
            // on how many clicks happen before the screen is ready.
            runUntil(() -> {
                activity.findViewById(R.id.iv_save).performClick();
                return (saved[0] = shadowOf(activity).getNextStartedActivity()) != null;
            });
            assertNotNull(saved[0]);
            assertEquals(SaveResultActivity.class.getName(), saved[0].getComponent().getClassName());
            // The path handed to the result page must decode to an image.
            Bitmap baby = BitmapFactory.decodeFile(saved[0].getStringExtra("path"));
            assertNotNull(baby);
        } finally {
            stop(server);
        }
    }

    @Test
    public void agingFilterAgesTheFaceOnTheDevice() throws Exception {
        FaceAgingActivity activity = openAging();
        String original = activity.getViewModel().getFaceResult().getValue();
        child(activity.findViewById(R.id.rv_face_filter), 3).performClick(); // 50 years
        // No server runs here, so a changed value shows the filter ran on the device.
        runUntil(() -> !original.equals(activity.getViewModel().getFaceResult().getValue()));
        Bitmap aged = BitmapFactory.decodeFile(activity.getViewModel().getFaceResult().getValue());
        Bitmap source = BitmapFactory.decodeFile(original);
        // The aged picture must keep the source's width.
        assertEquals(source.getWidth(), aged.getWidth());
        // the red face is greyed: less red than green difference than in the original
        int before = source.getPixel(60, 45), after = aged.getPixel(60, 45);
        assertTrue(Integer.toHexString(after), android.graphics.Color.green(after) > android.graphics.Color.green(before));
    }

    @Test
    public void babyFilterWithTheServiceDownClosesTheLoadingAndKeepsThePhoto() throws Exception {
        // The socket from serviceDown stays open for the whole test and is closed by
        // try-with-resources.
        try (ServerSocket down = serviceDown()) {
            FaceAgingActivity activity = openAging();
            String original = activity.getViewModel().getFaceResult().getValue();
            child(activity.findViewById(R.id.rv_face_filter), 1).performClick();
            // The loading fragment must be removed even when the request fails.
            runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("loading") == null);
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("loading"));
            // A failed request leaves the shown result at the original photo.
            assertEquals(original, activity.getViewModel().getFaceResult().getValue());
        }
    }
}
