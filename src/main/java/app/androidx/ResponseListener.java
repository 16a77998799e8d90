package app.androidx;

/** Answer of a ConfigClient query, on the main thread. */
public interface ResponseListener {
    void onError(Exception e);

    void onResponse(String response);
}
