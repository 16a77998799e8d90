/*
 * An immutable text string with its TextStyle, on top of the layout and order that TemplateElement
 * keeps. The constructor always passes type code 4.
 */
package app.androidx;

/**
 * A text element of a template (layer type 4).
 */
public final class TextElement extends TemplateElement {
    private final String text;
    private final TextStyle textStyle;

    public TextElement(ElementLayout style, int order, String text, TextStyle textStyle) {
        super(style, order, 4);
        this.text = text;
        this.textStyle = textStyle;
    }

    public String getText() {
        return text;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }
}
