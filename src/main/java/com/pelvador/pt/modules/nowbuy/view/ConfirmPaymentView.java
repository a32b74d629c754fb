package com.pelvador.pt.modules.nowbuy.view;

import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;

/**
 * What ConfirmPaymentPresenter reports to the order check screen: the item and the submit result
 * (of either submit request).
 */
public interface ConfirmPaymentView {

    void getNowBuySelf(NowBuySelfBean nowBuySelfBean);

    void getReceRoleSubmit(ReceRoleSubmitBean receRoleSubmitBean);
}
