/*
 * Shows a list of strings as a drop-down under a TextView and hands the tapped row back to the
 * caller. Each call to initSelectPopup builds a new ListView backed by SelectAdapter and wraps it
 * in a focusable PopupWindow. The item listener passes the position and its string to
 * onSelectClick, then dismisses the popup. SelectAdapter only renders the strings into
 * popup_text_item rows and reuses recycled row views.
 */
package com.pelvador.pt.model.zhjs.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvador.pt.R;

import java.util.List;

/**
 * Drop-down list under a text field: shows the choices as rows, reports the picked row and closes.
 */
public class DownMenuPopupWindow {

    /**
     * Builds the popup as wide as selectTv and shows it below it. A tap outside closes it without a
     * choice.
     */
    public static void initSelectPopup(Activity activity, TextView selectTv, List<String> stringList, onSelectClick onSelectClick) {
        // A new list and popup are built on every call, so nothing carries over from one opening
        // to the next.
        ListView listView = new ListView(activity);
        listView.setDivider(null);
        listView.setSelector(R.color.transparent);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setAdapter(new SelectAdapter(activity, stringList));
        // The width is read from selectTv at call time, so the view must already be laid out;
        // before layout, getWidth() returns 0.
        PopupWindow popupWindow = new PopupWindow(listView, selectTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback is optional; with null, a tap still closes the popup.
                if (onSelectClick != null) {
                    onSelectClick.onItemClick(position, stringList.get(position));
                }
                popupWindow.dismiss();
            }
        });
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.information_shape);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Skips showing while the activity is finishing, so no window is attached to an activity
        // that is going away.
        if (!activity.isFinishing()) {
            popupWindow.showAsDropDown(selectTv, 0, 10);
        }
    }

    public interface onSelectClick {
        void onItemClick(int position, String text);
    }

    static class SelectAdapter extends BaseAdapter {

        private Activity activity;
        private List<String> stringList;

        SelectAdapter(Activity activity, List<String> stringList) {
            this.activity = activity;
            this.stringList = stringList;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, so getItem and getView are never reached for it.
            return stringList != null ? stringList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is passed in; a reused row just gets
            // its text replaced.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.popup_text_item, null);
            }
            TextView tvName = convertView.findViewById(R.id.content);
            tvName.setText(stringList.get(position));
            return convertView;
        }
    }
}
