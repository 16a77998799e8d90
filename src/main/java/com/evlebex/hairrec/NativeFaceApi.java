/*
 * Static bindings to the "des" and "hair_jni" native libraries, which the static initializer
 * loads. Calling the empty load() forces that class initialization before any native method runs.
 */
package com.evlebex.hairrec;

import android.content.Context;
import android.content.res.AssetManager;

import java.nio.ByteBuffer;

public class NativeFaceApi {

    static {
        System.loadLibrary("des");
        System.loadLibrary("hair_jni");
    }

    public static void load() {}

    /**
     * @return the native handle
     */
    public native static long init(Context context);


    public static native byte[] decryptModel(long handle, String name, AssetManager assetManager);

    public static native void writeFrameInputBuffer(long handle, ByteBuffer inputBuffer, byte[] datas);

    public static native byte[] resize(long handle, byte[] datas, int width, int height);

}
