/*
 * Tests the background-removal and mask clients by uploading a generated picture whose subject
 * position is known, then checking pixels of the answer. photo() is also used by the face test,
 * and each call rewrites the same cache file.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerRule;

/** The cut-out clients against the stand-in server on server_url's port. */
@RunWith(RobolectricTestRunner.class)
public class CutoutRepositoriesTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** A red disc on an off-white photo, as a JPEG. */
    public static File photo() throws Exception {
        // The disc's box runs from x 40 to 80 and y 25 to 65, so (60, 45) lies inside the subject
        // and every corner lies in background.
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(248, 246, 240));
        g.fillRect(0, 0, 120, 90);
        g.setColor(Color.RED);
        g.fillOval(40, 25, 40, 40);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }

    @Test
    public void segmentAnswersTheSubjectOnTransparent() throws Exception {
        String path = SegmentRepository.INSTANCE.getSegmentImageResult(Uri.fromFile(photo())).blockingFirst();
        BufferedImage cut = ImageIO.read(new File(path));
        assertEquals(120, cut.getWidth());
        // getRGB returns ARGB, and >>> 24 leaves only the alpha byte: 0 is fully transparent, 255
        // opaque.
        assertEquals(0, cut.getRGB(0, 0) >>> 24);
        assertEquals(0, cut.getRGB(119, 89) >>> 24);
        assertEquals(255, cut.getRGB(60, 45) >>> 24);
    }

    @Test
    public void maskIsWhiteOnTheSubjectOnly() throws Exception {
        BufferedImage mask = ImageIO.read(new File(
                GraphicRepository.INSTANCE.getGraphicResult(Uri.fromFile(photo())).blockingFirst()));
        // & 0xffffff drops alpha so only the colour is compared: black outside the subject, white
        // on it.
        assertEquals(0x000000, mask.getRGB(2, 2) & 0xffffff);
        assertEquals(0xffffff, mask.getRGB(60, 45) & 0xffffff);
    }

    @Test
    public void unreadableUploadIsAnApiError() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        // Plain text under a picture name, so only the content, not the file name, can make the
        // request fail.
        Files.writeString(text.toPath(), "not a picture");
        Exception e = assertThrows(Exception.class,
                () -> GraphicRepository.INSTANCE.getGraphicResult(Uri.fromFile(text)).blockingFirst());
        // Passes only for the API exception type with status 400 in its message; any other
        // exception shows up through e.toString().
        assertTrue(e.toString(), e instanceof GomoApiException && e.getMessage().contains("400"));
    }
}
