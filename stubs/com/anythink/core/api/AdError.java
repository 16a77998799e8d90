// Stand-in for TopOn's com.anythink.core.api.AdError.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Desc only; TopOn adds codes.
     */
    public String getFullErrorInfo() {
        return "AdError{desc=" + desc + "}";
    }
}
