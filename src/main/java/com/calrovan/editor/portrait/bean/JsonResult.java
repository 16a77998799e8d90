package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

/**
 * Common part of the face service's answers: status_result.status_code is "SUCCESS" or a failure code.
 */
@Keep
public class JsonResult {
    public StatusResult status_result;

    @Keep
    public static class StatusResult {
        public String status_code;

        public String getStatus_code() {
            return this.status_code;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }
    }

    public StatusResult getStatus_result() {
        return this.status_result;
    }

    public void setStatus_result(StatusResult status_result) {
        this.status_result = status_result;
    }
}
