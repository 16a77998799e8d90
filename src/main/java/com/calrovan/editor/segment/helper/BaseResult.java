package com.calrovan.editor.segment.helper;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

/**
 * Envelope of a service answer: error_code 0 means success, and data holds the answer.
 */
@Keep
public class BaseResult<T> {
    private int error_code;
    @Nullable
    private String error_msg;
    @Nullable
    private T data;

    public boolean isOk() {
        return error_code == 0;
    }

    public int getError_code() {
        return error_code;
    }

    @Nullable
    public String getError_msg() {
        return error_msg;
    }

    @Nullable
    public T getData() {
        return data;
    }
}
