package app.androidx;

import com.eltetix.commerce.commercelib.controller.AdRequestParam;

/** One step of a request's waterfall: the request, the network entry and the loader's settings. */
public class AdLoaderParam2 {
    public final AdRequestParam request;
    public final AdControl control;
    public final AdLoadParams config;

    public AdLoaderParam2(AdRequestParam request, AdControl control, AdLoadParams config) {
        this.request = request;
        this.control = control;
        this.config = config;
    }

    @Override
    public String toString() {
        return "AdLoaderParam2{" + control + '}';
    }
}
