/*
 * Bottom-anchored dialog that edits a name and a weight, starting from the constructor values, and
 * hands the entered text to a CallBack when submit is tapped. initData fills the two fields,
 * records in haveData whether a name was passed in, and installs the submit handler. setCallBack
 * must be called before submit for the input to go anywhere; with a null callback the tap does
 * nothing after validation.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseNDialog;
import com.pelvador.pt.model.transbuy.bean.ListSearchParamkeywordBean;
import com.pelvador.pt.utils.ToastUtil;

import java.util.List;

/**
 * 权重弹窗
 */
public class AddQuanZhongDialog extends BaseNDialog {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_quanzhong)
    EditText et_quanzhong;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private String name;
    private String weight;
    private boolean haveData; //有数据就是修改，没有数据就是新建
    private CallBack callBack;
    private List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> searchParamArr;

    public AddQuanZhongDialog(Context context, String name, String weight) {
        super(context);
        this.name = name;
        this.weight = weight;
    }

    @Override
    public void initData() {
        setGravity(Gravity.BOTTOM);
        setOnTouch(true);
        // haveData is fixed in initData from the constructor name, not from what the user types.
        // For example, a name of "abc" gives true (edit), while null or "" gives false (new).
        if (!TextUtils.isEmpty(name)) {
            haveData = true;
        } else {
            haveData = false;
        }
        et_name.setText(TextUtils.isEmpty(name) ? "" : name);
        // A null or empty weight shows "0", so the field starts with a number.
        et_quanzhong.setText(TextUtils.isEmpty(weight) ? "0" : weight);


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name1 = et_name.getText().toString().trim();
                String quanzhong = et_quanzhong.getText().toString().trim();
                // The empty-name check fires only when both the original name and the typed name
                // are empty. When editing, a cleared field still reaches the callback as an empty
                // name1.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(name1)) {
                    ToastUtil.showToast("名称不能为空");
                    return;
                }
                // A blank weight is sent as "0", matching the default shown in initData.
                if (TextUtils.isEmpty(quanzhong)) quanzhong = "0";
                if (callBack != null)
                    callBack.callBack(name1, quanzhong, haveData);
            }
        });
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(String name, String weight, boolean haveData);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_add_quanzhong;
    }
}
