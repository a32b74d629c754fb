package com.pelvador.pt.model.personcenter.dialog;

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

/**
 * Bottom sheet for picking an avatar: take a photo, choose from the album, or cancel. The first
 * two rows call SetOnClick and leave closing the dialog to it; the listener can be passed to the
 * constructor or set later with setSetOnClick.
 */
public class PhotoDialog extends Dialog {
    private Context context;
    private SetOnClick setOnClick;

    public PhotoDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PhotoDialog(Context context, @StyleRes int themeResId, SetOnClick setOnClick) {
        this(context, themeResId);
        this.setOnClick = setOnClick;
    }

    public void setSetOnClick(SetOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        setContentView(view);

        Window window = getWindow();
        window.setDimAmount(0.6f);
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
                if (setOnClick != null) {
                    setOnClick.photo();
                }
            }
        });
        cream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClick != null) {
                    setOnClick.cream();
                }
            }
        });
    }

    /**
     * photo: take a picture with the camera; cream: choose one from the album.
     */
    public interface SetOnClick {
        void photo();

        void cream();
    }
}
