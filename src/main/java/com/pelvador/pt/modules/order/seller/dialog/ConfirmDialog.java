/*
 * A dialog that shows a confirmation message with confirm, finish and close controls, inflating
 * its layout and sizing its window in onCreate. Callers set the message with setTitle and the
 * handler with setOnClick. The confirm control only forwards to the handler, while finish and
 * close dismiss the dialog.
 */
package com.pelvador.pt.modules.order.seller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvador.pt.R;

public class ConfirmDialog extends Dialog {


    private Context context;

    private String title;

    private onClick onClick;

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Read only in onCreate, which runs on the first show, so the title must be set before show to
     * take effect; when it is left null the layout's own text stays.
     */
    public void setTitle(String title){
        this.title = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        setContentView(view);
        Window window = getWindow();
        // The window fills the width, wraps its height and sits centered over a background dimmed
        // to 60 percent.
        window.setDimAmount(0.6f);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView finish = view.findViewById(R.id.finish);

        TextView content = view.findViewById(R.id.content);
        if (title != null){
            content.setText(title);
        }
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open here; in the seller order screen it is dismissed later by
                // shelfSuccess.
                onClick.onConfirmClick();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The field is read at click time, so setting it after show, as the seller order screen does,
     * still works.
     */
    public void setOnClick(onClick onClick){
        this.onClick = onClick;
    }

    public interface onClick{
        void onConfirmClick();
    }
}
