// Stand-in for the in-house tracing SDK's event (com.android.trace.tracers.ub.event.BaseUploadEvent), sent as JSON.
package com.android.trace.tracers.ub.event;

import com.android.trace.tracers.ub.data.BaseInfo;

public class BaseUploadEvent {
    private String type;
    private String eventTImes;
    private String prodKey;
    private BaseInfo baseInfo;

    public void setType(String type) {
        this.type = type;
    }

    public String getEventTImes() {
        return eventTImes;
    }

    public void setEventTImes(String eventTImes) {
        this.eventTImes = eventTImes;
    }

    public String getProdKey() {
        return prodKey;
    }

    public void setProdKey(String prodKey) {
        this.prodKey = prodKey;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
