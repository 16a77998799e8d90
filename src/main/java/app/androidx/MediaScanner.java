package app.androidx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrovan.editor.application.AppApplication;

import java.io.File;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanner {

    @NotNull
    public static final MediaScanner INSTANCE = new MediaScanner();

    public final void scanFile(@NotNull String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intent it = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        Intrinsics.checkNotNullExpressionValue(contentUri, "fromFile(f)");
        it.setData(contentUri);
        Context context = AppApplication.Companion.getContext();
        // When the application context is not yet available, no broadcast is sent and no error is
        // raised.
        if (context != null) {
            context.sendBroadcast(it);
        }
    }
}
