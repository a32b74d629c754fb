package com.pelvador.pt.net.exception;

/**
 * A response whose code reports an error: the server's code and message.
 */
public class ApiException extends Exception {

    public String code;
    public String message;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
