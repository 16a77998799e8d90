/*
 * Byte-size constants in powers of 1024, from 1 byte to 2^30 for a gigabyte, plus a
 * source-retained marker annotation.
 */
package app.androidx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SizeLimits {
    public static final int BYTE = 1;
    public static final int KILOBYTE = 1024;
    public static final int MEGABYTE = 1048576;
    public static final int GIGABYTE = 1073741824;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeUnit {
    }
}
