// Stand-in for the local A/B SDK's com.localab.components.LocalAbProvider: the app supplies the test settings.
package com.localab.components;

public abstract class LocalAbProvider {
    public abstract int getAbCount();

    public abstract int getAbDuration();

    public abstract long getBeginDate();
}
