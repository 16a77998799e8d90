package app.androidx;

import androidx.annotation.Nullable;
import kotlin.KotlinVersion;

public final class VersionUtils {
    /**
     * Returns null when the KotlinVersion class is missing at runtime.
     */
    @Nullable
    public static String getVersionName(){
        try{
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
