/*
 * A single shared instance holds one OkHttp client with 15-second connect and read timeouts and a
 * handler on the main looper. query builds the address from the server_url string resource and
 * enqueues the call on OkHttp's threads. It reaches the listener exactly once per call, always
 * through that handler.
 */
package app.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.calrovan.editor.R;
import com.calrovan.editor.application.AppApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the remote config service. A query fetches one config by id as JSON text:
 * GET {server_url}config?id={configId}&version={version}&pkg={package}; a 2xx answer's body goes
 * to onResponse, anything else to onError, both on the main thread.
 */
public final class ConfigClient {
    private static final ConfigClient INSTANCE = new ConfigClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConfigClient() {
    }

    public static ConfigClient getInstance() {
        return INSTANCE;
    }

    public void query(int configId, ResponseListener listener) {
        query(configId, -1, listener);
    }

    /** version -1 asks for the latest config. */
    public void query(int configId, int version, ResponseListener listener) {
        Context context = AppApplication.getContext();
        // A missing context or an unparseable server_url leaves base null. The error is still
        // posted rather than thrown, so callers always hear back on the main thread.
        HttpUrl base = context == null ? null : HttpUrl.parse(context.getString(R.string.server_url));
        if (base == null) {
            mainHandler.post(() -> listener.onError(new IOException("no config server")));
            return;
        }
        // HttpUrl encodes each parameter, and the default version goes out literally as
        // version=-1.
        HttpUrl url = base.newBuilder()
                .addPathSegment("config")
                .addQueryParameter("id", String.valueOf(configId))
                .addQueryParameter("version", String.valueOf(version))
                .addQueryParameter("pkg", context.getPackageName())
                .build();
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path. A non-2xx code or a missing
                // body becomes an IOException here, so it takes the same onError route as a failed
                // read.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("config " + configId + ": HTTP " + response.code());
                    }
                    // The body is read here on OkHttp's thread and only the finished text is
                    // posted, because the body is closed when this block ends.
                    String text = body.string();
                    mainHandler.post(() -> listener.onResponse(text));
                } catch (IOException e) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }
        });
    }
}
