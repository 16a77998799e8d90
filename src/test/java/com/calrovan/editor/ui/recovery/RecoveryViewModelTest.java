/*
 * Calls RecoveryViewModel.getRecoveryEnhance directly, without an activity, against a server that
 * ServerRule keeps for the whole class. The restore helper subscribes on the io scheduler and
 * polls, idling the main looper between checks, until the observer holds a value or an error. One
 * test reads the saved file back with ImageIO to check its size; the other uploads a text file
 * named as a JPEG and expects the service's error code in a RecoveryResultException.
 */
package com.calrovan.editor.ui.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.androidx.RecoveryResultException;
import com.bumptech.glide.Glide;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.ServerRule;

/** Photo restore through RecoveryViewModel against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoveryViewModelTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    private static TestObserver<String> restore(File file) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A new view model is built for each call on the test application, with a Glide request
        // manager for that application.
        TestObserver<String> result = new RecoveryViewModel(app).getRecoveryEnhance(Glide.with(app), file)
                .subscribeOn(Schedulers.io()).test();
        // Up to 500 polls 20 ms apart, about 10 s, ending at the first value or error; if neither
        // arrives the observer comes back empty and the test's get(0) throws.
        for (int i = 0; i < 500 && result.valueCount() + result.errorCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void restoreEmitsTheSavedPicture() throws Exception {
        TestObserver<String> result = restore(app.androidx.CutoutRepositoriesTest.photo());
        result.assertNoErrors();
        BufferedImage saved = ImageIO.read(new File(result.values().get(0)));
        assertEquals(120, saved.getWidth());
        // The saved picture must be 120 by 90.
        assertEquals(90, saved.getHeight());
    }

    @Test
    public void unreadableUploadIsRefusedWithTheServiceCode() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.jpg");
        // Text content under a picture name, so the service cannot read the upload.
        Files.writeString(text.toPath(), "not a picture");
        Throwable error = restore(text).errors().get(0);
        // The error's string is the message, so a failure shows what came back instead.
        assertTrue(String.valueOf(error), error instanceof RecoveryResultException
                && ((RecoveryResultException) error).getCode().equals("InvalidImage.Download"));
    }
}
