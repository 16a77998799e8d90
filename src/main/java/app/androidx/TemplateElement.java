package app.androidx;

/**
 * One element of a template, of a layer type (0 background, 1 subject, 2 shape, 3 image, 4 text,
 * 5 picture text), drawn in the order of its level.
 */
public abstract class TemplateElement {
    private final ElementLayout style;
    private final int order;
    private final int type;

    protected TemplateElement(ElementLayout style, int order, int type) {
        this.style = style;
        this.order = order;
        this.type = type;
    }

    public ElementLayout getStyle() {
        return style;
    }

    public int getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }
}
