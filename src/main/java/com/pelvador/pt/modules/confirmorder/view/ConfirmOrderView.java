/*
 * Callbacks through which ConfirmOrderPresenter hands each successful reply to the screen, one per
 * request method.
 */
package com.pelvador.pt.modules.confirmorder.view;

import com.pelvador.pt.modules.confirmorder.bean.QuerenBean;
import com.pelvador.pt.modules.nowbuy.bean.PerlOrderBean;

public interface ConfirmOrderView {
    void getReceive(String model);

    void getConfirmOrder(QuerenBean message);

    void cancelOrderBuy(String model);

    void getPerlOrder(PerlOrderBean model);
}
