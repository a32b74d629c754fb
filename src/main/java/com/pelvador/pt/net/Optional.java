package com.pelvador.pt.net;

/**
 * Carries a value that may be null through RxJava, which does not accept null items.
 */
public class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
