// Stand-in for the closed face SDK's com.velvotec.face.InitTensorCPUFaceException (a failed model start).
package com.velvotec.face;

public class InitTensorCPUFaceException extends Exception {
    public InitTensorCPUFaceException(String message) {
        super(message);
    }
}
