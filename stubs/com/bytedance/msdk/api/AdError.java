// Stand-in for Pangle GroMore's AdError (com.bytedance.msdk.api; vendor repository only).
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
