package app.androidx;

/** SDK-side listener of ad request results. */
public interface AdListener {
    void n(AdResult result);
}
