/*
 * Called by IDcardUtils when a check lets the user go on, including a guest whose check could not
 * be made.
 */
package com.pelvador.pt.utils.idcardutil;

public interface IDCardCallBack {

    void callBackSuccess();

}
