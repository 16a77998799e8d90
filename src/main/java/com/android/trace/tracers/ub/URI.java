/*
 * Path suffixes of the three endpoints. UbBuyApi appends them to its base URL, and SignInterceptor
 * matches them to decide which requests it signs and decrypts.
 */
package com.android.trace.tracers.ub;

public interface URI {
    /**
     * 正式买量识别接口
     */
    String BUYER_IDENTIFY         = "/verifysource_api/ISO1818002";
    /**
     * 预览买量识别接口
     */
    String PREVIEW_BUYER_IDENTIFY = "/verifysource_api/ISO1818011";
    /**
     * 数据上传接口
     */
    String DATA_UPLOAD            = "/verifysource_api/ISO1818005";
}
