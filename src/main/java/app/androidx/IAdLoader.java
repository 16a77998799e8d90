package app.androidx;

/** A network loader as the request executor drives it. */
public interface IAdLoader {
    void setLoaderParam(AdLoaderParam2 param);

    void setCallback(AdLoaderListener callback);

    void setListener(AdLoaderListener listener);

    void loadAd();
}
