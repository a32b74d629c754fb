package com.pelvador.pt.net.bean;

import com.pelvador.pt.net.Optional;

/**
 * Common response: code/msg on most endpoints, ec/em on some, and the data.
 */
public class BaseHttpBean<T> {

    private int code;
    private String msg;
    private int ec;
    private String em;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public T getData() {
        return data;
    }

    public Optional<T> transform() {
        return new Optional<>(data);
    }
}
