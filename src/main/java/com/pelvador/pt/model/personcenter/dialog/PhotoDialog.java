package com.pelvador.pt.model.personcenter.dialog;

import android.content.Context;

import androidx.annotation.StyleRes;

/**
 * The consignment's photo dialog (take a photo, choose from the album, cancel) whose listener can
 * also be set after the dialog is made, with setSetOnClick.
 */
public class PhotoDialog extends com.pelvador.pt.modules.consignment.dialog.PhotoDialog {
    private final Forward forward;

    public PhotoDialog(Context context, @StyleRes int themeResId) {
        this(context, themeResId, new Forward());
    }

    public PhotoDialog(Context context, @StyleRes int themeResId, SetOnClick setOnClick) {
        this(context, themeResId);
        setSetOnClick(setOnClick);
    }

    private PhotoDialog(Context context, @StyleRes int themeResId, Forward forward) {
        super(context, themeResId, forward);
        this.forward = forward;
    }

    public void setSetOnClick(SetOnClick setOnClick) {
        forward.target = setOnClick;
    }

    /**
     * Hands the rows' taps to the listener set last; none set, a tap does nothing.
     */
    private static class Forward implements SetOnClick {
        private SetOnClick target;

        @Override
        public void photo() {
            if (target != null) {
                target.photo();
            }
        }

        @Override
        public void cream() {
            if (target != null) {
                target.cream();
            }
        }
    }
}
