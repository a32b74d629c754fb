/*
 * Shows a bottom-aligned, full-width dialog with three rows. The photo and cream rows forward
 * their taps to the SetOnClick callback given at construction, and the finish row dismisses the
 * dialog. The dialog does not close itself after either callback, so the caller decides whether to
 * dismiss it.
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
import android.widget.RelativeLayout;

import androidx.annotation.StyleRes;

import com.pelvador.pt.R;

public class PhotoDialog extends Dialog{
    private Context context;
    /**
     * Called on every photo or cream tap, so it must be non-null by the time the dialog is shown.
     */
    private SetOnClick setOnClick;
    public PhotoDialog(Context context,SetOnClick setOnClick) {
        super(context);
        this.setOnClick = setOnClick;
        this.context = context;
    }
    public PhotoDialog(Context context,@StyleRes int themeResId, SetOnClick setOnClick) {
        super(context, themeResId);
        this.context = context;
        this.setOnClick = setOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        setContentView(view);

        Window window = getWindow();
        window.setDimAmount(0.6f);
        // Gravity.BOTTOM with MATCH_PARENT width and WRAP_CONTENT height anchors the dialog to the
        // bottom of the screen at full width, only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        RelativeLayout photo = view.findViewById(R.id.photo);
        RelativeLayout cream = view.findViewById(R.id.cream);
        RelativeLayout finish = view.findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClick.photo();
            }
        });
        cream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClick.cream();
            }
        });
    }
    /**
     * Implemented by the caller. photo() runs for the photo row and cream() for the cream row,
     * each from a click listener on the UI thread.
     */
    public interface SetOnClick {
        void photo();
        void cream();
    }
}
