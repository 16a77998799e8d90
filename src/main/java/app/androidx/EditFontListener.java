package app.androidx;

/**
 * Actions of the text layer popup (EditFontWindow).
 */
public interface EditFontListener {
    void onTextClick();

    void onFontClick();

    void onColorClick();

    void onDeleteClick();

    /**
     * The shadow button (tvShape).
     */
    void onShapeClick();

    void onAdjustClick();

    void onOutlineClick();
}
