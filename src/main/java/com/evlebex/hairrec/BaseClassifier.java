package com.evlebex.hairrec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.tensorflow.lite.Interpreter;

/**
 * Classifies images with Tensorflow Lite.
 */
public abstract class BaseClassifier {

    /**
     * Set only by HairClassifier's constructor; create() always builds a HairClassifier, whatever
     * model is passed.
     */
    public Model model;
    public Interpreter tflite;


    /**
     * Must be assigned before addValue, which writes into it without a null check.
     */
    public ByteBuffer imgData = null;


    /**
     * Creates the classifier for the given model.
     */
    public static BaseClassifier create(Model model, Device device, int numThreads, byte[] buffer)  {

            return new HairClassifier(model,device,numThreads,buffer);
   }

    /**
     * The model type used for classification.
     */
    public enum Model {
        HAIR
    }

    /**
     * The runtime device type used for executing classification.
     */
    public enum Device {
        CPU,
    }


    /**
     * Initializes a {@code Classifier}.
     */
    public BaseClassifier(Device device, int numThreads, byte[] model) {

        //模型初始化操作
        ByteBuffer buffer = ByteBuffer.allocateDirect(model.length);
        // The Interpreter accepts only a direct buffer in native byte order, so both
        // allocateDirect and this call are needed.
        buffer.order(ByteOrder.nativeOrder());
        buffer.put(model);
        Interpreter.Options inteOptions = new Interpreter.Options();
        inteOptions.setNumThreads(numThreads);

        // The buffer must stay unchanged for the interpreter's lifetime.
        tflite = new Interpreter(buffer, inteOptions);


    }

    /**
     * Get the number of bytes that is used to store a single color channel value.
     */
    public abstract int getNumBytesPerChannel();

    /**
     * Runs inference.
     */
    public abstract void runInference();


    /**
     * Closes tflite to release resources.
     */
    public abstract   void release() ;

    public void addValue(byte[] value) {

        for (byte aValue : value) {
            // Masking turns the signed byte into 0..255 before normalizing.
            imgData.putFloat(normalize(aValue & 0xff));
        }
    }
    private float normalize(float pixelValue) {

        // Maps 0..255 to -1..1: 0 gives -1, 255 gives 1, 128 gives about 0.0039.
        return 2 * pixelValue / 255 - 1;
    }


}
