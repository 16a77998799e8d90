/*
 * Immutable value pairing a nullable ScanResult with a non-null type string, with value-based
 * equality, hashing, text form and copy support. copy$default fills the parameters marked by mask
 * bits from an existing instance before calling copy, so a caller can change one field and keep
 * the other.
 */
package app.androidx;

import com.calrovan.editor.ui.scan.data.ScanResult;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class ScanTypeResult {
    @Nullable public final ScanResult scanResult;
    @NotNull public final String type;

    public ScanTypeResult(@Nullable ScanResult scanResult, @NotNull String type) {
        // Rejects a null type before any field is set; scanResult may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.scanResult = scanResult;
        this.type = type;
    }

    @Nullable public final ScanResult getScanResult() {
        return this.scanResult;
    }

    @NotNull public final String getType() {
        return this.type;
    }

    public static ScanTypeResult copy$default(ScanTypeResult scanTypeResult, ScanResult scanResult, String type, int mask, Object handler) {
        // Bit 1 keeps the old scanResult and bit 2 keeps the old type, so mask 1 with type "x"
        // gives the same scanResult and type "x"; handler is never read.
        if ((mask & 1) != 0) {
            scanResult = scanTypeResult.scanResult;
        }
        if ((mask & 2) != 0) {
            type = scanTypeResult.type;
        }
        return scanTypeResult.copy(scanResult, type);
    }

    @Nullable public final ScanResult component1() {
        return this.scanResult;
    }

    @NotNull public final String component2() {
        return this.type;
    }

    @NotNull public final ScanTypeResult copy(@Nullable ScanResult scanResult, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new ScanTypeResult(scanResult, type);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanTypeResult)) {
            return false;
        }
        ScanTypeResult scanTypeResult = (ScanTypeResult) obj;
        return Intrinsics.areEqual(this.scanResult, scanTypeResult.scanResult) && Intrinsics.areEqual(this.type, scanTypeResult.type);
    }

    public int hashCode() {
        ScanResult scanResult = this.scanResult;
        // A null scanResult counts as 0, so the hash is 31 times the scanResult part plus the type
        // hash.
        return ((scanResult == null ? 0 : scanResult.hashCode()) * 31) + this.type.hashCode();
    }

    @NotNull public String toString() {
        StringBuilder builder = Strings.builder("ScanTypeResult(scanResult=");
        builder.append(this.scanResult);
        builder.append(", type=");
        return Strings.finish(builder, this.type, ')');
    }
}
