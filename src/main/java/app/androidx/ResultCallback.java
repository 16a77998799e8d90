package app.androidx;

public interface ResultCallback {
    void onResult(@RxNonNull Result result) throws Exception;
}
