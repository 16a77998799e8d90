/*
 * Stateless singleton interceptor: it casts the chain to RealInterceptorChain, copies it with a
 * value taken from its request's body, and proceeds with that copy on the same call.
 */
package app.androidx;

import java.io.IOException;

public final class NetworkRequestInterceptor implements Interceptor {
    public static final NetworkRequestInterceptor instance;

    @NotNull
    @Override
    public HttpResponse intercept(@NotNull Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Any other Chain implementation makes this cast throw ClassCastException.
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        // 复制调用链后继续执行
        return RealInterceptorChain.copyDefault(interceptorChain, 0, interceptorChain.getRequest().body(interceptorChain), null, 0,
                0, 0, 61, null).proceed(interceptorChain.getCall());
    }

    static {
        instance = new NetworkRequestInterceptor();
    }
}
