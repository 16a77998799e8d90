package com.calrovan.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/**
 * Card with rounded corners (app:cardCornerRadius). CardView clips its content, such as a video
 * TextureView, to those corners.
 */
public class RadiusCardView extends MaterialCardView {

    public RadiusCardView(Context context) {
        super(context);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
