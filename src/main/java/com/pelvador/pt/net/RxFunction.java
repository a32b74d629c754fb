/*
 * Maps a BaseHttpBean to its data, turning any result code other than "0" into an ApiException.
 * For example, ec 0 becomes "0" and the data is returned, while ec 21103 throws
 * ApiException("21103", em).
 */
package com.pelvador.pt.net;

import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.exception.ApiException;

import io.reactivex.functions.Function;

/**
 * 功    能：拦截code的替换
 */

public class RxFunction<T> implements Function<BaseHttpBean<T>, T> {

    @Override
    public T apply(BaseHttpBean<T> result) throws Exception {
        //把Ec转换为String类型后比较
        String codeStr = "" + result.getEc();
        if (!"0".equals(codeStr)) {
            throw new ApiException(codeStr, result.getEm());
        }
        return result.getData();
    }
}
