package app.androidx;

import java.util.Arrays;
import java.util.List;

/**
 * The portrait features' config: one entry for each feature the portrait start dialog can offer (1 crop, 2 hair,
 * 3 ageing).
 */
public final class PortraitFeatures {
    private PortraitFeatures() {
    }

    public static List<PortraitFeature> all() {
        return Arrays.asList(new PortraitFeature(1), new PortraitFeature(2), new PortraitFeature(3));
    }
}
