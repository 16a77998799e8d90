/*
 * Holds fixed build constants: an adapter package name, debugging off, release build.
 */
package app.androidx;

public final class AdapterConfig {
   public static final String ADAPTER_PACKAGE = "com.unity3d.scar.adapter.v1950";
   public static final boolean DEBUG = false;
   public static final String BUILD_TYPE = "release";
}
