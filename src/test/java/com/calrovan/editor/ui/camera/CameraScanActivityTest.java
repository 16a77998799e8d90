/*
 * Sets up a device with one back camera through Robolectric's camera shadows, then checks the
 * camera cut-out screen in three cases: a granted permission with a capture handed to scanPhoto, a
 * refused permission, and a device without any camera. The capture is a generated JPEG written
 * where ScanViewModel keeps photos, so the cut-out runs on a known red disc whose result can be
 * checked by its alpha. The capture test runs the local server and stops it in a finally block.
 */
package com.calrovan.editor.ui.camera;

import static com.calrovan.editor.ui.scan.ScanActivityTest.runUntil;
import static com.calrovan.editor.ui.scan.ScanActivityTest.startServer;
import static com.calrovan.editor.ui.scan.ScanActivityTest.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import androidx.camera.view.PreviewView;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.scan.ScanViewModel;
import com.calrovan.editor.ui.scan.data.ScanResult;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import server.Server;

/**
 * The camera cut-out screen. CameraX takes no picture under Robolectric, so the capture is handed on as the app's
 * PhotoSavedCallback does it: scanPhoto with the saved photo's uri and the device angle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class CameraScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithACamera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics(); // one back camera, 4:3 sizes
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {0x21, 0x22, 0x23}) { // the HAL's JPEG, PRIVATE and YUV formats
            // Two 4:3 sizes, 1280 by 960 and 640 by 480, for each of the three formats.
            sizes.addOutputSize(format, new Size(1280, 960)).addOutputSize(format, new Size(640, 480));
        }
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
    }

    private CameraScanActivity open() {
        // createIntent returns null without a camera, so a null here means the setup above did not
        // take.
        Intent intent = CameraScanActivity.Companion.createIntent(app, true, false, false);
        assertNotNull(intent);
        CameraScanActivity activity = Robolectric.buildActivity(CameraScanActivity.class, intent).setup().get();
        // Runs posted start-up work so the screen's state is settled before a test reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** A photo as the camera saves it: a red disc on a plain light ground, a JPEG in the camera folder. */
    private static Uri capturedPhoto() throws Exception {
        // A 160 by 120 bitmap with a red disc of radius 30 at its centre, saved as a quality 95
        // JPEG; mkdirs covers a photo dir that does not yet exist.
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(248, 246, 240));
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawCircle(80, 60, 30, paint);
        File file = new File(ScanViewModel.getPhotoDir(), "shot.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void capturedPhotoIsHandedOnToTheCutOut() throws Exception {
        Server server = startServer();
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // "Allow": CameraX sets up
            CameraScanActivity activity = open();
            PreviewView preview = activity.findViewById(R.id.preview_view);
            runUntil(() -> preview.getChildCount() > 0); // CameraX set up: the back camera's preview has its view
            assertTrue(preview.getChildCount() > 0);
            View shutter = activity.findViewById(R.id.iv_take);
            assertEquals(View.VISIBLE, shutter.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());

            activity.scanPhoto(capturedPhoto(), 0); // as PhotoSavedCallback hands on the saved photo
            View scanBand = activity.findViewById(R.id.scan_view);
            // Waits until the cut-out has produced its result.
            runUntil(() -> activity.getScanResult() != null);
            // the shrink ended and the cut-out ran with the scan band shown
            assertEquals(View.VISIBLE, scanBand.getVisibility());
            assertEquals(View.INVISIBLE, shutter.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
            ScanResult result = activity.getScanResult();
            // The activity's result must be the one the view model holds.
            assertEquals(result, activity.getViewModel().getCutoutResult());
            Bitmap cut = BitmapFactory.decodeFile(result.getTransparentResult().getPath());
            // The disc is 60 px across, so the cut is narrower than the 160 px photo, with a
            // transparent corner and an opaque centre.
            assertTrue(cut.getWidth() < 160);
            assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
            assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
        } finally {
            stop(server);
        }
    }

    @Test
    public void cameraPermissionRefusedToastsAndCloses() {
        CameraScanActivity activity = open();
        // No permission is granted in this test, so opening the screen must have asked for the
        // camera.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the camera permission was not asked for", request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Answers the request with a refusal, as if the user had denied it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.take_photo_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceWithoutACameraGetsNoIntentButAToast() {
        // Overrides the feature set in deviceWithACamera for this test only.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        assertNull(CameraScanActivity.Companion.createIntent(app, true, false, false));
        assertEquals(app.getString(R.string.this_device_has_a_camera), ShadowToast.getTextOfLatestToast());
    }
}
