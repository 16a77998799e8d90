/*
 * Supplies the SPUtils preferences named "ColorHistory" as a zero-argument function, so
 * ColorHistoryManager's lazy value creates them on the first prefs() call.
 */
package app.androidx;

import com.blankj.utilcode.util.SPUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorHistoryPrefsFactory extends Lambda<SPUtils> implements Function0<SPUtils> {
    public static final ColorHistoryPrefsFactory INSTANCE = new ColorHistoryPrefsFactory();

    public ColorHistoryPrefsFactory() {
        super(0);
    }

    @Override
    public final SPUtils invoke() {
        String preName = "ColorHistory";
        return SPUtils.getInstance(preName);
    }
}
