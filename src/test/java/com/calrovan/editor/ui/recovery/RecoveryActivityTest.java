/*
 * Exercises RecoveryActivity against one local server shared by the class, started before its
 * first test and stopped after its last. Each test builds the activity from an intent carrying a
 * picture path, pumps the paused looper with ScanActivityTest.runUntil, and checks either the
 * restored picture and the save path to SaveResultActivity, or the error view when the service
 * refuses the upload. The failure tests install an RxJava error handler to collect errors no
 * subscriber received, reset that global hook, then require the list to be empty.
 */
package com.calrovan.editor.ui.recovery;

import static com.calrovan.editor.ui.scan.ScanActivityTest.photo;
import static com.calrovan.editor.ui.scan.ScanActivityTest.runUntil;
import static com.calrovan.editor.ui.scan.ScanActivityTest.startServer;
import static com.calrovan.editor.ui.scan.ScanActivityTest.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.calrovan.editor.R;
import com.calrovan.editor.detail.SaveResultActivity;
import java.io.File;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import server.Server;

/** The photo restore screen against the stand-in restore service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class RecoveryActivityTest {
    /**
     * Static because the class-level hooks own it; it may be null when the port stayed taken,
     * which stop tolerates.
     */
    private static Server server;

    @BeforeClass
    public static void startService() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        stop(server);
    }

    /** The intent RecoveryActivity.Companion.start sends. */
    private static RecoveryActivity open(File picture) {
        // The activity reads the picture from this extra, given as an absolute path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoveryActivity.class)
                .putExtra(RecoveryActivity.KEY_IMAGE_PATH, picture.getAbsolutePath());
        return Robolectric.buildActivity(RecoveryActivity.class, intent).setup().get();
    }

    @Test
    public void restoredPictureIsShownAndSaveOpensTheResultPage() throws Exception {
        RecoveryActivity activity = open(photo("old-photo.png"));
        // Waits for both the path in the view model and the decoded bitmap, so the save below has
        // a picture to write.
        runUntil(() -> activity.getViewModel().getRecoveryPath().getValue() != null && activity.recoveryBitmap != null);
        Bitmap restored = BitmapFactory.decodeFile(activity.getViewModel().getRecoveryPath().getValue());
        // ScanActivityTest.photo is 120 wide, so the restored picture keeps the source width.
        assertEquals(120, restored.getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.recovery_error).getVisibility());

        // The save is tapped only once no fragment tagged "loading" is left.
        runUntil(() -> false == activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "loading".equals(f.getTag())));
        activity.findViewById(R.id.iv_save).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the array keeps the one the poll returned
        // for the asserts below.
        runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("save opened nothing", next[0]);
        assertEquals(SaveResultActivity.class.getName(), next[0].getComponent().getClassName());
        // The result page gets a path extra naming a file that exists.
        assertTrue(new File(next[0].getStringExtra("path")).isFile());
    }

    /** A WebP: Android shows it, the service cannot read it and answers InvalidImage.Download. */
    private static File refused(String name) throws Exception {
        // Decodes the PNG from photo and re-encodes it as lossless WebP in the cache directory
        // under name + ".webp".
        Bitmap bitmap = BitmapFactory.decodeFile(photo(name + ".png").getAbsolutePath());
        File webp = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".webp");
        try (FileOutputStream out = new FileOutputStream(webp)) {
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
        }
        return webp;
    }

    @Test
    public void refusedPictureShowsTheErrorViewAndRetryAsksAgain() throws Exception {
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Errors that reach the global handler are collected, and the test fails at the end if
        // there are any.
        RxJavaPlugins.setErrorHandler(undelivered::add); // on a device these would crash the app
        RecoveryActivity activity = open(refused("refused"));
        View error = activity.findViewById(R.id.recovery_error);
        runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.portrait_load_failed),
                ((TextView) activity.findViewById(R.id.tv_home_load_failed)).getText().toString());
        assertNull(activity.getViewModel().getRecoveryPath().getValue());

        // The click hides the error view at once, before the request is repeated; the service
        // refuses again and the view returns.
        activity.findViewById(R.id.tv_home_failed_refresh).performClick();
        assertEquals(View.GONE, error.getVisibility());
        runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Reset before the assert, so a failing assert does not leave the handler installed for
        // later tests.
        RxJavaPlugins.reset();
        assertEquals(List.of(), undelivered);
    }

    @Test
    public void saveWithoutARestoredPictureOpensNothing() throws Exception {
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add); // on a device these would crash the app
        RecoveryActivity activity = open(refused("unrestored"));
        View error = activity.findViewById(R.id.recovery_error);
        runUntil(() -> error.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_save).performClick();
        // The real sleep gives the background step time to run; the idle then runs whatever it
        // posted to the main thread.
        Thread.sleep(500); // the save's background step
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        assertEquals(List.of(), undelivered);
        // With no restored picture, no activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
