package com.pelvador.pt.modules.confirmorder.adapter;

import android.content.Context;

/**
 * The item card of the order whose trade goes on (继续交易); the same card as on the order screen.
 */
public class NoCancellationOrderAdapter extends ConfirmOrderRecyclerAdapter {

    public NoCancellationOrderAdapter(Context context) {
        super(context);
    }
}
