/*
 * Exercises the editor's store sheet against the server from ScanActivityTest.startServer.
 * openEditor opens an EditImageActivity on a 200×150 red PNG through the editor's own start
 * intent. openStickers grants storage, supplies an empty media cursor, opens the sheet and
 * switches to its sticker tab. The tests check that a picked sticker becomes a third layer backed
 * by a decodable file, that a pro background starts SubscriptionActivity while a free one reaches
 * the editor's callback, and that with the service down the sticker page shows its retry state.
 * Each test stops its server in finally, or closes the socket through try-with-resources.
 */
package com.calrovan.editor.ui.stickerbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calrovan.editor.ui.scan.ScanActivityTest.serviceDown;
import static com.calrovan.editor.ui.scan.ScanActivityTest.startServer;
import static com.calrovan.editor.ui.scan.ScanActivityTest.stop;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import com.calrovan.editor.ui.stickerbg.page.BackgroundCategoryAdapter;
import com.calrovan.editor.ui.stickerbg.page.BackgroundFragment;
import com.calrovan.editor.ui.stickerbg.page.BackgroundImageAdapter;
import com.calrovan.editor.ui.stickerbg.page.PhotoFragment;
import com.calrovan.editor.ui.subscription.SubscriptionActivity;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import android.graphics.Color;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.androidx.BaseLayer;
import com.calrovan.editor.R;
import com.calrovan.editor.databinding.FragmentStoreBinding;
import com.calrovan.editor.detail.EditImageActivity;
import com.calrovan.editor.detail.EditImageActivityTest;
import com.calrovan.editor.ui.main.MainTemplateActivityTest;
import com.calrovan.editor.ui.stickerbg.page.StickerFragment;
import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboCursor;
import server.Server;

/** The sticker sheet of the layer editor ("add photo"): the store's stickers from the server, one picked becomes a layer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StoreSheetFragmentTest {


    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The assert after runUntil fails here with a clear message if the condition never held,
        // instead of letting the test run on.
        MainTemplateActivityTest.runUntil(done);
        assertTrue(done.getAsBoolean());
    }

    private static EditImageActivity openEditor() throws Exception {
        File picture = EditImageActivityTest.png("subject.png", 200, 150, Color.RED);
        // A plain Activity only captures the intent that EditImageActivity.Companion.start fires;
        // the editor is then built from that intent, so it gets the same extras as a real launch.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.Companion.start(caller, EditImageActivityTest.photoRecord(picture), null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Gives the editor's startup work time to run before the tests read its layers.
        EditImageActivityTest.run(500);
        return editor;
    }

    /** "Add photo" opens the sheet filling its window, on the photo tab (storage allowed, an empty album); its sticker tab. */
    private static StickerFragment openStickers(EditImageActivity editor) throws Exception {
        // Permission and an empty cursor are set before the click, so the photo tab finds storage
        // allowed and an empty album.
        shadowOf(editor.getApplication()).grantPermissions(StoreSheetFragment.mPermissions);
        shadowOf(editor.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new RoboCursor());
        editor.getBinding().tvAddPhoto.performClick();
        EditImageActivityTest.run(300);
        StoreSheetFragment sheet = (StoreSheetFragment) editor.getSupportFragmentManager().findFragmentByTag(StoreSheetFragment.TAG);
        assertNotNull(sheet);
        // The sheet's root view is as wide as the dialog's content view, meaning it fills its
        // window.
        assertEquals(sheet.getDialog().findViewById(android.R.id.content).getWidth(), sheet.requireView().getWidth());
        RecyclerView photos = ((PhotoFragment) sheet.getChildFragmentManager().findFragmentByTag("Photo")).getBinding().recyclerPhoto;
        waitFor(() -> photos.getChildCount() > 0);
        View page = (View) photos.getParent();
        // The photo list fills its page in both width and height.
        assertEquals(List.of(page.getWidth(), page.getHeight()), List.of(photos.getWidth(), photos.getHeight()));
        // Tab index 1 is the sticker tab; the pages are found by the tags "Photo" and "Sticker".
        sheet.getBinding().storeTab.getTabAt(1).select();
        EditImageActivityTest.run(300);
        StickerFragment stickers = (StickerFragment) sheet.getChildFragmentManager().findFragmentByTag("Sticker");
        assertNotNull(stickers);
        return stickers;
    }

    private static void clickItem(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once that position is laid out, so clicking before then would
        // dereference null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void stickerPickedFromTheServerIsAddedAsALayer() throws Exception {
        Server server = startServer();
        try {
            EditImageActivity editor = openEditor();
            // The list is live: it starts with two layers and is read again after the pick.
            List<BaseLayer> layers = editor.mPhotoEditor.layerManager.getLayers();
            assertEquals(2, layers.size());
            StickerFragment stickers = openStickers(editor);
            FragmentStoreBinding page = stickers.getBinding();
            waitFor(() -> page.recyclerStore.getAdapter().getItemCount() > 0);
            // Categories loaded, so the retry row stays hidden.
            assertEquals(View.GONE, page.llStickerRetry.getVisibility());

            // Opening the first category shows its image list.
            clickItem(page.recyclerStore, 0);
            EditImageActivityTest.run(300);
            assertEquals(View.VISIBLE, page.recyclerStoreImage.getVisibility());
            assertTrue(page.recyclerStoreImage.getAdapter().getItemCount() > 0);
            clickItem(page.recyclerStoreImage, 0);

            // Picking a sticker adds a layer at index 2.
            waitFor(() -> layers.size() == 3);
            String path = layers.get(2).getParams().J().h();
            assertNotNull(BitmapFactory.decodeFile(path)); // the downloaded sticker
            // The sheet dismisses itself after the pick.
            assertNull(editor.getSupportFragmentManager().findFragmentByTag(StoreSheetFragment.TAG));
        } finally {
            stop(server);
        }
    }

    /** The background sheet as the editor opens it, on its backgrounds tab: a pro one asks for VIP, a free one is handed over. */
    @Test
    public void backgroundFromTheServerGoesToTheEditorsCallbackProOnlyAfterSubscribing() throws Exception {
        Server server = startServer();
        try {
            EditImageActivity editor = openEditor();
            AtomicReference<Bitmap> picked = new AtomicReference<>();
            // Opens the sheet on its backgrounds tab; the first callback records the bitmap it is
            // handed and the colour callback is ignored.
            editor.getBackgroundAndCut(1, null, (scan, bitmap) -> {
                picked.set(bitmap);
                return Unit.INSTANCE;
            }, color -> Unit.INSTANCE);
            EditImageActivityTest.run(300);
            StoreSheetFragment sheet = (StoreSheetFragment) editor.getSupportFragmentManager().findFragmentByTag(StoreSheetFragment.TAG);
            BackgroundFragment backgrounds = (BackgroundFragment) sheet.getChildFragmentManager().findFragmentByTag("Background");
            FragmentStoreBinding page = backgrounds.getBinding();
            // The server offers exactly two background categories.
            waitFor(() -> page.recyclerStore.getAdapter().getItemCount() == 2);
            BackgroundCategoryAdapter categories = (BackgroundCategoryAdapter) page.recyclerStore.getAdapter();
            // The server's order is not assumed; the Gradients category is found by name.
            int gradients = categories.getItem(0).name().equals("Gradients") ? 0 : 1;
            clickItem(page.recyclerStore, gradients);
            EditImageActivityTest.run(300);
            BackgroundImageAdapter images = (BackgroundImageAdapter) page.recyclerStoreImage.getAdapter();
            // That category holds exactly two images, one pro and one free, so 1 - pro below picks
            // the other one.
            assertEquals(2, images.getItemCount());
            int pro = images.getItem(0).isPro() ? 0 : 1;

            clickItem(page.recyclerStoreImage, pro);
            EditImageActivityTest.run(500);
            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
            // A pro pick opens the subscription screen and hands nothing to the callback.
            assertNull(picked.get());

            clickItem(page.recyclerStoreImage, 1 - pro);
            waitFor(() -> picked.get() != null);
            // A free pick reaches the callback and closes the sheet.
            assertNull(editor.getSupportFragmentManager().findFragmentByTag(StoreSheetFragment.TAG));
        } finally {
            stop(server);
        }
    }

    @Test
    public void withoutTheServiceTheStickerPageOffersARetry() throws Exception {
        // try-with-resources closes the socket from serviceDown when the test ends.
        try (ServerSocket dead = serviceDown()) {
            EditImageActivity editor = openEditor();
            FragmentStoreBinding page = openStickers(editor).getBinding();
            // Once the load fails, the retry row is shown, the spinner is hidden, the error text
            // is displayed and the list stays empty.
            waitFor(() -> page.llStickerRetry.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.flStickerLoading.getVisibility());
            assertEquals(editor.getString(R.string.sticker_background_retry_error), page.tvStoreRetry.getText().toString());
            assertEquals(0, page.recyclerStore.getAdapter().getItemCount());
        }
    }
}
