package com.pelvador.pt.model.alipay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Result of a payment started through UserActionPayManager.
 */
public interface IUserActionPayInterface {

    void paySuccess(Object result, BaseResp resp);

    void payError(String error);
}
