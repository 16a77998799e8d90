/*
 * Adapts an RxJava observer to server replies. Each emitted result is routed by its status code to
 * onSuccess or to the string form of onError, and stream failures also end in that onError.
 * Subclasses supply only the two abstract handlers.
 */
package com.calrovan.editor.portrait.baby;

import androidx.annotation.Keep;

import com.calrovan.editor.portrait.bean.JsonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Keep
public abstract class RequestCallBack<T extends JsonResult> implements Observer<T> {

    public RequestCallBack() {
    }

    // SUCCESS goes to onSuccess, the known failure codes to onError; any other code is ignored.
    private void build(T result) {
        // A null result reaches neither handler.
        if (null != result) {
            if (result.getStatus_result().getStatus_code().equals("SUCCESS")) {
                onSuccess(result);
            } else if (result.getStatus_result().getStatus_code().equals("FAIL") || result.getStatus_result().getStatus_code().equals("INVALID_PARAM") || result.getStatus_result().getStatus_code().equals("FACE_NOT_FOUND") || result.getStatus_result().getStatus_code().equals("THIRD_PART_PROVIDER_UNAVAILABLE") || result.getStatus_result().getStatus_code().equals("TEMPLATE_NOT_FOUND")) {
                onError(result.getStatus_result().getStatus_code());
            }
        }
    }

    public abstract void onError(String message);

    public abstract void onSuccess(T result);

    @Override // io.reactivex.Observer
    public void onError(Throwable e) {
        e.printStackTrace();
        // The message may be null, so onError(String) can receive null.
        onError(e.getMessage());
    }

    @Override // io.reactivex.Observer
    public void onNext(T result) {
        build(result);
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
    }

    /**
     * The Disposable is not kept, so this class gives no way to cancel the subscription.
     */
    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }
}
