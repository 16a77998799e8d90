/*
 * Tests ScanActivity started from intents built by ScanActivity.Companion.createIntent, and
 * supplies helpers that other test classes import: photo writes a 120 by 90 PNG, startServer and
 * stop manage the local server on port 8080, serviceDown holds that port and drops each
 * connection, and runUntil pumps the paused main looper. The scan tests either wait for the
 * activity to finish and read its result code and result intent, or click the buttons shown for
 * the store flags and check how visibility changes. Without the service the screen must cancel and
 * show a toast.
 */
package com.calrovan.editor.ui.scan;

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
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.scan.data.ScanResult;
import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/** The album cut-out screen as the photo page starts it, with and without the cut-out service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class ScanActivityTest {

    /** A red disc on a plain off-white ground, saved as a PNG file. */
    public static File photo(String name) throws Exception {
        // 120 by 90, off-white fill, red disc of radius 20 centred at (60, 45), so the disc spans
        // 40 by 40 from (40, 25) to (80, 65).
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(248, 246, 240));
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawCircle(60, 45, 20, paint);
        // Written to the cache directory; a second call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The stand-in server on server_url's port. Other test runs on this machine may hold the port for a while:
     * wait for it, and if it stays taken, go on with the stand-in that answers there (null), as LaunchRun does.
     */
    public static Server startServer() throws Exception {
        // Up to 301 attempts with 200 ms sleeps between them, about 60 s; the failing attempt at i
        // == 300 returns null instead of sleeping again.
        for (int i = 0; ; i++) {
            try {
                return Server.start(8080);
            } catch (BindException e) {
                if (i == 300) {
                    System.out.println("port 8080 stays taken: the test talks to the server that answers there");
                    // Callers must accept null; stop and the test classes' cleanup check for it.
                    return null;
                }
                Thread.sleep(200);
            }
        }
    }

    public static void stop(Server server) {
        if (server != null) server.stop();
    }

    /**
     * The service down: holds server_url's port and drops every connection, so that no other server running at
     * the same time can answer. Close it after the test.
     */
    public static ServerSocket serviceDown() throws Exception {
        // Reuse is set before bind, where it takes effect, so a port left in TIME_WAIT by an
        // earlier server can be bound again.
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        for (int i = 0; ; i++) {
            try {
                socket.bind(new InetSocketAddress(8080));
                break;
            } catch (BindException e) {
                // Unlike startServer there is no fallback: after 301 failed binds the exception is
                // rethrown, since the test needs the port held.
                if (i == 300) throw e;
                Thread.sleep(200);
            }
        }
        // Each accepted connection is closed at once; once the socket is closed, accept throws,
        // the catch swallows it and the loop condition ends the thread.
        Thread dropper = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    socket.accept().close();
                } catch (Exception ignored) {
                    // closed
                }
            }
        });
        // A daemon thread never keeps the JVM alive.
        dropper.setDaemon(true);
        dropper.start();
        return socket;
    }

    /** Runs the main looper with real time for background work until done holds (at most 30 s). */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 1500 passes of 20 ms real sleep plus 20 ms of looper time, about 30 s; on timeout it
        // returns without failing and with no final settle, so the caller's assert reports it.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static Activity start(Uri uri) {
        Application app = RuntimeEnvironment.getApplication();
        // Built with sub-type 0 and both flags false.
        Intent intent = ScanActivity.Companion.createIntent(app, uri, 0, false, false);
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void cutOutIsReturnedWithTheSubjectOnTransparent() throws Exception {
        // The finally block stops the server even when an assert fails.
        Server server = startServer();
        try {
            Activity activity = start(Uri.fromFile(photo("album.png")));
            runUntil(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent data = shadowOf(activity).getResultIntent();
            ScanResult result = ScanActivity.Companion.getScanResult(data);
            assertNotNull(result);
            assertEquals(Boolean.FALSE, ScanActivity.Companion.getIsOriginal(data));
            Bitmap cut = BitmapFactory.decodeFile(result.getTransparentResult().getPath());
            // trimmed to the disc: smaller than the photo, opaque red in the middle, clear in the corners
            assertTrue(cut.getWidth() < 120 && cut.getWidth() >= 38);
            assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
            // The top-left corner is fully transparent.
            assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        } finally {
            stop(server);
        }
    }

    @Test
    public void withoutTheServiceTheScreenToastsAndCancels() throws Exception {
        Activity activity;
        // Closing the socket after the wait also ends the thread that drops connections.
        try (ServerSocket down = serviceDown()) {
            activity = start(Uri.fromFile(photo("offline.png")));
            runUntil(activity::isFinishing);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.scan_photo_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromThePhotoStoreTheScanWaitsForRemoveBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the last flag true, the scan waits for a button instead of starting at once.
        Intent intent = ScanActivity.Companion.createIntent(app, Uri.fromFile(photo("store.png")), 0, false, true);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        View remove = activity.findViewById(R.id.tv_remove_background);
        View band = activity.findViewById(R.id.scan_anim_image);
        assertEquals(View.VISIBLE, remove.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_use_original).getVisibility());
        // The scanning band stays invisible until Remove Background is tapped.
        assertEquals(View.INVISIBLE, band.getVisibility());
        remove.performClick();
        assertEquals(View.GONE, remove.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_use_original).getVisibility());
        assertEquals(View.VISIBLE, band.getVisibility());
    }

    @Test
    public void useOriginalHandsBackThePhotoItself() throws Exception {
        File photo = photo("original.png");
        Intent intent = ScanActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), Uri.fromFile(photo), 0,
                true, true); // as the photo page starts it
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_use_original).performClick();
        runUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(Boolean.TRUE, ScanActivity.Companion.getIsOriginal(data));
        // With use-original, the transparent result's path is the photo's own path.
        assertEquals(photo.getAbsolutePath(), ScanActivity.Companion.getScanResult(data).getTransparentResult().getPath());
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        // No URI is passed.
        Intent intent = ScanActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, 0, false, false);
        // The screen is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(ScanActivity.class, intent).setup().get().isFinishing());
    }
}
