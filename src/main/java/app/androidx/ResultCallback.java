package app.androidx;

import io.reactivex.annotations.NonNull;

public interface ResultCallback {
    void onResult(@NonNull Result result) throws Exception;
}
