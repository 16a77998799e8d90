package app.androidx;

/** What a request's listeners get: the loader that served it and the network ad it loaded. */
public class AdWrapper {
    private AdLoader<?> adLoader;
    private Object ad;

    public AdLoader<?> getAdLoader() {
        return adLoader;
    }

    public void setAdLoader(AdLoader<?> adLoader) {
        this.adLoader = adLoader;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    @Override
    public String toString() {
        return "AdWrapper{loader=" + adLoader + ", ad=" + ad + '}';
    }
}
