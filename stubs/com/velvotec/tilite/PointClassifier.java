// Stand-in for the closed face SDK's landmark model (com.velvotec.tilite.PointClassifier), without a model: places
// 68 landmarks (jaw, brows, nose, eyes, mouth, in the common 68-point order) in proportion inside each face box.
package com.velvotec.tilite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PointClassifier extends BaseClassifier {
    private static final float[] TEMPLATE = template();

    PointClassifier() {
    }

    /**
     * In: count boxes as floats (top, left, bottom, right as 0..1). Out: the number of points a face,
     * then for each face its x, y pairs as 0..1 of the picture.
     */
    public ByteBuffer recognizeToBuffer(ByteBuffer boxes, int count) {
        int points = TEMPLATE.length / 2;
        ByteBuffer out = ByteBuffer.allocateDirect(4 + count * TEMPLATE.length * 4).order(ByteOrder.nativeOrder());
        out.putInt(points);
        boxes.order(ByteOrder.nativeOrder());
        for (int i = 0; i < count; i++) {
            float top = boxes.getFloat((i * 4) * 4);
            float left = boxes.getFloat((i * 4 + 1) * 4);
            float bottom = boxes.getFloat((i * 4 + 2) * 4);
            float right = boxes.getFloat((i * 4 + 3) * 4);
            for (int p = 0; p < points; p++) {
                out.putFloat(left + TEMPLATE[p * 2] * (right - left));
                out.putFloat(top + TEMPLATE[p * 2 + 1] * (bottom - top));
            }
        }
        out.rewind();
        return out;
    }

    /** x, y pairs as 0..1 of the face box. */
    private static float[] template() {
        float[] t = new float[68 * 2];
        int n = 0;
        for (int k = 0; k <= 16; k++) {
            double a = Math.PI - k * Math.PI / 16;
            n = put(t, n, 0.5 + 0.5 * Math.cos(a), 0.25 + 0.75 * Math.sin(a));
        }
        for (int side = 0; side < 2; side++) {
            for (int k = 0; k < 5; k++) {
                n = put(t, n, 0.15 + side * 0.4 + k * 0.075, 0.22 - 0.05 * Math.sin(Math.PI * k / 4));
            }
        }
        for (int k = 0; k < 4; k++) {
            n = put(t, n, 0.5, 0.3 + k * 0.083);
        }
        for (int k = 0; k < 5; k++) {
            n = put(t, n, 0.4 + k * 0.05, k == 2 ? 0.64 : 0.62);
        }
        for (int side = 0; side < 2; side++) {
            for (int k = 0; k < 6; k++) {
                double a = Math.PI - k * Math.PI / 3;
                n = put(t, n, 0.3 + side * 0.4 + 0.08 * Math.cos(a), 0.35 - 0.03 * Math.sin(a));
            }
        }
        for (int k = 0; k < 12; k++) {
            double a = Math.PI - k * Math.PI / 6;
            n = put(t, n, 0.5 + 0.17 * Math.cos(a), 0.78 - 0.07 * Math.sin(a));
        }
        for (int k = 0; k < 8; k++) {
            double a = Math.PI - k * Math.PI / 4;
            n = put(t, n, 0.5 + 0.1 * Math.cos(a), 0.78 - 0.03 * Math.sin(a));
        }
        return t;
    }

    private static int put(float[] t, int n, double x, double y) {
        t[n] = (float) x;
        t[n + 1] = (float) y;
        return n + 2;
    }
}
