/*
 * Shows a centred, full-width dialog whose content text and selector text both start as the first
 * of a fixed list of nine strings. Tapping the selector refills that list, builds a new
 * PopupWindow holding a ListView backed by it, and shows it under the selector. Choosing an item
 * copies it into both text views and closes the popup, while the confirm and close buttons only
 * dismiss the dialog. The list, popup and content view are fields shared by onCreate,
 * initSelectPopup and the adapter, so onCreate must run before the other two are used.
 */
package com.pelvador.pt.modules.consignment.dialog;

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

public class JiaoYiDialog extends Dialog {
    /**
     * Kept from the constructor because inflation and the adapter's rows need it after
     * construction.
     */
    private Context context;
    /**
     * Backing data for the initial texts and for the popup adapter. It is created in onCreate, so
     * it is null until the dialog is first created.
     */
    private List<String> stringList;
    /**
     * Replaced by a new popup on every selector tap; the item-click listener dismisses whichever
     * popup this field holds at that moment.
     */
    private PopupWindow typeSelectPopup;
    private TextView dialogContent;
    public JiaoYiDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public JiaoYiDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stringList = new ArrayList<>();
        // Inflating with a null parent ignores the root's own layout params; the window attributes
        // set below size the dialog instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_price, null);
        setContentView(view);

        Window window = getWindow();
        // A dim amount of 0.6 on the 0-to-1 scale darkens the screen behind the dialog.
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the window width and
        // only as tall as its content.
        window.setDimAmount(0.6f);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialogContent = view.findViewById(R.id.content);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Index 0 becomes the first text of both the selector and the content view, so the list
        // must not be empty here.
        stringList.add("王者荣耀");
        stringList.add("原神");
        stringList.add("和平精英");
        stringList.add("崩坏3");
        stringList.add("明日方舟");
        stringList.add("命运官位指定");
        stringList.add("公主连结Re:Dive");
        stringList.add("炉石传说");
        stringList.add("阴阳师");
        TextView valid = view.findViewById(R.id.valid);
        valid.setText(stringList.get(0));
        dialogContent.setText(stringList.get(0));
        valid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before refilling keeps the list at exactly these nine entries in this
                // order, however often the selector is tapped.
                stringList.clear();
                stringList.add("王者荣耀");
                stringList.add("原神");
                stringList.add("和平精英");
                stringList.add("崩坏3");
                stringList.add("明日方舟");
                stringList.add("命运官位指定");
                stringList.add("公主连结Re:Dive");
                stringList.add("炉石传说");
                stringList.add("阴阳师");
                // The popup width is taken from valid.getWidth(), which is only non-zero once the
                // selector has been laid out.
                initSelectPopup(context,valid);
                // Offset 0, 10 shows the popup left-aligned under the selector and 10 pixels
                // lower.
                if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(valid,0,10);
                }
            }
        });
    }

    /**
     * Builds the drop-down for selectTv: a ListView over stringList whose item clicks write the
     * chosen string into both the content view and selectTv, then close the popup.
     */
    private void initSelectPopup(Context context, TextView selectTv) {
        // 初始化下拉View，添加数据，并设置上ListView样式
        ListView popupListView = new ListView(context);
        popupListView.setDivider(null);
        popupListView.setSelector(R.color.transparent);
        popupListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        popupListView.setAdapter(new SelectAgeAdapter());
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes stringList directly because the adapter serves the list's
                // entries in order, with each item id equal to its position.
                String data = (String) stringList.get(position);
                dialogContent.setText(data);
                selectTv.setText(data);
                typeSelectPopup.dismiss();
            }
        });
        // 基于内容自适应高度IPopupWindow
        typeSelectPopup = new PopupWindow(popupListView, selectTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 展示IPopupWindow的UI，需要设置颜色、阴影、点击区域
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.information_shape);
        // With a background set and outside-touchable enabled, a tap outside the popup dismisses
        // it.
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }
    /**
     * Reads the dialog's stringList on every call, so the ListView always shows the list's current
     * contents.
     */
    class SelectAgeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the popup shows no rows instead of failing.
            if (stringList != null && stringList.size() > 0)
                return stringList.size();

            return 0;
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
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Each row is inflated once; the ViewHolder kept in its tag spares a findViewById
                // whenever the row is recycled.
                view = View.inflate(context, R.layout.popup_text_item, null);
                holder.tv_name = view.findViewById(R.id.content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String bean = (String) stringList.get(i);
            holder.tv_name.setText(bean);
            return view;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }
}
