/*
 * A chat input bar that moves the area below the text field among the soft keyboard, an emoji
 * panel and an extension panel of action entries, and can swap the text field for a hold-to-record
 * audio button. The constructor only inflates the layout. initMoudle must run next to find the
 * child views and wire the listeners. bindInputLayout must then supply the activity and content
 * view, because keyboard checks and height pinning read them. Most switches measure the keyboard,
 * pin the content view's height, swap visibilities and release the pin 200 ms later. User actions
 * leave through OnInputLayoutListener and are dropped when no listener is set.
 */
package com.pelvador.pt.model.chat.weight;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.chat.global.Constant;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.SystemUtils;
import com.sydavex.chatmodel.audiorecordbutton.AudioRecordButton;
import com.sydavex.chatmodel.emoji.EmojiBean;
import com.sydavex.chatmodel.emoji.EmojiUtils;
import com.sydavex.chatmodel.emoji.ExpressLayout;

public class ChatInputXBLayout extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "chsh";
    /**
     * Fallback panel height in pixels, used by bindInputLayout while no keyboard height has been
     * stored.
     */
    private static final int mormalHeight = 787;
    //控件
    private ImageView mIvInputType; //语音 键盘切换
    private EditText mEtInput;
    private TextView mBtnSend;
    private ImageView mIvExpress;
    private ImageView mIvMore;
    private RelativeLayout mExtensionLayout;
    private AudioRecordButton mBtnAudioRecord;
    private ExpressLayout mExpressLayout;
    private LinearLayout mLayoutImage;
    private LinearLayout mLayoutCamera;
    private LinearLayout ll_input;
    private LinearLayout layout_zhuanchu;
    private LinearLayout layout_xuanhao;
    private LinearLayout layout_zrht;
    private LinearLayout layout_bpcl;
    private LinearLayout layout_dlxx;
    private RelativeLayout rl_back;
    //其它
    private InputMethodManager mInputManager;
    /**
     * Trimmed copy of the field's text, refreshed on every text change; sendTextMessage reads the
     * field itself, not this value.
     */
    private String currentText = "";
    /**
     * View whose height is pinned during switches. It is set only by bindInputLayout, and its
     * parent must be a RelativeLayout because lock and unlock cast its params to
     * RelativeLayout.LayoutParams.
     */
    private View mContentView;
    /**
     * Passed to SystemUtils.getKeyBoardHeight for every keyboard check; it is null until
     * bindInputLayout runs.
     */
    private Activity mActivity;
    private OnInputLayoutListener mLayoutListener;
    private int type = 0;
    private Context context;
    private String groupId;
    private String channelId;

    public void setGgId(String groupId, String channelId) {
        this.groupId = groupId;
        this.channelId = channelId;
    }

    public ChatInputXBLayout(Context context) {
        this(context, null);
    }

    public ChatInputXBLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only inflates the layout into this view. The child view fields stay null until initMoudle is
     * called, so the public setters must wait for it.
     */
    public ChatInputXBLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_xb_chat_input, this);
        this.context = context;
        currentText = "";
    }

    /**
     * Looks up the child views, makes this class the click handler for the buttons and the five
     * action entries, and then attaches the field, recorder and emoji listeners. Run it once,
     * before bindInputLayout, which resizes panels found here.
     */
    public void initMoudle() {
        mIvInputType = findViewById(R.id.iv_input_type);
        mEtInput = findViewById(R.id.et_chat_message);
        mIvExpress = findViewById(R.id.iv_expression);
        mIvMore = findViewById(R.id.iv_more);
        mExtensionLayout = findViewById(R.id.layout_extension);
        mBtnSend = findViewById(R.id.tv_btn_send);
        mLayoutImage = findViewById(R.id.layout_image);
        mLayoutCamera = findViewById(R.id.layout_camera);
        mBtnAudioRecord = findViewById(R.id.btn_audio_record);
        mExpressLayout = findViewById(R.id.layout_express);
        ll_input = findViewById(R.id.ll_input);
        layout_zhuanchu = findViewById(R.id.layout_zhuanchu);
        layout_xuanhao = findViewById(R.id.layout_xuanhao);
        layout_zrht = findViewById(R.id.layout_zrht);
        layout_bpcl = findViewById(R.id.layout_bpcl);
        layout_dlxx = findViewById(R.id.layout_dlxx);


        mIvInputType.setOnClickListener(this);
        mIvExpress.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mLayoutImage.setOnClickListener(this);
        mLayoutCamera.setOnClickListener(this);
        layout_zhuanchu.setOnClickListener(this);
        layout_xuanhao.setOnClickListener(this);
        layout_zrht.setOnClickListener(this);
        layout_bpcl.setOnClickListener(this);
        layout_dlxx.setOnClickListener(this);
        // Kept for showSoftInput and hideSoftInput, which ask the system to open or close the
        // keyboard.
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        initListener();
    }

    /**
     * Shows or hides all five action entries together; initMoudle must have run first.
     */
    public void setIsKefu(boolean isKefu) {
        if (isKefu) {
            layout_zhuanchu.setVisibility(VISIBLE);
            layout_xuanhao.setVisibility(VISIBLE);
            layout_zrht.setVisibility(VISIBLE);
            layout_bpcl.setVisibility(VISIBLE);
            layout_dlxx.setVisibility(VISIBLE);
        } else {
            layout_zhuanchu.setVisibility(GONE);
            layout_xuanhao.setVisibility(GONE);
            layout_zrht.setVisibility(GONE);
            layout_bpcl.setVisibility(GONE);
            layout_dlxx.setVisibility(GONE);
        }
    }

    /**
     * 是否可以发送语音
     *
     * @param type 语音切换按钮的可见性
     */
    public void setSoundVisisble(int type) {
        mIvInputType.setVisibility(type);
    }


    /**
     * 是否显示相机照相机
     *
     * @param type 相机入口的可见性
     */
    public void setCamera(int type) {
        mLayoutCamera.setVisibility(type);
    }

    public void setStringContent(String str) {
        mEtInput.setText(str);
    }

    public void setStringNull() {
        mEtInput.setText("");
    }


    /**
     * 绑定内容区域的view，用来计算内容高度<br/>
     * 此控件可以是Activity界面的根视图view，getRootView()<br/>
     * 也可以是fragment界面的根视图view<br/>
     * 也可以是需要添加view的视图
     *
     * @param activity    获取键盘的高度
     * @param contentView 需要计算高度的view
     */
    public void bindInputLayout(Activity activity, View contentView) {
        mActivity = activity;
        mContentView = contentView;

        /******** init common view height *******/
        int keyboardHeight = (int) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "keybord_height", 0);
        if (keyboardHeight == 0) {
            keyboardHeight = mormalHeight;
        }

        // Both panels get the keyboard's height, so swapping the keyboard for a panel keeps the
        // area above the bar the same size.
        ViewGroup.LayoutParams layoutParams = mExpressLayout.getLayoutParams();
        layoutParams.height = keyboardHeight;
        mExpressLayout.setLayoutParams(layoutParams);

        layoutParams = mExtensionLayout.getLayoutParams();
        layoutParams.height = keyboardHeight;
        mExtensionLayout.setLayoutParams(layoutParams);
    }

    private void initListener() {
        // On gaining focus the field hides both panels, since the keyboard takes their place. The
        // height pin is applied only when the keyboard already measures as open.
        mEtInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    int keyBoardHeight = SystemUtils.getKeyBoardHeight(mActivity);
                    // Schedules a one-time capture of the keyboard height if none is stored yet.
                    reSetKeybordHeight();
                    if (keyBoardHeight > 0) {
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    }
                    mExtensionLayout.setVisibility(GONE);
                    mExpressLayout.setVisibility(GONE);
                    if (keyBoardHeight > 0) {
                        unLockContentHeight();//及时解锁内容高度。
                    }
                }
            }
        });

        mEtInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whichever panel is open gives way to the keyboard. The emoji button goes back to
                // the expression drawable, so the next emoji tap opens the panel again.
                if (mExpressLayout.isShown()) {
                    int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
                    if (softInputHeight > 0) {
                        //显示软件盘时，锁定内容高度，防止跳闪。
                        lockContentHeight();
                    }
                    mExpressLayout.setVisibility(GONE);
                    mIvExpress.setImageResource(R.drawable.expression);
                    showSoftInput();
                    if (softInputHeight > 0) {
                        //显示软件盘时，及时解锁高度，防止跳闪。
                        unLockContentHeight();
                    }

                } else if (mExtensionLayout.isShown()) {
                    int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
                    if (softInputHeight > 0) {
                        //显示内容高度时，锁定内容高度，防止跳闪。
                        lockContentHeight();
                    }

                    mExtensionLayout.setVisibility(GONE);
                    showSoftInput();

                    if (softInputHeight > 0) {
                        //显示内容高度时，及时解锁高度，防止跳闪。
                        unLockContentHeight();
                    }
                } else {
                    // With no panel open, both are forced hidden and the keyboard is shown;
                    // nothing is pinned because no panel swaps with the keyboard.
                    mExtensionLayout.setVisibility(GONE);
                    mExpressLayout.setVisibility(GONE);
                    showSoftInput();
                }
            }
        });

        //audio record
        mBtnAudioRecord.init(Constant.APP_CACHE_AUDIO);
        mBtnAudioRecord.setRecordingListener(new AudioRecordButton.OnRecordingListener() {
            @Override
            public void recordFinish(String mAudioPath, long time) {
                if (mLayoutListener != null) {
                    mLayoutListener.audioRecordFinish(mAudioPath, time);
                }
            }

            @Override
            public void recordError(String msg) {
                if (mLayoutListener != null) {
                    mLayoutListener.audioRecordError(msg);
                }
            }
        });

        //text change listener
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The send button replaces the more button whenever the raw text is non-empty.
                // Whitespace-only text such as two spaces still shows it, while currentText
                // becomes empty.
                if (s.toString().length() > 0) {
                    mIvMore.setVisibility(GONE);
                    mBtnSend.setVisibility(VISIBLE);
                } else {
                    mIvMore.setVisibility(VISIBLE);
                    mBtnSend.setVisibility(GONE);
                }
                currentText = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //expression select listener
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                // Inserts the emoji's name at the cursor and re-renders the whole text into emoji
                // spans. With "ab", cursor 1 and a 4-character name, the text becomes a, name, b
                // and the cursor moves to 5, just after the name.
                int index = mEtInput.getSelectionStart();
                StringBuilder builder = new StringBuilder(mEtInput.getText().toString());
                builder.insert(index, emojiBean.getEmojiName());
                SpannableString ss = EmojiUtils.text2Emoji(getContext(), builder.toString(),
                        mEtInput.getTextSize(), -1);
                mEtInput.setText(ss);
                mEtInput.setSelection(index + emojiBean.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // Deletion is sent to the field as a DEL key-down, so the field's own key handling
                // decides how much one press removes.
                mEtInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    /**
     * Captures the keyboard height once. While the stored value is 0 it waits 2000 ms, then
     * measures and stores any positive height for later bindInputLayout calls. A measured 0 stores
     * nothing, so the next focus gain tries again.
     */
    private void reSetKeybordHeight() {


        int keyboardHeight = (int) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "keybord_height", 0);
        if (keyboardHeight == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int keyBoardHeight = SystemUtils.getKeyBoardHeight(mActivity);
                    if (keyBoardHeight > 0) {
                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "keybord_height", keyBoardHeight);
                    }
                }
            }, 2000);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onClick(View v) {
        // Routes each registered view by id. The five action entries all go to startGoFunkTab,
        // each with its own fixed label.
        switch (v.getId()) {
            case R.id.iv_input_type:
                clickInputTypeBtn();
                break;
            case R.id.iv_expression:
                clickExpressBtn();
                break;
            case R.id.iv_more:
                clickMoreBtn();
                break;
            case R.id.tv_btn_send:
                sendTextMessage();
                break;
            case R.id.layout_image:
                selectPhoto();
                break;
            case R.id.layout_camera:
                startCamera();
                break;
            case R.id.layout_zhuanchu:
                startGoFunkTab("转出");
                break;
            case R.id.layout_xuanhao:
                startGoFunkTab("选号");
                break;
            case R.id.layout_zrht:
                startGoFunkTab("转让合同");
                break;
            case R.id.layout_bpcl:
                startGoFunkTab("包赔材料");
                break;
            case R.id.layout_dlxx:
                startGoFunkTab("代理信息");
                break;

        }
    }

    /**
     * Passes the label unchanged to funktionType when a listener is set.
     */
    private void startGoFunkTab(String s) {
        if (mLayoutListener != null) {
            mLayoutListener.funktionType(s);
        }
    }

    /**
     * 切换文本和语音输入
     */
    public void clickInputTypeBtn() {
        // First closes at most one of the keyboard, the extension panel and the emoji panel,
        // checked in that order, before text and audio modes are swapped.
        if (isSoftInputShow()) {
            hideSoftInput();
        } else if (mExtensionLayout.isShown()) {
            mExtensionLayout.setVisibility(GONE);
        } else if (mExpressLayout.isShown()) {
            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.expression);
        }

        // The field's visibility decides the current mode. A visible field means text mode, so the
        // record button takes its place; otherwise text mode comes back with the keyboard.
        if (mEtInput.isShown()) {
            mEtInput.setVisibility(GONE);
            ll_input.setVisibility(GONE);
            mBtnAudioRecord.setVisibility(VISIBLE);
            mIvInputType.setImageResource(R.drawable.keyboard);
        } else {
            mBtnAudioRecord.setVisibility(GONE);
            mEtInput.setVisibility(VISIBLE);
            ll_input.setVisibility(VISIBLE);
            mIvInputType.setImageResource(R.drawable.sound);
            showSoftInput();
        }

    }


    /**
     * 显示更多按钮
     */
    public void clickMoreBtn() {
        // Cases in order: keyboard open, emoji panel open, extension panel open, nothing open. The
        // first two swap to the extension panel, the third swaps back to the keyboard, and the
        // last shows the extension panel without pinning. The pin is taken only if the keyboard
        // measured open at the start.
        if (isSoftInputShow()) {
            //显示内容时，锁定内容高度，防止跳闪。
            int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
            if (softInputHeight > 0) {
                lockContentHeight();
            }

            hideSoftInput();
            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.expression);
            mExtensionLayout.setVisibility(VISIBLE);

            if (softInputHeight > 0) {
                //隐藏内容高度时，及时解锁高度，防止跳闪。
                unLockContentHeight();
            }

        } else if (mExpressLayout.isShown()) {
            //显示内容时，锁定内容高度，防止跳闪。
            int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
            if (softInputHeight > 0) {
                lockContentHeight();
            }

            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.expression);
            mExtensionLayout.setVisibility(VISIBLE);

            if (softInputHeight > 0) {
                //隐藏内容高度时，及时解锁高度，防止跳闪。
                unLockContentHeight();
            }

        } else if (mExtensionLayout.isShown()) {
            //隐藏内容高度时，锁定内容高度，防止跳闪
            int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
            if (softInputHeight > 0) {
                lockContentHeight();
            }
            mExtensionLayout.setVisibility(GONE);
            showSoftInput();

            if (softInputHeight > 0) {
                //隐藏内容高度时，及时解锁高度，防止跳闪。
                unLockContentHeight();
            }
        } else {
            mExtensionLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示表情按钮
     */
    public void clickExpressBtn() {
        // Tapping emoji in audio mode first restores text mode, so the emoji panel has a field to
        // insert into.
        if (mBtnAudioRecord.isShown()) {
            mBtnAudioRecord.setVisibility(GONE);
            mIvInputType.setImageResource(R.drawable.sound);
            ll_input.setVisibility(VISIBLE);
            mEtInput.setVisibility(VISIBLE);
        }

        // Cases in order: extension to emoji, emoji to keyboard, keyboard to emoji, nothing to
        // emoji. While the emoji panel is open its button shows the keyboard drawable, so the same
        // button leads back to the keyboard.
        if (mExtensionLayout.isShown()) {
            //显示表情，锁定高度，防止跳闪
            int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
            if (softInputHeight > 0) {
                lockContentHeight();
            }

            mExtensionLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.keyboard);
            mExpressLayout.setVisibility(VISIBLE);

            if (softInputHeight > 0) {
                unLockContentHeight();
            }
        } else if (mExpressLayout.isShown()) {
            //显示表情转换为显示软键盘时，锁定内容高度
            int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
            if (softInputHeight > 0) {
                lockContentHeight();
            }

            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.expression);
            showSoftInput();

            if (softInputHeight > 0) {
                unLockContentHeight();
            }
        } else if (isSoftInputShow()) {
            //软键盘转换为显示表情时，锁定内容高度
            int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
            if (softInputHeight > 0) {
                lockContentHeight();
            }

            hideSoftInput();
            mExpressLayout.setVisibility(VISIBLE);
            mIvExpress.setImageResource(R.drawable.keyboard);

            if (softInputHeight > 0) {
                unLockContentHeight();
            }
        } else {
            mExpressLayout.setVisibility(VISIBLE);
            mIvExpress.setImageResource(R.drawable.keyboard);
        }
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage() {
        // Text is read before clearing, and the clear fires the text watcher, which brings back
        // the more button. The text is passed untrimmed, and the field is cleared even when no
        // listener takes it.
        String text = mEtInput.getText().toString();
        mEtInput.getText().clear();
        if (mLayoutListener != null) {
            mLayoutListener.sendBtnClick(text);
        }
    }


    /**
     * 选择图片
     */
    public void selectPhoto() {
        if (mLayoutListener != null) {
            mLayoutListener.photoBtnClick();
        }
    }

    /**
     * 照片相机
     */
    public void startCamera() {
        if (mLayoutListener != null) {
            mLayoutListener.cameraBtnClick();
        }
    }


    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Copies the content view's current height into its params. The value is applied at its
        // next layout pass, which showSoftInput and hideSoftInput request.
        LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
        Log.e("chsh", "smartRefreshLayout ==== lockContentHeight  -- start: " + mContentView.getHeight());
        params.height = mContentView.getHeight();
        Log.e("chsh", "smartRefreshLayout ==== lockContentHeight  -- end: " + mContentView.getHeight());

    }

    /**
     * 释放被锁定的内容高度
     */
    private void unLockContentHeight() {
        // Resets the content height to 0 after 200 ms, posted on the field's queue so the keyboard
        // or panel change can settle first.
        mEtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
                Log.e("chsh", "smartRefreshLayout ==== unLockContentHeight: -- start:" + mContentView.getHeight());
                params.height = 0;
                Log.e("chsh", "smartRefreshLayout ==== unLockContentHeight: -- end:" + mContentView.getHeight());
            }
        }, 200L);
    }

    /**
     * 获取焦点并显示软件盘
     */
    private void showSoftInput() {
        // Focus is requested first so the focus listener closes the panels. The keyboard request
        // is posted to run after the current event, and exLayoutShow then tells the listener.
        // requestLayout applies any pinned content height.
        mEtInput.requestFocus();
        mEtInput.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEtInput, 0);
                if (mLayoutListener != null) {
                    mLayoutListener.exLayoutShow();
                }
            }
        });

        mContentView.requestLayout();
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        // Closes the keyboard using the field's window token, then lays out the content view again
        // so a pinned height takes effect.
        mInputManager.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
        mContentView.requestLayout();
    }


    /**
     * 软件盘是否显示
     *
     * @return 键盘高度大于0时为true
     */
    private boolean isSoftInputShow() {
        // Any positive measured keyboard height counts as open; mActivity must already be bound.
        return SystemUtils.getKeyBoardHeight(mActivity) > 0;
    }


    /**
     * On touch down it opens the keyboard in place of whichever panel is open, with the same
     * pinning as the field's click listener, and consumes the press. Other actions return false
     * and pass on.
     */
    private class MyOnTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (mExpressLayout.isShown()) {
                    int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
                    if (softInputHeight > 0) {
                        //显示键盘时，锁定内容高度。
                        lockContentHeight();
                    }
                    mExpressLayout.setVisibility(GONE);
                    mIvExpress.setImageResource(R.drawable.expression);
                    showSoftInput();
                    if (softInputHeight > 0) {
                        unLockContentHeight();
                    }

                } else if (mExtensionLayout.isShown()) {
                    //显示键盘时，锁定内容高度。
                    int softInputHeight = SystemUtils.getKeyBoardHeight(mActivity);
                    if (softInputHeight > 0) {
                        lockContentHeight();
                    }

                    mExtensionLayout.setVisibility(GONE);
                    showSoftInput();

                    if (softInputHeight > 0) {
                        unLockContentHeight();
                    }
                } else {
                    mExtensionLayout.setVisibility(GONE);
                    mExpressLayout.setVisibility(GONE);
                    showSoftInput();
                }

                return true;

            }
            return false;
        }
    }


    /**
     * Replaces any earlier listener; with null, every callback in this class is skipped.
     */
    public void setLayoutListener(OnInputLayoutListener mLayoutListener) {
        this.mLayoutListener = mLayoutListener;
    }

    /**
     * Callbacks for what the bar produces. exLayoutShow fires each time the posted keyboard
     * request in showSoftInput runs.
     */
    public interface OnInputLayoutListener {

        void exLayoutShow();

        void sendBtnClick(String text);

        void photoBtnClick();

        void cameraBtnClick();

        void audioRecordFinish(String path, long dur);

        void audioRecordError(String msg);

        void funktionType(String type);
    }


    /**
     * Uses independent checks, not else-if, so one call closes every open surface, without height
     * pinning. The text or audio mode is left as it is.
     */
    public void hideOverView() {
        if (isSoftInputShow()) {
            hideSoftInput();
        }
        if (mExpressLayout.isShown()) {
            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.expression);
        }
        if (mExtensionLayout.isShown()) {
            mExtensionLayout.setVisibility(View.GONE);
        }
    }


}
