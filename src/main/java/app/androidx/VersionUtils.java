package app.androidx;

import androidx.annotation.Nullable;

public final class VersionUtils {
    /**
     * Returns null when the Version class is missing at runtime.
     */
    @Nullable
    public static String getVersionName(){
        try{
            return Version.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
