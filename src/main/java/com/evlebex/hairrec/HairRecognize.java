/*
 * Runs hair segmentation through a native handle and a TensorFlow Lite classifier. The constructor
 * only loads the native libraries. initTensor opens the handle, decrypts the model asset and
 * builds a two-thread CPU classifier. Each detect call fills the classifier's input buffer
 * natively and runs inference into the classifier's own 224×224×1 array, which is returned and
 * overwritten by the next call.
 */
package com.evlebex.hairrec;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class HairRecognize {

    public long handle;

    public static final String HAIR_MODEL = "prinet_encrypt";

    public Logger logger = new Logger(HairApp.class.getName(), true);

    public void setDebugger(boolean debugger) {
        logger.isDebugger = debugger;
    }

    public WeakReference<Context> contextWeakReference;

    public HairClassifier hairClassifier;

    public HairRecognize(Context context) {
        contextWeakReference = new WeakReference<>(context);
        NativeFaceApi.load();
    }

    /**
     * Unlike detect(Bitmap), this does not check the handle or classifier, so it relies on
     * initTensor having returned true.
     */
    public float[][][] detect(byte[] datas) {

        if (datas.length != 224 * 224 * 3) {
            throw new IndexOutOfBoundsException("datas length must be 224 * 224 * 3");
        }else {
            NativeFaceApi.writeFrameInputBuffer(handle,hairClassifier.writeInputBuffer(),datas);
        }

        hairClassifier.runInference();

        return hairClassifier.labelProbArray;

    }

    /**
     * Opens the native handle and loads the hair model.
     */
    public boolean initTensor() {

        if (contextWeakReference.get() != null) {
            try {
                handle = NativeFaceApi.init(contextWeakReference.get());

                // Zero and -1 are both treated as a failed native init, leaving the method to
                // return false.
                if (handle != 0L &&  handle != -1L) {


                    byte[] hair = NativeFaceApi.decryptModel(handle,HAIR_MODEL,contextWeakReference.get().getAssets());

                    try {
                        //hair model
                        hairClassifier = (HairClassifier)HairClassifier.create(BaseClassifier.Model.HAIR, BaseClassifier.Device.CPU, 2, hair);
                        return true;

                    } catch (Exception e) {
                    }

                }

            } catch (Error e) {
            }

        }

        // Reached when the context was collected, init gave an invalid handle, or classifier
        // creation threw an exception or native code threw an Error.
        return false;

    }

    public float[][][] detect(Bitmap bitmap) {

        // Returns null until initTensor has stored a valid handle and classifier.
        if (handle == -1L || handle == 0L || hairClassifier == null)
            return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        ByteBuffer temp = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(temp);
        byte[] t = temp.array();
        // Keep the first three bytes of every 4-byte pixel, dropping the fourth.
        byte[] rgb = new byte[t.length / 4 * 3];
        // With a 224×224 bitmap at 4 bytes per pixel, t holds 200704 bytes and rgb gets 150528,
        // exactly 224×224×3.
        for (int i = 0; i < t.length / 4; ++i) {
            rgb[i * 3] = t[i * 4];
            rgb[i * 3 + 1] = t[i * 4 + 1];
            rgb[i * 3 + 2] = t[i * 4 + 2];
        }
        if (w == 224 && h == 224) {
            NativeFaceApi.writeFrameInputBuffer(handle,hairClassifier.writeInputBuffer(),rgb);

        }else {
            // Any other size is sent with its width and height to native resize before being
            // written to the input.
            byte[] r = NativeFaceApi.resize(handle,rgb,w,h);
            NativeFaceApi.writeFrameInputBuffer(handle,hairClassifier.writeInputBuffer(),r);
        }

        hairClassifier.runInference();

        return hairClassifier.labelProbArray;

    }

}
