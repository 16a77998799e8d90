/*
 * Robolectric unit tests for editor pieces used without the activity: TemplateRenderer's fitting
 * and rendering, PhotoEditorImpl.updateGraphics' layer order, and ImageLayerDataProvider's history
 * with its back and forward buttons. Layers come from colour(), which builds solid 40 by 30 layers
 * on EditImageActivityTest.layer and gives each one an index.
 */
package com.calrovan.editor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import app.androidx.BaseLayer;
import app.androidx.LayoutResult;
import app.androidx.PhotoEditorBuilder;
import app.androidx.PhotoEditorImpl;
import app.androidx.TemplateRenderer;
import com.calrovan.editor.detail.bean.GraphicRecord;
import ja.burhanrashid52.photoeditor.editor.LayerEditorView;
import ja.burhanrashid52.photoeditor.params.GraphicParams;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules the layer editor rests on: fitting, rendering, layer order and the undo history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorRulesTest {

    /**
     * A full 40 by 30 layer of type -1 at 0,0, with h0 given the colour and m0 the index; the
     * ordering test passes indexes out of list order.
     */
    private static GraphicParams colour(int index, int color) {
        GraphicParams params = EditImageActivityTest.layer(40f, 30f, 40f, 30f, -1, 0f, 0f);
        params.h0(color);
        params.m0(index);
        return params;
    }

    @Test
    public void fitRectCentresTheSourceOnTheSpareAxis() {
        // A 400 by 200 source in a 100 by 100 box at 10,20: scale 100 / 400 = 0.25 gives 100 by
        // 50, and the spare 50 of height splits evenly, so y = 20 + 25 = 45 while x stays 10.
        LayoutResult fitted = TemplateRenderer.INSTANCE.fitRect(400f, 200f, 100f, 100f, 10f, 20f);
        assertEquals(10f, fitted.getX(), 0f);
        assertEquals(45f, fitted.getY(), 0f);
        assertEquals(100f, fitted.getWidth(), 0f);
        assertEquals(50f, fitted.getHeight(), 0f);
    }

    @Test
    public void renderLayersKeepsTheCanvasAspectAndDrawsInListOrder() {
        // An empty list renders nothing and returns null.
        assertNull(TemplateRenderer.renderLayers(100, 100, new ArrayList<>()));
        // Asked for 80 by 80 with 40 by 30 layers, the output keeps their 4:3 shape: 80 wide and
        // 80 * 30 / 40 = 60 high.
        Bitmap out = TemplateRenderer.renderLayers(80, 80, new ArrayList<>(Arrays.asList(colour(0, Color.RED), colour(1, Color.BLUE))));
        assertEquals(80, out.getWidth());
        assertEquals(60, out.getHeight());
        // 40,30 is the centre of the 80 by 60 output.
        int centre = out.getPixel(40, 30); // the later layer on top, blue give or take the colour filter
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 240 && Color.red(centre) < 16);
    }

    @Test
    public void updateGraphicsOrdersLayersByIndexAndDropsThoseNotInTheRecord() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // PhotoEditorImpl is built on a real LayerEditorView, which needs the activity's context.
        PhotoEditorImpl editor = new PhotoEditorImpl(new PhotoEditorBuilder(new LayerEditorView(activity)));
        GraphicParams top = colour(2, Color.GREEN), bottom = colour(0, Color.RED), middle = colour(1, Color.BLUE);
        // The layers are passed out of index order, top first, to show that the list order is
        // ignored.
        editor.updateGraphics(new ArrayList<>(Arrays.asList(top, bottom, middle)));
        List<BaseLayer> layers = editor.layerManager.getLayers();
        assertEquals(Arrays.asList(bottom.H(), middle.H(), top.H()),
                Arrays.asList(layers.get(0).getParams().H(), layers.get(1).getParams().H(), layers.get(2).getParams().H()));

        // A record without the middle layer drops it: two layers remain, and the top one moves to
        // position 1, where K() reads 1.
        editor.updateGraphics(new ArrayList<>(Arrays.asList(top, bottom)));
        assertEquals(2, layers.size());
        assertEquals(top.H(), layers.get(1).getParams().H());
        assertEquals(1, layers.get(1).getParams().K());
    }

    @Test
    public void historySkipsUnchangedStatesAndANewEditDropsTheRedo() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ImageLayerDataProvider history = new ImageLayerDataProvider(activity);
        AppCompatImageView back = new AppCompatImageView(activity), go = new AppCompatImageView(activity);
        List<GraphicRecord> shown = new ArrayList<>();
        // The callback collects each record the provider shows on undo or redo; it returns Unit
        // because it is a Kotlin function type.
        history.setRecordButton(go, back, (w, h, record) -> {
            shown.add(record);
            return kotlin.Unit.INSTANCE;
        });
        GraphicParams layer = colour(0, Color.RED);
        history.addRecord(record(layer));
        // Identical layers add no step, and with a single step the back button stays disabled.
        history.addRecord(record(layer.a())); // the same layers again
        assertEquals(1, history.getRecordBack().size());
        assertFalse(back.isEnabled());

        GraphicParams faded = layer.a();
        // A changed g0 value makes a real second step, which enables the back button.
        faded.g0(0.5f);
        history.addRecord(record(faded));
        assertTrue(back.isEnabled());
        back.performClick();
        // Undo shows the first step, whose D() is still 1.
        assertEquals(1f, shown.get(0).getGraphicParams().get(0).D(), 0f);
        assertTrue(go.isEnabled());

        GraphicParams moved = layer.a();
        // An edit made after undo replaces the redo step: forward turns off, there are still two
        // steps, and the top step holds the move.
        moved.o0(5f);
        history.addRecord(record(moved));
        assertFalse(go.isEnabled());
        assertEquals(2, history.getRecordBack().size());
        assertEquals(5f, history.getGraphicTop().getGraphicParams().get(0).M(), 0f);
    }

    /**
     * The 40 by 30 output matches the canvas size of colour()'s layers.
     */
    private static GraphicRecord record(GraphicParams params) {
        return new GraphicRecord(40, 30, "cat", "tpl", false, new ArrayList<>(Arrays.asList(params)));
    }
}
