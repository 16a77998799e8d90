// Stand-in for the closed face SDK's com.velvotec.face.InitTensorGPUException (a failed model start).
package com.velvotec.face;

public class InitTensorGPUException extends Exception {
    public InitTensorGPUException(String message) {
        super(message);
    }
}
