/*
 * Declares a hook that takes an optional chain and a response and returns an intercept result or
 * null. It offers two shared instances: NONE, which checks its response argument and returns null,
 * and DEFAULT, a LoggingInterceptor.
 */
package app.androidx;

import java.io.IOException;

public interface Interceptor3 {

    Companion Companion = new Companion(null);

    /**
     * Implementation that always returns null.
     */
    @NotNull
    @PublicApi
    Interceptor3 NONE = new Companion.NoneInterceptor();

    @NotNull
    @PublicApi
    Interceptor3 DEFAULT = new LoggingInterceptor(null, 1, null);

    @Nullable
    public InterceptResult intercept(@Nullable InterceptorChain data, @NotNull final HttpResponse response) throws IOException;

    final class Companion {
        public static final Companion EMPTY = null;

        public Companion() {
        }

        /**
         * This only delegates to the no-argument constructor, and the Companion field calls it
         * with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final class NoneInterceptor implements Interceptor3 {
            @Override
            @Nullable
            public InterceptResult intercept(@Nullable InterceptorChain data, @NotNull HttpResponse response) {
                // The result is always null, but a null response still fails this Kotlin check.
                Intrinsics.checkNotNullParameter(response, "response");
                return null;
            }
        }
    }
}
