/*
 * Holds a canvas layout that Gson reads from or writes to JSON: the canvas size, a background
 * colour string and four separate layer lists, exposed through plain getters and setters. The
 * SerializedName keys on the fields set the JSON names, so the Java field names can change freely
 * while the keys cannot.
 */
package app.androidx;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CanvasModel {

    /**
     * Gson matches this field by the key "bg_color" only; if the key is missing from the JSON, the
     * field stays null.
     */
    @SerializedName("bg_color")
    public String backgroundColor;// 背景颜色

    /**
     * Width and height are plain floats, so a missing key leaves them at 0; code that divides by
     * them must check for that.
     */
    @SerializedName("canvas_w")
    public float canvasWidth;// 画布宽

    @SerializedName("canvas_h")
    public float canvasHeight;// 画布高

    /**
     * Image, shape and other layers share ShapeBean as their element type but arrive under
     * separate keys, so each list can be null on its own when its key is absent.
     */
    @SerializedName("layer_images")
    public List<ShapeBean> imageLayers;// 图片图层列表

    @SerializedName("layer_shapes")
    public List<ShapeBean> shapeLayers;// 形状图层列表

    @SerializedName("layer_other")
    public List<ShapeBean> otherLayers;// 其他图层列表

    /**
     * Text layers are the only list that uses LayerTextBean rather than ShapeBean.
     */
    @SerializedName("layer_texts")
    public List<LayerTextBean> textLayers;// 文字图层列表

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public float getCanvasHeight() {
        return canvasHeight;
    }

    public float getCanvasWidth() {
        return canvasWidth;
    }

    public List<ShapeBean> getImageLayers() {
        return imageLayers;
    }

    public List<ShapeBean> getShapeLayers() {
        return shapeLayers;
    }

    public List<ShapeBean> getOtherLayers() {
        return otherLayers;
    }

    public List<LayerTextBean> getTextLayers() {
        return textLayers;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCanvasHeight(float canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasWidth(float canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setImageLayers(List<ShapeBean> imageLayers) {
        this.imageLayers = imageLayers;
    }

    public void setShapeLayers(List<ShapeBean> shapeLayers) {
        this.shapeLayers = shapeLayers;
    }

    public void setOtherLayers(List<ShapeBean> otherLayers) {
        this.otherLayers = otherLayers;
    }

    public void setTextLayers(List<LayerTextBean> textLayers) {
        this.textLayers = textLayers;
    }

}
