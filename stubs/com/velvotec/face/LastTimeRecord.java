// Stand-in for the closed face SDK's com.velvotec.face.LastTimeRecord: times the steps of a detection when on.
package com.velvotec.face;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LastTimeRecord {
    private final Map<Integer, Long> starts = new ConcurrentHashMap<>();
    private final Map<Integer, Long> spent = new ConcurrentHashMap<>();
    private boolean timeOn;

    public void setTimeOn(boolean timeOn) {
        this.timeOn = timeOn;
    }

    public void startTime(int index) {
        if (timeOn) {
            starts.put(index, System.nanoTime());
        }
    }

    public void endTime(int index) {
        Long start = starts.remove(index);
        if (timeOn && start != null) {
            spent.put(index, System.nanoTime() - start);
        }
    }

    /** Milliseconds the step took the last time, "0.0" when not timed. */
    public String getConsumingTime(int index) {
        Long nanos = spent.get(index);
        return String.valueOf(nanos == null ? 0f : nanos / 1_000_000f);
    }
}
