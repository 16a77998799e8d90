/*
 * Static facade that holds one shared HairRecognize for the whole app. init builds it once, using
 * a double-checked lock on the volatile field, and initTensor must then load the model before
 * detect yields results. Every entry point throws IllegalArgumentException when init has not been
 * called.
 */
package com.evlebex.hairrec;

import android.content.Context;
import android.graphics.Bitmap;

public class HairApp {

    public static volatile HairRecognize hairRecognize = null;


    /**
     * datas size must be 224 * 224 * 3;
     */
    public static float[][][] detect(byte[] datas) {
        if (hairRecognize != null) {
            return hairRecognize.detect(datas);
        }else {
            throw new IllegalArgumentException("please init()");
        }
    }


    /**
     * Creates the shared recognizer once.
     */
    public static void init(Context context) {

        if (null == hairRecognize) {
            synchronized (HairApp.class) {
                // The second check keeps two threads that both passed the outer check from each
                // constructing a recognizer.
                if (null == hairRecognize) {
                    hairRecognize = new HairRecognize(context);
                }
            }
        }
    }

    public static boolean initTensor() {
        if (hairRecognize != null) {
            return hairRecognize.initTensor();
        }else {
            throw new IllegalArgumentException("please init()");
        }
    }

    public static float[][][] detect(Bitmap bitmap) {
        if (hairRecognize != null) {
            return hairRecognize.detect(bitmap);
        }else {
            throw new IllegalArgumentException("please init()");
        }
    }

}
