/*
 * Reads one JVM system property once, during class initialization, into a static flag.
 */
package app.androidx;

import app.androidx.ih4;

/**
 * Reads the kotlin.collections removeAll setting from the system properties.
 */
public final class CollectionsConfig {
    @ih4
    public static final CollectionsConfig INSTANCE = new CollectionsConfig();
    @PublicApi
    public static final boolean convertArgToSetInRemoveAll = convertArgToSetInRemoveAll();

    private final static boolean convertArgToSetInRemoveAll() {
        String property;
        // An absent property gives false; parseBoolean is true only for "true" in any letter case.
        return (property = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")) == null ? false : Boolean.parseBoolean(property);
    }
}
