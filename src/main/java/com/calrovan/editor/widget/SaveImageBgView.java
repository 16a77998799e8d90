package com.calrovan.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Background of the saved image on the save result page: the checkerboard of MosaicView, so a
 * transparent result shows as such.
 */
public class SaveImageBgView extends MosaicView {

    public SaveImageBgView(Context context) {
        this(context, null);
    }

    public SaveImageBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaveImageBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
