/*
 * Drives the crop screen end to end: it writes a red 200 by 100 frame picture and a blue 100 by
 * 100 new picture, opens the screen through its intent factory, then checks the first fit, a
 * one-finger drag, a right turn and the confirmed result in that order. Between steps the test
 * calls EditImageActivityTest.run before asserting. The confirmed crop is read from the finished
 * activity's result intent and decoded from disk.
 */
package com.calrovan.editor.detail.corp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.androidx.ImageLayerDrawer;
import com.calrovan.editor.detail.EditImageActivityTest;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;
import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.ImageParams;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/** The crop screen: the layer's picture as the frame, the new picture moved and turned over it, confirm crops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class CorpForImageActivityTest {


    /**
     * Sends one whole gesture straight to the view, all events sharing down time t: down at (x,
     * y), a single move to (x + dx, y + dy) 20 ms later, and up at that same point at 40 ms. With
     * one move the full offset arrives in one step, so a test can compare positions against dx and
     * dy exactly.
     */
    private static void drag(CropEditorView view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void movesAndTurnsThePictureAndReturnsTheCrop() throws Exception {
        // The frame is twice as wide as tall and red, the new picture square and blue, so the
        // colour at the result's centre tells which one covers it.
        File frame = EditImageActivityTest.png("frame.png", 200, 100, Color.RED);
        File picture = EditImageActivityTest.png("new.png", 100, 100, Color.BLUE);
        String path = frame.getAbsolutePath();
        GraphicParams layer = EditImageActivityTest.layer(400f, 300f, 200f, 100f, 3, 100f, 100f);
        // The frame file fills all three paths, and the Rect spans its full 200 by 100 pixels; the
        // last check expects this Rect back unchanged.
        layer.l0(new ImageParams(path, path, path, new Rect(0, 0, 200, 100)));
        layer.u0(30f);
        ScanResult scan = new ScanResult(picture.getAbsolutePath(), picture.getAbsolutePath(),
                new TransparentResult(picture.getAbsolutePath(), new Rect(0, 0, 100, 100)));
        Intent intent = CorpForImageActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), layer, null, scan);
        CorpForImageActivity crop = Robolectric.buildActivity(CorpForImageActivity.class, intent).setup().get();
        EditImageActivityTest.run(300);

        CropEditorView view = crop.getBinding().cropView;
        RectF frameRect = view.m();
        assertEquals(2f, frameRect.width() / frameRect.height(), 0.01f); // the layer's own picture, fitted
        ImageLayerDrawer cropLayer = view.n();
        assertNotNull(cropLayer);
        GraphicParams params = cropLayer.getParams();
        // Read before the drag so the drag's offsets can be checked against them.
        float x = params.M(), y = params.N();
        assertEquals(view.getWidth(), params.X(), 0.5f); // a square picture fitted to the view's width
        assertEquals(view.getHeight() / 2f, y + params.F() / 2, 0.5f);

        // The drag starts at (200, 300) and moves 40 right and 25 up; the next two checks expect
        // the values read earlier to change by exactly 40 and -25.
        drag(view, 200, 300, 40, -25);
        assertEquals(x + 40, params.M(), 0.01f);
        assertEquals(y - 25, params.N(), 0.01f);

        // One right turn is expected to leave R() at 90 once the run has let it finish.
        crop.getBinding().ivRotateRight.performClick();
        EditImageActivityTest.run(400);
        assertEquals(90f, params.R(), 0.01f);

        crop.getBinding().ivConfirm.performClick();
        EditImageActivityTest.run(300);
        ShadowActivity shadow = shadowOf(crop);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ImageParams result = shadow.getResultIntent().getParcelableExtra(CorpForImageActivity.Companion.getParamsKey());
        Bitmap out = BitmapFactory.decodeFile(result.h());
        // The output keeps the frame's 2:1 ratio, within 0.05, so the crop takes the frame's shape
        // and not the square picture's.
        assertEquals(2f, out.getWidth() / (float) out.getHeight(), 0.05f);
        int centre = out.getPixel(out.getWidth() / 2, out.getHeight() / 2); // the new picture covers the frame
        // Blue above 240 and red below 16 leaves room for resampling; on failure the message shows
        // the pixel in hex.
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 240 && Color.red(centre) < 16);
        assertEquals(new Rect(0, 0, 200, 100), result.j());
    }
}
