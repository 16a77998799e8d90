/*
 * Callback pair for an HTTP call: onFailure receives an IOException, and onResponse receives the
 * response.
 */
package app.androidx;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(@NotNull Call call, @NotNull IOException iOException);

    void onResponse(@NotNull Call call, @NotNull HttpResponse httpResponse) throws IOException;
}
