/*
 * Receives ScreenshotPresenter's successful replies, one method per request of the same name.
 */
package com.pelvador.pt.modules.confirmorder.view;

import com.pelvador.pt.modules.confirmorder.bean.CompareCommPicBean;

public interface ScreenshotView {
    void getCompareCommPic(CompareCommPicBean message);

    void getContinueTrade(Object model);

    void cancelOrderBuy(String model);
}
