// Stand-in for the closed face SDK's com.velvotec.face.InitTensorCPUException (a failed model start).
package com.velvotec.face;

public class InitTensorCPUException extends Exception {
    public InitTensorCPUException(String message) {
        super(message);
    }
}
