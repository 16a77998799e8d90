// Stand-in for the in-house tracing SDK's preset day-N "still active" events (com.android.trace.tracers.ub.event.preset).
package com.android.trace.tracers.ub.event.preset;

import com.android.trace.tracers.ub.event.BaseUploadEvent;

public enum LiveEvent {
    DAY2, DAY3, DAY4, DAY5, DAY6, DAY7;

    public final BaseUploadEvent event = new BaseUploadEvent();

    LiveEvent() {
        event.setType(name().toLowerCase());
    }
}
