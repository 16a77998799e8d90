/*
 * Turns an RxJava Observer into two callbacks. A result whose isOk() is true goes to onSuccess,
 * any other result goes to onError with its error code, and a stream error becomes onError with
 * code -1 and the exception message.
 */
package com.calrovan.editor.segment.helper;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.Keep;

/**
 * 接口请求回调，统一处理回调实体
 */
@Keep
public abstract class RequestCallBack2<T extends BaseResult> implements Observer<T> {
    abstract public void onSuccess(T t);

    abstract public void onError(int code, @Nullable String message);

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(T t) {
        build(t);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        e.printStackTrace();
        onError(-1, e.getMessage());

    }

    @Override
    public void onComplete() {
    }

    private void build(T t) {
        // A null result reaches neither callback.
        if (t != null) {
            if (t.isOk()) {
                onSuccess(t);
            } else {
                onError(t.getError_code(), "接口请求失败");
            }
        }
    }
}
