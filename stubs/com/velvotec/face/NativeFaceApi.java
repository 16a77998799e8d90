// Stand-in for the native side of the closed face SDK (com.velvotec.face.NativeFaceApi; its .so is absent). Runs on
// the JVM: it decrypts nothing (the stand-in classifiers need no model) and passes the picture and face boxes
// between them in plain buffers.
package com.velvotec.face;

import android.content.Context;
import android.content.res.AssetManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NativeFaceApi {
    private static final AtomicLong LAST_HANDLE = new AtomicLong();
    private static final Map<Long, State> STATES = new ConcurrentHashMap<>();

    private static final class State {
        int width;
        int height;
        int faceSize;
    }

    public static void load() {
    }

    public static long init(Context context) {
        long handle = LAST_HANDLE.incrementAndGet();
        STATES.put(handle, new State());
        return handle;
    }

    /** Nothing is decrypted: the stand-in classifiers use no model, so an empty one is given. */
    public static byte[] decryptModel(long handle, String name, AssetManager assetManager) {
        return new byte[0];
    }

    public static void setMode(long handle, int mode) {
    }

    public static void setConfig(long handle, int rotation, boolean smooth) {
    }

    /**
     * Writes the picture as a square grey grid into the classifier's input. data is RGBA or RGB
     * (imageMode 1) or NV21 (imageMode 2), width x height pixels.
     */
    public static void writeFrameInputBuffer(long handle, ByteBuffer input, byte[] data, int width, int height,
                                             int imageMode) {
        State state = state(handle);
        state.width = width;
        state.height = height;
        int grid = (int) Math.sqrt(input.capacity());
        int pixels = width * height;
        int bytesPerPixel = pixels > 0 ? data.length / pixels : 0;
        for (int gy = 0; gy < grid; gy++) {
            for (int gx = 0; gx < grid; gx++) {
                int grey = 0;
                if (bytesPerPixel > 0) {
                    int index = (gy * height / grid) * width + gx * width / grid;
                    if (imageMode == 2 || bytesPerPixel < 3) {
                        grey = data[index] & 0xff;
                    } else {
                        int at = index * bytesPerPixel;
                        grey = ((data[at] & 0xff) * 299 + (data[at + 1] & 0xff) * 587 + (data[at + 2] & 0xff) * 114) / 1000;
                    }
                }
                input.put(gy * grid + gx, (byte) grey);
            }
        }
    }

    /** Hands the face boxes on (as floats) to the point or features classifier. */
    public static byte[] handlePointDataEx(long handle, float[][] boxes, int count, int size, boolean features) {
        state(handle).faceSize = count;
        ByteBuffer out = ByteBuffer.allocate(count * size * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < size; j++) {
                out.putFloat(boxes[i][j]);
            }
        }
        return out.array();
    }

    public static void setBuffer(long handle, ByteBuffer buffer, byte[] data) {
        buffer.clear();
        buffer.put(data);
        buffer.rewind();
    }

    public static int getFaceSize(long handle) {
        return state(handle).faceSize;
    }

    /** Face index's points from the point classifier's output, as x, y pairs in pixels of width x height. */
    public static float[] getPointsByBuffer(long handle, ByteBuffer buffer, int width, int height, int index) {
        buffer.order(ByteOrder.nativeOrder());
        int points = buffer.getInt(0);
        float[] result = new float[points * 2];
        int base = 4 + index * points * 2 * 4;
        for (int p = 0; p < points; p++) {
            result[p * 2] = buffer.getFloat(base + p * 8) * width;
            result[p * 2 + 1] = buffer.getFloat(base + p * 8 + 4) * height;
        }
        return result;
    }

    public static long getConsumingTime(long handle, int index) {
        return 0L;
    }

    /** Nearest-neighbour resize of a picture of the size last written. */
    public static byte[] resize(long handle, byte[] data, int newWidth, int newHeight) {
        State state = state(handle);
        int pixels = state.width * state.height;
        if (pixels <= 0 || data.length % pixels != 0) {
            return data;
        }
        int bytesPerPixel = data.length / pixels;
        byte[] out = new byte[newWidth * newHeight * bytesPerPixel];
        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                int from = ((y * state.height / newHeight) * state.width + x * state.width / newWidth) * bytesPerPixel;
                System.arraycopy(data, from, out, (y * newWidth + x) * bytesPerPixel, bytesPerPixel);
            }
        }
        return out;
    }

    public static void release(long handle) {
        STATES.remove(handle);
    }

    private static State state(long handle) {
        State state = STATES.get(handle);
        return state != null ? state : new State();
    }
}
