// Stand-in for the closed face SDK's com.velvotec.face.InitTensorCPUError (a failed model start, unchecked).
package com.velvotec.face;

public class InitTensorCPUError extends Error {
    public InitTensorCPUError(String message) {
        super(message);
    }
}
