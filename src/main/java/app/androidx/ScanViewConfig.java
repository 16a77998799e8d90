package app.androidx;

import com.calrovan.editor.initializer.configparser.bean.TimeOutParams;

import org.jetbrains.annotations.NotNull;

/**
 * Settings of the cut-out screens: how long each cut-out service may take, from the remote config
 * (TimeOutConfigParser keeps them in TimeOutStore).
 */
public final class ScanViewConfig {
    @NotNull
    public static final ScanViewConfig INSTANCE = new ScanViewConfig();

    private ScanViewConfig() {
    }

    /** Seconds the segment service (aliTime) and the mask service (gomoTime) may take. */
    @NotNull
    public final TimeOutParams getTimeOutParams() {
        return TimeOutStore.INSTANCE.getParams();
    }
}
