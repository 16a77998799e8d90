/*
 * Issues one ConfigClient query per id, all at once, so the callback may run several times on the
 * main thread, in whatever order the answers arrive. A network error, or a JSONException from
 * parse, calls clear instead.
 */
package app.androidx;

import org.json.JSONException;

/** Fetches remote config items by id through ConfigClient and hands each to its callback. */
public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load(Long[] configIds, ConfigCallback callback) {
        for (Long configId : configIds) {
            // intValue keeps only the low 32 bits of each id, and an empty array makes no call.
            ConfigClient.getInstance().query(configId.intValue(), new ResponseListener() {
                @Override
                public void onError(Exception e) {
                    callback.clear();
                }

                @Override
                public void onResponse(String response) {
                    try {
                        callback.parse(response);
                    } catch (JSONException e) {
                        callback.clear();
                    }
                }
            });
        }
    }
}
