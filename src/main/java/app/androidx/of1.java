package app.androidx;

import java.util.Arrays;
import java.util.List;

/**
 * The portrait features' config: one entry for each feature the portrait start dialog can offer (1 crop, 2 hair,
 * 3 ageing).
 */
public final class of1 {
    private of1() {
    }

    public static List<nf1> a() {
        return Arrays.asList(new nf1(1), new nf1(2), new nf1(3));
    }
}
