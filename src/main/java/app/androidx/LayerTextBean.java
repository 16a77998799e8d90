/*
 * Carries one text layer's data for Gson: each field's SerializedName gives the JSON key it reads
 * and writes, and plain getters and setters expose the fields.
 */
package app.androidx;

import com.google.gson.annotations.SerializedName;

public class LayerTextBean {
    @SerializedName("frame")
    public Frame frame;
    /**
     * layer_type is a number, separate from the string keys type and type_name; a missing number
     * stays 0 and a missing object or string stays null.
     */
    @SerializedName("layer_type")
    public int layerType;
    @SerializedName("level")
    public int level;
    /**
     * The JSON key "id" fills layerId, so renaming the field keeps the key, while changing the
     * annotation stops existing data from mapping.
     */
    @SerializedName("id")
    public String layerId;
    @SerializedName("name")
    public String name;
    @SerializedName("style")
    public Style style;
    @SerializedName("text")
    public String text;
    @SerializedName("type")
    public String type;
    @SerializedName("transform")
    public Transform transform;
    @SerializedName("type_name")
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
        // Labels use m-prefixed names that differ from the fields, such as mId for layerId and
        // mTransformBean for transform; null fields print as null, and frame, style and transform
        // use their own toString.
        return "LayerTextsBean{mId='" + this.layerId + '\'' + ", mType='" + this.type + '\'' + ", mFrame=" + this.frame + ", mName='" + this.name + '\'' + ", mStyle=" + this.style + ", mText='" + this.text + '\'' + ", mLevel=" + this.level + ", mTypeName='" + this.typeName + '\'' + ", mLayerType=" + this.layerType + ", mTransformBean=" + this.transform + '}';
    }
}
