/*
 * Runs four Robolectric tests of the catalogue network clients against one local server rule
 * shared by the class. Each Rx call is made blocking with blockingFirst, so the test waits for the
 * first result. The callback-based config query is instead polled while the main looper is
 * drained.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.calrovan.editor.portrait.bean.HairBean;
import com.calrovan.editor.portrait.hair.HairViewModel;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.imageio.ImageIO;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerRule;

/** The catalogue clients (templates, store, hair, remote config) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueClientsTest {
    /**
     * As a class rule it wraps all four tests, so they share one server.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void templateConfigListsTemplatesWithPicturesOnTheServer() throws Exception {
        // blockingFirst waits for the first emission and rethrows an error, so a failed request
        // fails the test right here.
        TemplateConfig config = TemplateApi.INSTANCE.fetchConfig(54L, 55L, 56L).blockingFirst();
        assertFalse(config.getTemplates().isEmpty());
        assertFalse(config.getCategories().isEmpty());
        String preview = config.getTemplates().get(0).getImageUrl();
        assertTrue(preview, preview.startsWith("http://localhost:8080/files/"));
        // Downloads the preview itself, so the URL must lead to a readable 200 px wide picture,
        // not merely be well formed.
        assertEquals(200, ImageIO.read(new URL(preview)).getWidth());
    }

    @Test
    public void storeAnswersBackgroundsAndStickers() {
        StoreResultBean store = StoreRepository.Companion.fetchStickerBg(73L, 72L).blockingFirst();
        assertFalse(store.getBackgroundCategoryList().get(0).getListBean().getRowBean().isEmpty());
        assertFalse(store.getStickerDataList().isEmpty());
    }

    @Test
    public void hairListParsesIntoHairstyles() {
        List<HairStyleData> hair = HairRepository.Companion.fetchHairDataList(114L).blockingFirst();
        assertEquals(4, hair.size());
        HairBean first = (HairBean) HairViewModel.toHairBeans(hair).get(0);
        assertEquals(6, first.getPoints().size());
    }

    @Test
    public void configQueryAnswersOnTheMainThread() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        ConfigClient.getInstance().query(61, new ResponseListener() {
            @Override
            public void onError(Exception e) {
                answer.set(e);
            }

            @Override
            public void onResponse(String response) {
                answer.set(response);
            }
        });
        // Each pass sleeps 20 ms, then runs whatever is queued on the main looper, so a callback
        // posted there gets delivered. The loop stops once either callback has stored something,
        // or after 200 passes, about 4 s.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error is stored as the exception, so its text becomes the failure message; a success
        // must be a response containing the JSON key i.
        assertTrue(String.valueOf(answer.get()), String.valueOf(answer.get()).contains("\"i\""));
    }
}
