/*
 * Callback pair that PayOrderActivity.doGet fills with a parsed body or an error text.
 */
package com.pelvador.pt.modules.order.pay;

public interface NewCallback<T> {

    void onError(String errorMsg);

    void onSuccess(T model);
}
