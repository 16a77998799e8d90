package com.calrovan.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Grey and white checkerboard drawn behind images so that their transparent parts show.
 */
public class MosaicView extends View {
    /**
     * Side of one square, in dp.
     */
    public static final float CELL_DP = 8f;

    private final Paint paint = new Paint();

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int cell = Math.max(1, Math.round(CELL_DP * getResources().getDisplayMetrics().density));
        // One tile of two by two squares, repeated over the whole view.
        Bitmap tile = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(Color.WHITE);
        Paint grey = new Paint();
        grey.setColor(0xFFCCCCCC);
        canvas.drawRect(0, 0, cell, cell, grey);
        canvas.drawRect(cell, cell, cell * 2, cell * 2, grey);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
