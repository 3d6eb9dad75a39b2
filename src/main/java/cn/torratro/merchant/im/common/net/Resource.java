package cn.torratro.merchant.im.common.net;

import cn.torratro.merchant.im.common.enums.Status;

/**
 * A result on its way to a screen: loading, done with data, or failed with a code and message.
 */
public class Resource<T> {
    public Status status;
    public T data;
    public int errorCode;
    private String message;

    private Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(Status.ERROR, null, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public String getMessage() {
        return message;
    }
}
