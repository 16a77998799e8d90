/*
 * Converts between ScanResult and ImageParams in both directions through static helpers that take
 * the source object as their only argument. toImageParams flattens a ScanResult and its nested
 * TransparentResult into the four ImageParams constructor arguments. toScanResult rebuilds the
 * nested TransparentResult, taking its path from k() when that is non-empty and from h()
 * otherwise.
 */
package app.androidx;

import android.text.TextUtils;

import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;

import ja.burhanrashid52.photoeditor.params.ImageParams;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ImageParamsConverter {
    @NotNull
    public static final ImageParams toImageParams(@NotNull ScanResult $this$toImageParams) {
        Intrinsics.checkNotNullParameter($this$toImageParams, "<this>");
        // getTransparentResult() is dereferenced twice with no null check, so the ScanResult must
        // carry a TransparentResult.
        return new ImageParams($this$toImageParams.getSource(), $this$toImageParams.getImagePath(), $this$toImageParams.getTransparentResult().getPath(), $this$toImageParams.getTransparentResult().getRect());
    }

    @NotNull
    public static final ScanResult toScanResult(@NotNull ImageParams $this$toScanResult) {
        Intrinsics.checkNotNullParameter($this$toScanResult, "<this>");
        // without a transparent image the original image path is used
        String resultPath;
        // TextUtils.isEmpty treats both null and "" as empty, so either value sends control to the
        // h() branch.
        if (TextUtils.isEmpty($this$toScanResult.k())) {
            resultPath = $this$toScanResult.h();
        } else {
            resultPath = $this$toScanResult.k();
            // isEmpty returned false, so the value is non-null and this check cannot fail.
            Intrinsics.checkNotNull(resultPath);
        }
        // h() always fills the second ScanResult argument, and in the empty case it also becomes
        // the TransparentResult path.
        return new ScanResult($this$toScanResult.i(), $this$toScanResult.h(), new TransparentResult(resultPath, $this$toScanResult.j()));
    }
}
