/*
 * A dialog that inflates whatever layout resource it is given at construction and shows it
 * centred, full-width and dimmed. onCreate sizes the window and turns on cancel-on-outside-touch.
 * If the layout has a view with the id close, onCreate makes it dismiss the dialog.
 */
package com.pelvador.pt.modules.consignment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.pelvador.pt.R;

/**
 * Full-width, centred dialog that only shows the given layout (a notice). A tap on its close view,
 * where the layout has one, or outside the dialog dismisses it.
 */
public class BaseCenterDialog extends Dialog {

    private Context context;

    /**
     * Inflated in onCreate, so it must be a valid layout id by the time the dialog is first shown.
     */
    private int layoutRes;

    public BaseCenterDialog(Context context, @StyleRes int themeResId, @LayoutRes int layoutRes) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout_ attributes are dropped and the
        // window parameters set below decide the size.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);

        Window window = getWindow();
        // 0.6f darkens whatever lies behind the dialog to 60 percent.
        window.setDimAmount(0.6f);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        // findViewById returns null when the layout has no close view, so the listener is attached
        // only when one exists.
        View close = view.findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
