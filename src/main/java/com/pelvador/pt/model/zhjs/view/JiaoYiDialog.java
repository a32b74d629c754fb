/*
 * A centred, dimmed dialog that shows a list of strings, with the first one preselected in both
 * the valid text and the content text. Tapping valid builds a new drop-down that lists every
 * string through the inner SelectAdapter. Picking a row copies that string into both texts and
 * closes the drop-down. setStringList must be called before the dialog is first shown, because
 * onCreate reads the list once for the initial text. The confirm and close views both just
 * dismiss.
 */
package com.pelvador.pt.model.zhjs.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.pelvador.pt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Centred dialog of the trade fee (getTradeFee) games: the valid text opens a drop-down of the
 * games the server listed, and a pick shows that game in both texts.
 */
public class JiaoYiDialog extends Dialog {
    /**
     * Used to inflate the layout and the popup rows and to load the popup background.
     */
    private Context context;
    /**
     * Never null: it starts empty and setStringList turns a null argument into an empty list, so
     * the size() calls need no null guard.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * The fee kind the list was requested for (the type of getTradeFee).
     */
    private int type;
    /**
     * Replaced by initSelectPopup on every tap of valid.
     */
    private PopupWindow typeSelectPopup;
    private TextView dialogContent;

    public JiaoYiDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList != null ? stringList : new ArrayList<>();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_price, null);
        setContentView(view);

        Window window = getWindow();
        // 0.6f darkens whatever lies behind the dialog to 60 percent.
        window.setDimAmount(0.6f);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialogContent = view.findViewById(R.id.content);
        view.findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        TextView valid = view.findViewById(R.id.valid);
        // With an empty list, both texts keep their layout defaults.
        if (stringList.size() > 0) {
            valid.setText(stringList.get(0));
            dialogContent.setText(stringList.get(0));
        }
        valid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initSelectPopup replaces typeSelectPopup first, so the check below tests the new
                // popup, which is not yet showing.
                initSelectPopup(valid);
                if (!typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(valid, 0, 10);
                }
            }
        });
    }

    private void initSelectPopup(TextView selectTv) {
        ListView popupListView = new ListView(context);
        popupListView.setDivider(null);
        popupListView.setSelector(R.color.transparent);
        popupListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        popupListView.setAdapter(new SelectAdapter());
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes stringList directly, because the adapter shows the strings in
                // the same order.
                String data = stringList.get(position);
                dialogContent.setText(data);
                selectTv.setText(data);
                typeSelectPopup.dismiss();
            }
        });
        // The width follows valid's current width, which is known here because the tap comes after
        // layout.
        typeSelectPopup = new PopupWindow(popupListView, selectTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.information_shape);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
    }

    class SelectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the outer field on each call, so the list in use when the popup is built is
            // the one shown.
            return stringList.size();
        }

        @Override
        public Object getItem(int i) {
            return stringList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row only when there is no recycled view; a reused row just gets its text
            // replaced.
            if (view == null) {
                view = View.inflate(context, R.layout.popup_text_item, null);
            }
            TextView tvName = view.findViewById(R.id.content);
            tvName.setText(stringList.get(i));
            return view;
        }
    }
}
