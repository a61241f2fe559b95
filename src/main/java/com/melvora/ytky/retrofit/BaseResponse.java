package com.melvora.ytky.retrofit;

/**
 * Envelope of every server answer: a status code (200 on success), a message and the typed data.
 */
public class BaseResponse<T> {
    int code;
    String message;
    T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
