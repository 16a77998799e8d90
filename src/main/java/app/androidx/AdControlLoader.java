package app.androidx;

import java.util.ArrayList;
import java.util.List;

/** Gives the waterfall of a module: the commerce config entries of that module, in config order. */
public final class AdControlLoader {
    private AdControlLoader() {
    }

    public interface Callback {
        void onControlLoaded(List<AdControl> controls);
    }

    public static void load(int moduleId, Callback callback) {
        List<AdControl> controls = new ArrayList<>();
        for (AdDataItem item : CommerceCtrlHelper.getCommerceConfigs()) {
            if (item.getGroup() == moduleId) {
                controls.add(AdControl.from(item));
            }
        }
        CommerceCtrlHelper.getHandler().post(() -> callback.onControlLoaded(controls));
    }
}
