/*
 * Tests face detection and the follow-up report in one flow, feeding the box found in the
 * generated photo straight into the report request. The bounds checks allow 4 px of slack around
 * the disc drawn by CutoutRepositoriesTest.photo().
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrovan.editor.portrait.baby.FaceDetectData;
import com.calrovan.editor.portrait.bean.BabyReportEntity;
import com.calrovan.editor.portrait.bean.FaceBabyBody;
import com.calrovan.editor.portrait.bean.FaceRectangle;
import java.io.File;
import java.net.URL;
import javax.imageio.ImageIO;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerRule;

/** The face client: upload and detection, then the baby report, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FaceRepositoryTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void detectFindsOneFaceInsideThePicture() throws Exception {
        File photo = CutoutRepositoriesTest.photo(); // 120x90, disc at (40, 25) size 40
        FaceDetectData data = FaceRepository.INSTANCE.detectFace(photo).blockingFirst();
        assertEquals(120, data.getS3ImageInfo().getImage_width());
        assertEquals("SUCCESS", data.getFaceEntity().getStatus_result().getStatus_code());
        FaceDetectData.FaceInfo face = data.getFaceEntity().getFace_info().get(0);
        // The disc spans x 40 to 80, so with 4 px slack the face must start at 36 or later and end
        // at 84 or earlier; rows span 25 to 65, giving 21 and 69.
        assertTrue(face.getLeft() >= 36 && face.getLeft() + face.getWidth() <= 84);
        assertTrue(face.getTop() >= 21 && face.getTop() + face.getHeight() <= 69);

        FaceRectangle box = new FaceRectangle();
        box.setLeft(face.getLeft());
        box.setTop(face.getTop());
        box.setWidth(face.getWidth());
        box.setHeight(face.getHeight());
        // The same image info and box fill both image-and-box pairs of the body, so one photo
        // serves for both.
        FaceBabyBody body = new FaceBabyBody(face.getGender(), face.getEthnicity(),
                data.getS3ImageInfo(), box, data.getS3ImageInfo(), box);
        BabyReportEntity report = FaceRepository.INSTANCE.getBabyReport(body, 0).blockingFirst();
        assertEquals("SUCCESS", report.getStatus_result().getStatus_code());
        // Loads the returned picture over HTTP, so a URL the server cannot serve fails the test
        // here.
        assertEquals(256, ImageIO.read(new URL(report.getBaby_report().getBaby_image_url())).getWidth());
    }
}
