/*
 * Narrows the chat input widget to the private-chat set of callbacks. Callers hand
 * setLayoutListener a listener of this class's own interface. It is wrapped in a base listener
 * that forwards the input, media and recording events one to one and drops the staff-function
 * events. The constructors add nothing to the base widget.
 */
package com.pelvador.pt.model.chat.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvador.pt.model.chat.weight.ChatInputXBLayout;

/**
 * The input of the private chat: the same input as ChatInputXBLayout, reporting to a listener
 * without the staff functions and with the private chat's clickJinhao, showGift and yaoqing.
 */
public class ChatInputLayoutNew extends ChatInputXBLayout {

    public ChatInputLayoutNew(Context context) {
        super(context);
    }

    public ChatInputLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call installs a fresh wrapper around the given listener. A null listener is wrapped as
     * it is, so the first forwarded event throws NullPointerException.
     */
    public void setLayoutListener(final OnInputLayoutListener listener) {
        super.setLayoutListener(new ChatInputXBLayout.OnInputLayoutListener() {
            @Override
            public void exLayoutShow() {
                listener.exLayoutShow();
            }

            @Override
            public void sendBtnClick(String text) {
                listener.sendBtnClick(text);
            }

            @Override
            public void photoBtnClick() {
                listener.photoBtnClick();
            }

            @Override
            public void cameraBtnClick() {
                listener.cameraBtnClick();
            }

            @Override
            public void audioRecordFinish(String path, long dur) {
                listener.audioRecordFinish(path, dur);
            }

            @Override
            public void audioRecordError(String msg) {
                listener.audioRecordError(msg);
            }

            @Override
            public void funktionType(String type) {
                // The private chat has no staff functions.
            }
        });
    }

    /**
     * The wrapper above calls only the six methods it forwards. clickJinhao, showGift and yaoqing
     * are never called by this class, so they fire only if other code calls them on the listener.
     */
    public interface OnInputLayoutListener {

        void exLayoutShow();

        void sendBtnClick(String text);

        void photoBtnClick();

        void cameraBtnClick();

        void audioRecordFinish(String path, long dur);

        void audioRecordError(String msg);

        void clickJinhao();

        void showGift();

        void yaoqing();
    }
}
