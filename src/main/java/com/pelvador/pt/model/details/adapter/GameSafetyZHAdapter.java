package com.pelvador.pt.model.details.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rental (租号) timeline: the step follows the row position; the small label comes from
 * stringList. No step is highlighted.
 */
public class GameSafetyZHAdapter extends GameSafety0Adapter {

    private static final String[] TITLES = {"选择租期", "支付租金", "上号游戏", "到期收回", "退还押金"};
    private static final String[] CONTENTS = {
            "按小时计费，租期不少于起租时长。",
            "支付租金和押金，免押金商品只需支付租金。",
            "下单成功后按订单提示登录账号，开始游戏。",
            "租期结束后账号自动收回。",
            "订单完成后，押金原路退还。"};

    public GameSafetyZHAdapter(Context context, List<String> stringList) {
        super(context, stringList, TITLES, CONTENTS, -1);
    }
}
