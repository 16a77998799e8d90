package app.androidx;

import app.androidx.re0;

/**
 * Mutable holder for one text layer. Fields are public and also reachable through unchecked
 * getters and setters, and any field may be null.
 */
public class LayerTextBean {
    @re0("frame")
    public Frame frame;
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from unset.
     */
    @re0("layer_type")
    public int layerType;
    @re0("level")
    public int level;
    @re0("id")
    public String layerId;
    @re0("name")
    public String name;
    @re0("style")
    public Style style;
    @re0("text")
    public String text;
    @re0("type")
    public String type;
    @re0("transform")
    public Transform transform;
    @re0("type_name")
    public String typeName;

    public Frame getFrame() {
        return this.frame;
    }

    public String getLayerId() {
        return this.layerId;
    }

    public int getLayerType() {
        return this.layerType;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public Style getStyle() {
        return this.style;
    }

    public String getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    public Transform getTransform() {
        return this.transform;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void setLayerId(String str) {
        this.layerId = str;
    }

    public void setLayerType(int i) {
        this.layerType = i;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setTypeName(String str) {
        this.typeName = str;
    }

    @Override
    public String toString() {
        // Labels differ from the field names: the class prints as LayerTextsBean, fields get an m
        // prefix, and transform prints as mTransformBean. Null fields print as "null".
        return "LayerTextsBean{mId='" + this.layerId + '\'' + ", mType='" + this.type + '\'' + ", mFrame=" + this.frame + ", mName='" + this.name + '\'' + ", mStyle=" + this.style + ", mText='" + this.text + '\'' + ", mLevel=" + this.level + ", mTypeName='" + this.typeName + '\'' + ", mLayerType=" + this.layerType + ", mTransformBean=" + this.transform + '}';
    }
}
