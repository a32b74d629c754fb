package com.sydavex.chatmodel.messagelist.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small menu over a long-pressed message (e.g. 复制). The manager supplies the menu view; a tap on
 * an item reports its index to the item listener and closes the menu.
 */
public class PromptViewHelper {

    private Activity mActivity;
    private PromptViewManager mPromptViewManager;
    private OnItemClickListener mOnItemClickListener;
    private PopupWindow mPopupWindow;

    public PromptViewHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.mPromptViewManager = promptViewManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the menu centred above srcView, or below it when there is no room above.
     */
    public void addPrompt(View srcView) {
        if (mPromptViewManager == null || mActivity.isFinishing()) {
            return;
        }
        View promptView = mPromptViewManager.getPromptView(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        promptView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = promptView.getMeasuredWidth();
        int height = promptView.getMeasuredHeight();
        mPopupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        srcView.getLocationOnScreen(location);
        int x = location[0] + (srcView.getWidth() - width) / 2;
        int y = location[1] - height;
        if (y < 0) {
            y = location[1] + srcView.getHeight();
        }
        mPopupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, Math.max(x, 0), y);
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Makes the menu view; a tap on item i must call listener.onItemClick(i).
     */
    public abstract static class PromptViewManager {

        protected Activity mActivity;

        public PromptViewManager(Activity activity) {
            this.mActivity = activity;
        }

        public abstract View getPromptView(OnItemClickListener listener);
    }
}
