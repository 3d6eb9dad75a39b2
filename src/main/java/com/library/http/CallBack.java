package com.library.http;

import com.google.gson.JsonParseException;
import com.library.dto.JsonResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Code "1" gives success with the payload; any other code gives fail with the server's code and
 * message. A transport failure is code -1, unreadable data -10001.
 */
public abstract class CallBack<T> implements Callback<JsonResult<T>> {

    public abstract void success(T data);

    public abstract void fail(int code, String msg);

    @Override public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> body = response.body();
        if (body == null) {
            fail(-10001, "数据解析错误");
        } else if ("1".equals(body.code)) {
            success(body.data);
        } else {
            fail(JsonResult.parseCode(body.code), body.message);
        }
    }

    @Override public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        if (t instanceof JsonParseException) {
            fail(-10001, "数据解析错误");
        } else {
            fail(-1, "网络连接失败");
        }
    }
}
