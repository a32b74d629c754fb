/*
 * Receives the result of checkShiming; both flags are false when the check could not be made.
 */
package com.pelvador.pt.utils.idcardutil;

public interface ShiMIngCallBack {
    void callBack(boolean isShiming,boolean isAdult);
}
