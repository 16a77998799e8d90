/*
 * Exposes a constant version name string alongside a singleton instance.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;

public final class VersionInfo {

    public static final VersionInfo INSTANCE = new VersionInfo();
    @NotNull
    public static final String VERSION_NAME = "4.9.3";
}
