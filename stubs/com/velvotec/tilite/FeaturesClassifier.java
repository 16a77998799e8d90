// Stand-in for the closed face SDK's age/gender/race model (com.velvotec.tilite.FeaturesClassifier). Without the
// model nothing can be told from a face, so it answers neutral values: age 30, genders even, race "other".
package com.velvotec.tilite;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class FeaturesClassifier extends BaseClassifier {
    FeaturesClassifier() {
    }

    /** 0: float[1][1] age / 10, 1: float[1][2] male and female scores, 2: float[1][5] race scores. */
    public Map<Integer, Object> recognizeToBuffer(ByteBuffer face) {
        Map<Integer, Object> result = new HashMap<>();
        result.put(0, new float[][]{{3f}});
        result.put(1, new float[][]{{0.5f, 0.5f}});
        result.put(2, new float[][]{{0f, 0f, 0f, 0f, 1f}});
        return result;
    }
}
