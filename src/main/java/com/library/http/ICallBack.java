/*
 * Turns each envelope from an Rx stream into success with the payload or fail with the parsed
 * code.
 */
package com.library.http;

import com.library.dto.JsonResult;

import io.reactivex.observers.DisposableObserver;

/**
 * The Rx form of CallBack, for the upload requests.
 */
public abstract class ICallBack<T> extends DisposableObserver<JsonResult<T>> {

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    @Override public void onNext(JsonResult<T> result) {
        if ("1".equals(result.code)) {
            success(result.data);
        } else {
            fail(JsonResult.parseCode(result.code), result.message);
        }
    }

    @Override public void onError(Throwable e) {
        // Every error, parse errors included, is reported as code -1 with one fixed message.
        fail(-1, "网络连接失败");
    }

    /**
     * Nothing to do here; each result is handled in onNext.
     */
    @Override public void onComplete() {
    }
}
