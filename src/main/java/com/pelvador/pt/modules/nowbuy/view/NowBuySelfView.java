package com.pelvador.pt.modules.nowbuy.view;

import com.pelvador.pt.modules.nowbuy.bean.GuaranteeBean;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;

/**
 * What NowBuySelfPresenter reports to the buy-now screens: the item, the guarantee options, the
 * submit result and request failures.
 */
public interface NowBuySelfView {

    void getNowBuySelf(NowBuySelfBean bean);

    void getGuaranteeBean(GuaranteeBean bean);

    void getReceRoleSubmit(ReceRoleSubmitBean bean);

    void onError(String msg);
}
