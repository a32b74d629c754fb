/*
 * Builds a second-level filter form where each row of dataList takes one of three shapes. A row
 * whose value list has more than one entry shows a grid of toggle tags. A row with a one-entry
 * value list shows a text field with a comparison picker. A row with no value list named "价格范围"
 * shows min/max price fields. Input goes back into the same beans: setEditContent stores
 * "text;code", where code is "1", "0" or "-1" for the three picker words, and
 * setMinPrice/setMaxPrice store raw text. One TextWatcher per bound row is attached only while one
 * of its fields has focus. The shared editType field, set by the focus listeners, tells the
 * watcher which field the text belongs to.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;

import java.util.ArrayList;
import java.util.List;

public class FilterPoPSecondAdapter extends RecyclerView.Adapter<FilterPoPSecondAdapter.FilterViewHolder> {
    private Context context;
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> dataList;
    private PopupWindow typeSelectPopup;
    /**
     * 0 means content_edit, 1 means min_price and 2 means max_price. It is one field for the whole
     * adapter, so it holds whichever field in any row last gained or lost focus.
     */
    private int editType;
    /**
     * Holds the picker labels in insertion order. The popup ListView shows them in this order, and
     * its click position indexes this list.
     */
    private List<String> stringList=new ArrayList<>();
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> newDataList;
    /**
     * The text most recently seen by the watcher, overwritten on every edit.
     */
    private String content="";
    private boolean isContain=false;
    /**
     * The comparison code that goes with the label. It defaults to "1", which matches the default
     * label "以上" set in onBindViewHolder.
     */
    private String secondContent="1";
    /**
     * The last typed min and max price texts. They are also written into the bean, which is where
     * rebinding reads them from.
     */
    private String startPrice="";
    private String endPrice="";
    private boolean isFirst=true;
    private List<String> tagList=new ArrayList<>();
    private List<GameFilterListBean.DataBean.ValueBean> valueBeanList;

    public FilterPoPSecondAdapter(Context context, List<GameFilterListBean.DataBean.GameSearchParamListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        newDataList=new ArrayList<>();
        stringList.add("以上");
        stringList.add("以下");
        stringList.add("等于");
    }

    public List<GameFilterListBean.DataBean.GameSearchParamListBean> getNewDataList() {
        return newDataList;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_second_filter, null);
        return new FilterViewHolder(itemView);
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView. Rows show the new data
     * only after the caller triggers a rebind.
     */
    public void update(List<GameFilterListBean.DataBean.GameSearchParamListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        // This local shadows the field of the same name. Only this local value decides the row
        // shape.
        List<GameFilterListBean.DataBean.ValueBean> valueBeanList=dataList.get(position).getValueBeanList();
        if (valueBeanList!=null) {
            if (dataList.get(position).getValueBeanList().size() > 1) {
                holder.price_layout.setVisibility(View.GONE);
                holder.first_layout.setVisibility(View.GONE);
                holder.tag_recyclerView.setVisibility(View.VISIBLE);
                // A new GridLayoutManager and a new FilterTagAdapter are created on every bind.
                // Tag selection lives in the ValueBean objects, so it survives this rebuild.
                holder.tag_recyclerView.setLayoutManager(new GridLayoutManager(context,2));
                FilterTagAdapter adapter=new FilterTagAdapter(context,dataList.get(position).getValueBeanList());
                holder.tag_recyclerView.setAdapter(adapter);
            } else {
                holder.first_layout.setVisibility(View.VISIBLE);
                holder.price_layout.setVisibility(View.GONE);
                holder.tag_recyclerView.setVisibility(View.GONE);
                // A non-empty editContent must contain ';' followed by a code. For example,
                // "50;-1" puts "50" in the field and "以下" in the picker.
                if (dataList.get(position).getEditContent().length()>0){
                    String []editData=dataList.get(position).getEditContent().split(";");
                    holder.content_edit.setText(editData[0]);
                    // Any code other than "1", "0" or "-1" matches no case and leaves the picker
                    // text unchanged.
                    switch (editData[1]){
                        case "1":
                            holder.content_select.setText("以上");
                            break;
                        case "0":
                            holder.content_select.setText("等于");
                            break;
                        case "-1":
                            holder.content_select.setText("以下");
                            break;
                    }
                } else {
                    // Both views are reset because holders are recycled and would otherwise show
                    // the text of the row they last displayed.
                    holder.content_edit.setText("");
                    holder.content_select.setText("以上");
                }
                holder.content_edit.setHint("请输入" + dataList.get(position).getCname());
            }
        } else {
            if (dataList.get(position).getCname().equals("价格范围")){
                holder.price_layout.setVisibility(View.VISIBLE);
                holder.first_layout.setVisibility(View.GONE);
                holder.tag_recyclerView.setVisibility(View.GONE);
                // Price texts come from the bean so that a recycled holder shows this row's
                // values, not the previous row's.
                holder.min_price.setText(dataList.get(position).getMinPrice());
                holder.min_price.setHint("最低价");
                holder.max_price.setText(dataList.get(position).getMaxPrice());
                holder.max_price.setHint("最高价");
            }
        }
        holder.title.setText(dataList.get(position).getCname());
        holder.content_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit text is read at tap time and captured by the popup's item listener. A
                // pick then stores the text that was present when the popup opened, not text typed
                // afterwards.
                initSelectPopup(context, holder.content_select,position,holder.content_edit.getText().toString());
                // The popup is rebuilt on every tap, and this shows it 10px below the picker
                // unless one is already showing.
                if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(holder.content_select, 0, 10);
                }
            }
        });
        // A new watcher is built per bind and captures this bind's holder and position. The
        // watcher writes to dataList.get(position) for whichever field editType names.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content=s.toString();
                if (editType==0){
                    // Writes happen only while the field has focus. This stops the setText calls
                    // made during binding from being saved as user input.
                    if (holder.content_edit.hasFocus()) {
                        // Empty text writes nothing. For example, with "等于" shown, typing "12"
                        // stores "12;0", and deleting both digits first stores "1;0" and then
                        // keeps it, because the empty step is skipped.
                        if (content.length()>0) {
                            switch (holder.content_select.getText().toString()){
                                case "以上":
                                    secondContent="1";
                                    break;
                                case "等于":
                                    secondContent="0";
                                    break;
                                case "以下":
                                    secondContent="-1";
                                    break;
                            }
                            dataList.get(position).setEditContent(content+";"+secondContent);
                        }
                    }
                } else if (editType==1) {
                    // Price text is stored as typed, including an empty string, with no number
                    // parsing.
                    if (holder.min_price.hasFocus()){
                        startPrice=content;
                        dataList.get(position).setMinPrice(startPrice);

                    }
                } else if (editType==2) {
                    if (holder.max_price.hasFocus()){
                        endPrice=content;
                        dataList.get(position).setMaxPrice(endPrice);

                    }
                }
            }
        };
        // The same watcher instance is added when focus is gained and removed when it is lost. The
        // field therefore reports edits only while the user is in it. Each bind replaces the focus
        // listener, since a view holds only one.
        holder.content_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editType=0;
                if (hasFocus) {
                    holder.content_edit.addTextChangedListener(textWatcher);
                } else {
                    holder.content_edit.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Same pattern as content_edit, but it routes watcher output to setMinPrice through
        // editType 1.
        holder.min_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editType=1;
                if (hasFocus) {
                    holder.min_price.addTextChangedListener(textWatcher);
                } else {
                    holder.min_price.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Same pattern again, routing output to setMaxPrice through editType 2.
        holder.max_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editType=2;
                if (hasFocus) {
                    holder.max_price.addTextChangedListener(textWatcher);
                } else {
                    holder.max_price.removeTextChangedListener(textWatcher);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * One row layout holds all three filter shapes. onBindViewHolder switches between them through
     * the visibility of first_layout, price_layout and tag_recyclerView.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final EditText content_edit;
        private final RecyclerView tag_recyclerView;
        private final LinearLayout first_layout;
        private final TextView content_select;
        private final LinearLayout price_layout;
        private final EditText min_price;
        private final EditText max_price;

        public FilterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            first_layout = itemView.findViewById(R.id.first_layout);
            content_edit = itemView.findViewById(R.id.content_edit);
            content_select = itemView.findViewById(R.id.content_select);
            tag_recyclerView = itemView.findViewById(R.id.tag_recyclerView);
            price_layout = itemView.findViewById(R.id.price_layout);
            min_price = itemView.findViewById(R.id.min_price);
            max_price = itemView.findViewById(R.id.max_price);
        }
    }

    /**
     * 比较条件（以上/以下/等于）选择弹窗
     *
     * @param selectTv
     */
    private void initSelectPopup(Context context, final TextView selectTv, int pos, String content) {

        // The popup content is a plain ListView with no divider, a transparent selector and no
        // overscroll glow.
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setSelector(R.color.transparent);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setAdapter(new SelectAgeAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into stringList because SelectAgeAdapter lists the
                // same entries in the same order.
                String select_content = stringList.get(position);
                selectTv.setText(select_content);
                typeSelectPopup.dismiss();
                // Uses the same label-to-code mapping as the watcher, so "以上" becomes "1", "等于"
                // becomes "0" and "以下" becomes "-1".
                switch (selectTv.getText().toString()){
                    case "以上":
                        secondContent="1";
                        break;
                    case "等于":
                        secondContent="0";
                        break;
                    case "以下":
                        secondContent="-1";
                        break;
                }
                // Combines the captured text with the new code. For example, text "30" with "以下"
                // picked stores "30;-1", and an empty field stores ";-1", which binds back as an
                // empty field with "以下" shown.
                dataList.get(pos).setEditContent(content+";"+secondContent);
            }
        });
        // The popup width is the picker's current width, so the list lines up under it. The
        // focusable flag and outside touch let a tap elsewhere close the popup.
        typeSelectPopup = new PopupWindow(listView, selectTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.information_shape);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setAnimationStyle(R.style.popmenu_animation);
        typeSelectPopup.setOutsideTouchable(true);

        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Adapter for the popup ListView that reads labels straight from the outer stringList.
     */
    class SelectAgeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when the list is null or empty, so the popup then shows no entries.
            return (stringList != null && stringList.size() > 0) ? stringList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // A new row is inflated and keeps its ViewHolder in the view tag. A recycled
            // convertView reuses that tag instead of calling findViewById again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.popup_text_item, null);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.content);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_name.setText(stringList.get(position));
            return view;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }

}
