// Stand-in for the closed face SDK's com.velvotec.face.InitTensorGPUError (a failed model start, unchecked).
package com.velvotec.face;

public class InitTensorGPUError extends Error {
    public InitTensorGPUError(String message) {
        super(message);
    }
}
