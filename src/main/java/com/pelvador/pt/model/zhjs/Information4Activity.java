package com.pelvador.pt.model.zhjs;

import android.app.Activity;
import android.content.Intent;

import com.pelvador.pt.model.zhjs.bean.RequestTxBean;

/**
 * The step after the listing form's second next button (tv_next2). It takes the same saved form
 * as Information3Activity and finishes the listing the same way: role level and nickname, the
 * screenshots of each type, then the submit and the deposit payment.
 */
public class Information4Activity extends Information3Activity {

    public static void start(Activity context, RequestTxBean jsonData) {
        Intent intent = new Intent(context, Information4Activity.class);
        intent.putExtra("jsonData", jsonData);
        context.startActivity(intent);
    }
}
