package app.androidx;

import com.calrovan.editor.ui.scan.data.ScanResult;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One cut-out service's outcome: its scanResult, or the exception it failed with.
 */
public final class ScanSourceResult {
    @Nullable
    private final ScanResult scanResult;
    @Nullable
    private final Throwable exception;

    public ScanSourceResult(@Nullable ScanResult scanResult, @Nullable Throwable exception) {
        this.scanResult = scanResult;
        this.exception = exception;
    }

    /** Bit 2 of mask leaves the exception out. */
    public ScanSourceResult(@Nullable ScanResult scanResult, @Nullable Throwable exception, int mask, DefaultConstructorMarker marker) {
        this(scanResult, (mask & 2) != 0 ? null : exception);
    }

    @Nullable
    public final ScanResult getScanResult() {
        return scanResult;
    }

    @Nullable
    public final Throwable getException() {
        return exception;
    }
}
