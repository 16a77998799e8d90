package com.evlebex.hairrec;

import java.nio.ByteBuffer;

/**
 * Hair classifier running the decrypted model.
 */
public class HairClassifier extends BaseClassifier {

    public float [][][] labelProbArray = null;

    // Preallocated buffers for storing image data in.



    public ByteBuffer outBuffer;
    public ByteBuffer inputBuffer;

    /**
     * Initializes a {@code HairClassifier}.
     */
    public HairClassifier(Model model, Device device, int numThreads,byte []model_buffer) {
        super(device, numThreads,model_buffer);
        this.model = model;
        // Output of one float per pixel for a 224x224 image. The same array is refilled on every
        // run.
        labelProbArray = new float[224][224][1];
        // 4 * 224 * 224 = 200704 bytes.
        outBuffer = ByteBuffer.allocateDirect(getNumBytesPerChannel() * 224 * 224);
        // 4 * 224 * 224 * 3 = 602112 bytes, one float per RGB channel.
        inputBuffer = ByteBuffer.allocateDirect(getNumBytesPerChannel() * 224 * 224 * 3);


    }

    @Override
    public int getNumBytesPerChannel() {
        // Each channel value is a 4-byte float.
        return 4;
    }

    @Override
    public void release() {
        if (null != imgData) imgData.clear();
        outBuffer.clear();
        inputBuffer.clear();

        // The interpreter cannot run after this.
        tflite.close();
    }

    /**
     * Clears the input buffer and returns it for writing.
     */
    public ByteBuffer writeInputBuffer() {
        // Resets position so writing starts at byte 0; old contents are not zeroed.
        inputBuffer.clear();
        return inputBuffer;
    }

    @Override
    public void runInference() {
        tflite.run(inputBuffer, labelProbArray);
    }

    public ByteBuffer recognizeToBuffer() {
        outBuffer.clear();
        tflite.run(inputBuffer,outBuffer);

        return outBuffer;
    }


}
