// Stand-in for the closed face SDK's com.velvotec.tilite.BaseClassifier. The SDK's models are encrypted and absent;
// these stand-ins use no model and answer by plain rules from the buffers they are given.
package com.velvotec.tilite;

public abstract class BaseClassifier {
    public static BaseClassifier create(Model model, Device device, int numThreads, byte[] modelBytes) {
        switch (model) {
            case CUT:
                return new FaceFrameClassifier();
            case POINT:
                return new PointClassifier();
            default:
                return new FeaturesClassifier();
        }
    }

    public void release() {
    }

    public enum Model {
        CUT, POINT, features
    }

    public enum Device {
        CPU, GPU
    }
}
