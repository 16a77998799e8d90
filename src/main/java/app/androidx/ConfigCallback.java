package app.androidx;

import org.json.JSONException;

/** Receives one remote config item: its JSON text, or clear() when there is none to read. */
public interface ConfigCallback {
    void parse(String json) throws JSONException;

    void clear();
}
