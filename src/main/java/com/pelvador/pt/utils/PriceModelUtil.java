package com.pelvador.pt.utils;

import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;

public class PriceModelUtil {

    /**
     * The "价格" entry of the filter list, where a price range is entered. Its type -1 is none of
     * the server's parameter types.
     */
    public static ListSelectionV2Bean.DataBean.GameSearchParamListBean getPriceModel() {
        ListSelectionV2Bean.DataBean.GameSearchParamListBean price = new ListSelectionV2Bean.DataBean.GameSearchParamListBean();
        price.setCname("价格");
        price.setType(-1);
        return price;
    }
}
