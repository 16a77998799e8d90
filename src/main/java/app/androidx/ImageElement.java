package app.androidx;

import java.io.File;

/**
 * A picture element of a template: the PNG file at imagePath. original marks a picture drawn as
 * it is, as the "original" in its file name says.
 */
public final class ImageElement extends TemplateElement {
    private final String imagePath;
    private final boolean original;

    public ImageElement(ElementLayout style, int order, String imagePath, int type, boolean original) {
        super(style, order, type);
        this.imagePath = imagePath;
        this.original = original;
    }

    public String getImagePath() {
        return imagePath;
    }

    /** File name of the picture without its extension. */
    public String getImageName() {
        String name = new File(imagePath).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public boolean isOriginal() {
        return original;
    }
}
