/*
 * Centred dialog that shows the order amount and collects a pay password. The owner sets the price
 * and the listener, then calls show(); onCreate inflates the layout, sizes the window and wires
 * both buttons. Confirm trims the input, rejects an empty one with a toast and otherwise calls
 * onConfirm; the dialog stays open until the owner dismisses it.
 */
package com.pelvador.pt.modules.order.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.ToastUtil;

/**
 * Asks for the pay password of a balance payment, showing the amount. Confirm hands the password
 * to the listener and leaves closing to the owner; close dismisses.
 */
public class BalancePayDialog extends Dialog {

    private Context context;

    private String orderPrice;

    /**
     * May stay null; confirm then does nothing after the password check.
     */
    private onClick onClick;

    public BalancePayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Read in onCreate, so set it before show().
     */
    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_balance_pay, null);
        setContentView(view);
        Window window = getWindow();
        window.setDimAmount(0.6f);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, with the height of the content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tvPrice = view.findViewById(R.id.tv_price);
        EditText etPassword = view.findViewById(R.id.et_password);
        // A null orderPrice shows as "￥null", so setOrderPrice must come before show().
        tvPrice.setText("￥" + orderPrice);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes a password of only spaces count as empty, e.g. "  " brings up the
                // toast.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("请输入支付密码");
                    return;
                }
                // Not dismissed here; the owner closes it with dismiss() once it has finished.
                if (onClick != null) {
                    onClick.onConfirm(password);
                }
            }
        });
    }

    public interface onClick {
        void onConfirm(String password);
    }
}
