package a.androidx;

import android.graphics.Path;

import java.util.List;

public class cg extends rf<vh, Path> {

    // Reused on every call to i().
    public final vh l = new vh();
    public final Path m = new Path();

    public cg(List<jk<vh>> keyframes) {
        super(keyframes);
    }

    // Interpolates between the keyframe's start and end shapes and writes the result into the reused path.
    @Override
    public Path i(jk<vh> keyframe, float keyframeProgress) {
        vh startValue = keyframe.b;
        vh endValue = keyframe.c;
        l.c(startValue, endValue, keyframeProgress);
        gk.h(l, m);
        // The same Path object is returned on every call. A caller that keeps it must copy it
        // before the next call overwrites it.
        return m;
    }
}
