/*
 * Callbacks for a LoadTask: start, success with its result, failure, and finish.
 */
package app.androidx;

public interface LoadCallback<R> {

    void onSuccess(LoadTask<R> task, R result);

    void onFailure(LoadTask<R> task, Throwable error);

    void onFinish();

    void onStart(LoadTask<R> task);
}
