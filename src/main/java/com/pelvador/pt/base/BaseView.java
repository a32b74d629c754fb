package com.pelvador.pt.base;

/**
 * The view a presenter reports to; onError gets a request's failure message.
 */
public interface BaseView {

    void onError(String msg);
}
