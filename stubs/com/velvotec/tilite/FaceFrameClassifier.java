// Stand-in for the closed face SDK's face-box model (com.velvotec.tilite.FaceFrameClassifier), without a model: it
// finds the picture's non-background area and answers one face box centred on it.
package com.velvotec.tilite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class FaceFrameClassifier extends BaseClassifier {
    /** The input is a GRID x GRID grey picture, one byte a cell, written by the native side. */
    private static final int GRID = 64;
    private static final int BACKGROUND_DISTANCE = 24;
    private static final float FACE_SHARE = 0.6f;

    private final ByteBuffer input = ByteBuffer.allocateDirect(GRID * GRID).order(ByteOrder.nativeOrder());

    FaceFrameClassifier() {
    }

    public ByteBuffer writeInputBuffer() {
        input.clear();
        return input;
    }

    /** 0: float[][] boxes (top, left, bottom, right as 0..1), 1: int[] indices of kept boxes, 2: count in byte 0. */
    public Map<Integer, Object> recognizeMap() {
        long border = 0;
        int borderCells = 0;
        for (int i = 0; i < GRID; i++) {
            border += cell(i, 0) + cell(i, GRID - 1) + cell(0, i) + cell(GRID - 1, i);
            borderCells += 4;
        }
        int background = (int) (border / borderCells);
        int minX = GRID, minY = GRID, maxX = -1, maxY = -1, count = 0;
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                if (Math.abs(cell(x, y) - background) > BACKGROUND_DISTANCE) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                    count++;
                }
            }
        }
        float[][] boxes = new float[1][4];
        ByteBuffer faces = ByteBuffer.allocate(1);
        if (count >= GRID * GRID / 100) {
            float centreX = (minX + maxX + 1) / 2f / GRID;
            float centreY = (minY + maxY + 1) / 2f / GRID;
            float halfWidth = FACE_SHARE * (maxX - minX + 1) / GRID / 2f;
            float halfHeight = FACE_SHARE * (maxY - minY + 1) / GRID / 2f;
            boxes[0] = new float[]{centreY - halfHeight, centreX - halfWidth, centreY + halfHeight, centreX + halfWidth};
            faces.put(0, (byte) 1);
        }
        Map<Integer, Object> result = new HashMap<>();
        result.put(0, boxes);
        result.put(1, new int[]{0});
        result.put(2, faces);
        return result;
    }

    private int cell(int x, int y) {
        return input.get(y * GRID + x) & 0xff;
    }
}
