/*
 * An immutable holder of a base URL and three keys, all set once by the constructor. The fields
 * are public and final, so they can be read directly as well as through the getters.
 */
package app.androidx;

/** Where and with which keys the tracing SDK talks to its server. */
public final class UbBuyParams {
    public final String baseUrl;
    public final String prodKey;
    public final String desKey;
    public final String signKey;

    public UbBuyParams(String baseUrl, String prodKey, String desKey, String signKey) {
        this.baseUrl = baseUrl;
        this.prodKey = prodKey;
        this.desKey = desKey;
        this.signKey = signKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getProdKey() {
        return prodKey;
    }

    public String getDesKey() {
        return desKey;
    }

    public String getSignKey() {
        return signKey;
    }
}
