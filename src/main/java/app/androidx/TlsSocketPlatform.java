/*
 * Describes a TLS backend: whether it runs here, whether it matches a given SSLSocket, how to
 * configure that socket with TlsProtocol values, and which protocol it selected; PlatformDefaults
 * gives fallback answers.
 */
package app.androidx;

import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface TlsSocketPlatform {

    /**
     * The wildcard lets callers pass a list of any TlsProtocol subtype.
     */
    void configureTls(@ih4 SSLSocket sSLSocket, @jh4 String str, @ih4 List<? extends TlsProtocol> list);

    boolean isSupported();

    boolean matchesSocket(@ih4 SSLSocket sSLSocket);

    @jh4
    X509TrustManager platformTrustManager(@ih4 SSLSocketFactory sSLSocketFactory);

    @jh4
    String selectedProtocol(@ih4 SSLSocket sSLSocket);

    boolean supportsTlsExtensions(@ih4 SSLSocketFactory sSLSocketFactory);

    /**
     * Static helpers take the platform as an explicit first argument; each calls la3.p on the
     * factory before returning its constant.
     */
    public static final class PlatformDefaults {

        /**
         * Default: no socket factory is supported.
         */
        public static boolean isSupportedBy(@ih4 TlsSocketPlatform tlsSocketPlatform, @ih4 SSLSocketFactory sslSocketFactory) {
            la3.p(sslSocketFactory, "sslSocketFactory");
            return false;
        }

        /**
         * Default: no trust manager is provided.
         */
        @jh4
        public static X509TrustManager getTrustManagerOrNull(@ih4 TlsSocketPlatform tlsSocketPlatform, @ih4 SSLSocketFactory sslSocketFactory) {
            la3.p(sslSocketFactory, "sslSocketFactory");
            return null;
        }
    }
}
