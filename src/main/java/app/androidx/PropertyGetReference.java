/*
 * Reference object whose get returns the result of calling the object obtained from g; every
 * constructor passes a receiver, owner class, name, signature and flags on to db3.
 */
package app.androidx;

import app.androidx.be3;
import app.androidx.by2;
import app.androidx.db3;
import app.androidx.r93;

public class PropertyGetReference extends db3 {
    public PropertyGetReference(ReflectFunction owner, String name, String signature) {
        // Uses r93.NO_RECEIVER and the owner's Java class, and passes flag 1 unless owner is a
        // be3, in which case it passes 0.
        super(r93.NO_RECEIVER, ((FunctionHolder) owner).getJavaClass(), name, signature,
                !(owner instanceof be3) ? 1 : 0);
    }
    @by2(version = "1.4")
    public PropertyGetReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @by2(version = "1.4")
    public PropertyGetReference(Class owner, String name, String signature, int flags) {
        super(r93.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return g().call();
    }
}
