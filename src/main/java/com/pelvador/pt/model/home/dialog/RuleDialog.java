/*
 * Shows a modal agreement dialog that can only be left through its two buttons. onCreate inflates
 * dialog_rule, sizes and centres the window, blocks back-key and outside-touch cancelling, then
 * wires the views in initView. Confirm calls the owner's onConfirm and closes, but only after the
 * agree icon has been toggled on. Cancel closes the dialog and then calls onCancel. Dismiss and
 * cancel events from the framework are passed on to the listener lists.
 */
package com.pelvador.pt.model.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;

public class RuleDialog extends Dialog implements DialogInterface.OnCancelListener,DialogInterface.OnDismissListener {
    private int percentageH = 4;
    private int percentageW = 8;
    private Context mContext;
    private TextView txtContent = null;
    private TextView txtConfim = null;
    private TextView txtCancel = null;
    private ImageView iv_agree = null;

    private LayoutInflater inflater;
    private WindowManager.LayoutParams lp;

    /**
     * Listeners that onDismiss and onCancel pass the framework's events on to; code in the same
     * package can add to these lists directly.
     */
    ArrayList<OnCancelListener> m_arrCancelListeners = new ArrayList<OnCancelListener>();
    ArrayList<OnDismissListener> m_arrDismissListeners = new ArrayList<OnDismissListener>();
    /**
     * getSpannableString places its spans at fixed character offsets in this string, so changing
     * the wording means rechecking those offsets.
     */
    private static final java.lang.String text = "请你务必审慎阅读、充分理解\"用户协议与隐私政策\"各条款，\n" +
            "你可以阅读《用户协议与隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
    private Spanned spanned;

    private OnInputMileageChanged onChanged = null;

    /**
     * Set by tapping the agree icon; confirm is refused while this is false, and onCreate resets
     * it to false.
     */
    private boolean isAgress = false;


    /**
     * The context has to be an Activity, because initWithScreenWidthAndHeight casts it to one.
     * onChanged has to be non-null before either button is tapped.
     */
    public RuleDialog(Context context, OnInputMileageChanged onChanged) {
        super(context, R.style.Dialog);
        mContext = context;
        this.onChanged = onChanged;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogContentView = inflater.inflate(R.layout.dialog_rule, null);
        setContentView(dialogContentView);

        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;
        lp.alpha = 1.0f;
        int[] wxy = initWithScreenWidthAndHeight(mContext);
        // The width is the screen width minus one eighth of it; for example, 1080 px gives 1080 -
        // 135 = 945 px. The height wraps the content.
        lp.width = wxy[0] - (wxy[0] / percentageW);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // With both of these off, the two buttons are the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        setOnCancelListener(this);
        initView(dialogContentView);

        isAgress = false;


    }

    private void initView(View view) {
        txtConfim = (TextView) view.findViewById(R.id.dialog_message_btn_confim);
        txtCancel = (TextView) view.findViewById(R.id.dialog_message_btn_cancel);
        txtContent = (TextView) view.findViewById(R.id.dialog_update_content);
        iv_agree = (ImageView) view.findViewById(R.id.iv_agree);

        // 1.配置显示“用户协议条款”的TextView,否则超链接不可用
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 2.将文本赋给TextView
        txtContent.setText(getSpannableString());
        txtConfim.setOnClickListener(confimListener);
        txtCancel.setOnClickListener(cancelListener);
        // Each tap flips the agreed flag and swaps the icon between login_yes and login_no to
        // match.
        iv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAgress = !isAgress;
                if (isAgress){
                    iv_agree.setImageResource(R.drawable.login_yes);
                }else {
                    iv_agree.setImageResource(R.drawable.login_no);
                }
            }
        });
    }

    /**
     * When agreed, it calls onConfirm first and then closes. Otherwise it shows a toast asking the
     * user to read the agreement first and leaves the dialog open.
     */
    private View.OnClickListener confimListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isAgress){
                onChanged.onConfirm();
                onDismiss();
            }else {
                ToastUtil.showToast("请先阅读本APP的用户协议和隐私政策");
            }

        }
    };

    /**
     * Closes first and then calls onCancel, which is the reverse of the confirm order.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onDismiss();
            onChanged.onCancel();
        }
    };

    private void ondismiss() {
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        if (m_arrDismissListeners != null) {
            for (int i = 0; i < m_arrDismissListeners.size(); i++) {
                OnDismissListener onCancelListener = m_arrDismissListeners.get(i);
                onCancelListener.onDismiss(arg0);
            }
        }
        ondismiss();
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (m_arrCancelListeners != null) {
            for (int i = 0; i < m_arrDismissListeners.size(); i++) {
                m_arrCancelListeners.get(i).onCancel(arg0);
            }
        }
    }


    /**
     * Supplied by the dialog's owner: onConfirm runs after an agreed confirm, and onCancel runs
     * after the cancel button.
     */
    public interface OnInputMileageChanged {
        public void onCancel();

        public void onConfirm();
    }

    /**
     * Dismisses only while the dialog is showing, so a repeat call after closing does nothing.
     */
    private void onDismiss() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }


    /**
     * Reads the default display's size in pixels through the Activity's WindowManager. Index 0
     * holds the width and index 1 the height.
     */
    private static int[] initWithScreenWidthAndHeight(Context ctx) {
        int[] widthWithHeight = new int[2];
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metric);
        widthWithHeight[0] = metric.widthPixels;    //widthWithHeight[0] -> width
        widthWithHeight[1] = metric.heightPixels;   //widthWithHeight[1] -> height
        return widthWithHeight;
    }

    /**
     * The link span and the whole-text normal-style span use fixed indexes into text, so they only
     * line up with this exact string.
     */
    public SpannableString getSpannableString() {
        SpannableString spannedText = new SpannableString(text);
        // 给超文本添加点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               // 打开“用户协议条款”
               AgentWebActivity.loadUrlAddToken("http://mp.example/#/socialPrivacytxz");
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // 在这里配置超链接文本颜色
                ds.setColor(0xFF6B82DF);
                // 添加下划线，true：添加，false：取消
                ds.setUnderlineText(false);
            }
        };
        StyleSpan textSpan = new StyleSpan(Typeface.NORMAL);
        // 设置超链接：参数依次为点击事件、开始位置、结束位置、标志
        spannedText.setSpan(clickableSpan, 34, 45, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 整段文字使用常规字体样式
        spannedText.setSpan(textSpan, 0, 74, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannedText;
    }
}
