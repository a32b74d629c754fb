/*
 * Renders a form of detail fields, one row per InformationDetailBean, and collects what the user
 * enters into secondInformationDetailBeanList, which callers read through
 * getSecondInformationDetailBeanList. Rows whose bean has ranges show a read-only value and open a
 * popup list of choices. Other rows show an EditText whose input type, length or characters are
 * limited by the bean's rules string. Binding, the text watchers and the popup all write into the
 * same collected list, matching entries by ename or by cname. Several fields (stringList,
 * typeSelectPopup, value, content, split, isContain) are shared by all rows and hold the state of
 * the most recent popup or edit.
 */
package com.pelvador.pt.modules.consignment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvador.pt.R;
import com.pelvador.pt.model.zhjs.bean.InformationDetailBean;
import com.pelvador.pt.utils.StringUtil;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationDetailAdapter extends RecyclerView.Adapter<InformationDetailAdapter.InformationDetailViewHolder> {

    /**
     * When true, the first two rows have their value area hidden; it must be set before the rows
     * are bound, since only onBindViewHolder reads it.
     */
    private boolean accountCard = false;
    private Context context;
    private List<InformationDetailBean> informationDetailBeanList;
    /**
     * Display texts (rvalue) of the ranges of the row whose popup was opened last; rebuilt on each
     * tap and read by SelectAgeAdapter.
     */
    private List<String> stringList;
    private PopupWindow typeSelectPopup;
    private String value;
    /**
     * Collected values, with at most one entry per ename from the binding and text paths; its
     * entries are separate bean objects from those in informationDetailBeanList.
     */
    private List<InformationDetailBean> secondInformationDetailBeanList = new ArrayList<>();
    private boolean isContain = false;
    /**
     * Text of the most recently edited field, read by delayRun when the debounce fires.
     */
    private String content;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * adapter; used to debounce the number range check.
     */
    private Handler handler = new Handler();
    /**
     * Min and max bounds parsed from the rule of the last edited number field; read by delayRun.
     */
    private String[] split;

    public void setAccountCard(boolean accountCard) {
        this.accountCard = accountCard;
    }

    public InformationDetailAdapter(Context context, List<InformationDetailBean> informationDetailBeanList) {
        this.context = context;
        this.informationDetailBeanList = informationDetailBeanList;
        stringList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. Choice rows get a default entry once they are bound, but
     * text rows get one only after their text first changes, so rows that were never bound and
     * never edited are absent.
     */
    public List<InformationDetailBean> getSecondInformationDetailBeanList() {
        return secondInformationDetailBeanList;
    }

    @Override
    public InformationDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_information_detail, null);
        return new InformationDetailViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final InformationDetailViewHolder holder, final int position) {
        holder.information_text.setText(informationDetailBeanList.get(position).getCname() + "：");

        // With accountCard set, positions 0 and 1 hide their value area; both branches set
        // visibility because holders are recycled between positions.
        if (accountCard && (position == 0 || position == 1)) {
            holder.information_relayout.setVisibility(View.GONE);
        } else {
            holder.information_relayout.setVisibility(View.VISIBLE);
        }

        // Choice row: shows the first range's rvalue and records its rname as the default value,
        // e.g. ranges [{rname A, rvalue Alpha}, …] display Alpha and store A.
        if (informationDetailBeanList.get(position).getRanges() != null && informationDetailBeanList.get(position).getRanges().size() > 0) {
            holder.valid_edit.setVisibility(View.GONE);

            holder.valid.setVisibility(View.VISIBLE);
            holder.valid.setText(informationDetailBeanList.get(position).getRanges().get(0).getRvalue());

            // The entry gets a one-element ranges list holding a copy of the first range, so it
            // carries only the current choice.
            InformationDetailBean informationDetailBean = new InformationDetailBean();
            informationDetailBean.setValue(informationDetailBeanList.get(position).getRanges().get(0).getRname());
            informationDetailBean.setCname(informationDetailBeanList.get(position).getCname());
            informationDetailBean.setEname(informationDetailBeanList.get(position).getEname());
            informationDetailBean.setRules(informationDetailBeanList.get(position).getRules());
            informationDetailBean.setRequired(informationDetailBeanList.get(position).getRequired());

            List<InformationDetailBean.RangesBean> rangesBeanList = new ArrayList<>();
            InformationDetailBean.RangesBean rangesBean = new InformationDetailBean.RangesBean();
            rangesBean.setRname(informationDetailBeanList.get(position).getRanges().get(0).getRname());
            rangesBean.setRvalue(informationDetailBeanList.get(position).getRanges().get(0).getRvalue());
            rangesBean.setSubs(informationDetailBeanList.get(position).getRanges().get(0).getSubs());
            rangesBeanList.add(rangesBean);
            informationDetailBean.setRanges(rangesBeanList);

            // Skip if an entry with this ename exists, because the row is bound again each time it
            // scrolls back into view; this also keeps an earlier popup choice from being replaced
            // by the first range.
            boolean exists = false;
            for (InformationDetailBean bean : secondInformationDetailBeanList) {
                if (bean.getEname().equals(informationDetailBean.getEname())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                secondInformationDetailBeanList.add(informationDetailBean);
            }
        } else {
            holder.valid_edit.setVisibility(View.VISIBLE);
            // Required equal to "0" marks an optional field; any other value appends the required
            // marker to the hint.
            if (informationDetailBeanList.get(position).getRequired().equals("0")) {
                holder.valid_edit.setHint(informationDetailBeanList.get(position).getCname());
            } else {
                holder.valid_edit.setHint(informationDetailBeanList.get(position).getCname() + "（必填）");
            }
            holder.valid.setVisibility(View.GONE);
        }
        holder.information_relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuild the shared choice list from this row's ranges before a new popup is
                // built over it.
                stringList.clear();
                for (InformationDetailBean.RangesBean rangesBean : informationDetailBeanList.get(position).getRanges()) {
                    stringList.add(rangesBean.getRvalue());
                    Log.e("InformationDetailAdapte", "走了");
                }

                initSelectPopup(context, holder.valid, position);

                // The popup is recreated on every tap and shown 10 pixels below the value text.
                if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(holder.valid, 0, 10);
                }
            }
        });

        // The rules string picks the input restriction: "noText" adds none here (its character
        // stripping happens in the watcher), a rule containing "number" gets a numeric keyboard,
        // one containing "text" gets a length limit, and "onlyText" gets the character filter.
        if (informationDetailBeanList.get(position).getRules().equals("noText")) {

        } else if (informationDetailBeanList.get(position).getRules().indexOf("number") != -1) {
            holder.valid_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The bounds start at index 7, so a rule such as number:1-100 yields the substring
            // 1-100 and the split [1, 100]; the bounds are enforced later by delayRun.
            String s = informationDetailBeanList.get(position).getRules().substring(7, informationDetailBeanList.get(position).getRules().length()).toString();
            String[] split1 = s.split("-");

            Log.e("InformationDetailAdapte", split1[0].toString());
            Log.e("InformationDetailAdapte", split1[1].toString());
            Log.e("InformationDetailAdapte", informationDetailBeanList.get(position).getRules().substring(7, informationDetailBeanList.get(position).getRules().length()).toString());
        } else if (informationDetailBeanList.get(position).getRules().indexOf("text") != -1) {
            // The bounds start at index 5; for text:0-20 the split is [0, 20], and only the upper
            // bound 20 is applied, as the maximum length.
            String s = informationDetailBeanList.get(position).getRules().substring(5, informationDetailBeanList.get(position).getRules().length()).toString();
            String[] split1 = s.split("-");

            Log.e("InformationDetailAdapte", split1[0].toString());
            Log.e("InformationDetailAdapte", split1[1].toString());

            holder.valid_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(split1[1]))});
        } else if (informationDetailBeanList.get(position).getRules().indexOf("onlyText") != -1) {
            holder.valid_edit.setFilters(new InputFilter[]{filter});
        }

        // Detach the watcher left by this holder's previous position, otherwise edits here would
        // also overwrite the entry of that earlier row.
        if (holder.textWatcher != null) {
            holder.valid_edit.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                // Find the entry with this row's ename and overwrite its value in place; the loop
                // stops at the first match.
                for (int i = 0; i < secondInformationDetailBeanList.size(); i++) {
                    if (secondInformationDetailBeanList.get(i).getEname().equals(informationDetailBeanList.get(position).getEname())) {
                        isContain = true;
                        secondInformationDetailBeanList.get(i).setValue(s.toString());
                        break;
                    } else {
                        isContain = false;
                    }
                }

                // No entry yet: add one copying this row's metadata; its ranges field refers to
                // the source bean's list itself.
                if (!isContain) {
                    InformationDetailBean informationDetailBean = new InformationDetailBean();
                    informationDetailBean.setValue(s.toString());
                    informationDetailBean.setCname(informationDetailBeanList.get(position).getCname());
                    informationDetailBean.setEname(informationDetailBeanList.get(position).getEname());
                    informationDetailBean.setRanges(informationDetailBeanList.get(position).getRanges());
                    informationDetailBean.setRules(informationDetailBeanList.get(position).getRules());
                    informationDetailBean.setRequired(informationDetailBeanList.get(position).getRequired());
                    secondInformationDetailBeanList.add(informationDetailBean);
                }
                String json = new Gson().toJson(secondInformationDetailBeanList);
                Log.e("InformationDetailAdapte", json);

                // noText: delete characters in the range U+4E00 to U+9FFF. Changing s inside
                // afterTextChanged calls the watcher again, so the stored value is refreshed with
                // the shortened text.
                if (informationDetailBeanList.get(position).getRules().equals("noText")) {
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            char c = s.charAt(i);
                            if (c >= 0x4E00 && c <= 0x9fff) {
                                s.delete(i, i + 1);
                            }
                        }
                    }
                } else if (informationDetailBeanList.get(position).getRules().indexOf("number") != -1) {
                    // Debounce: cancel any pending check and schedule a new one, so delayRun runs
                    // only after 800 ms pass with no further change.
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 800);

                    // Re-parse this row's bounds into the shared split field before the delayed
                    // check reads it.
                    String s1 = informationDetailBeanList.get(position).getRules().substring(7, informationDetailBeanList.get(position).getRules().length()).toString();
                    split = s1.split("-");

                    Log.e("InformationDetailAdapte", split[0].toString());
                    Log.e("InformationDetailAdapte", split[1].toString());
                    Log.e("InformationDetailAdapte", informationDetailBeanList.get(position).getRules().substring(7, informationDetailBeanList.get(position).getRules().length()).toString());
                }
            }
        };
        holder.valid_edit.addTextChangedListener(holder.textWatcher);

        if (informationDetailBeanList.get(position).getRequired().equals("0")) {
            holder.xing.setVisibility(View.GONE);
        } else {
            holder.xing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts an insertion only if every inserted character passes StringUtil.isChinese. Returning
     * "" drops the whole inserted text, so pasting a mixed string inserts nothing; returning null
     * keeps the input unchanged.
     */
    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!StringUtil.isChinese(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Compares the latest content with the last parsed bounds, e.g. with bounds 1-100, input 0
     * shows the too-small toast and 150 the too-large one. Text that is not an int, or that
     * overflows int, is only logged.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (content.length() > 0) {
                try {
                    if (Integer.parseInt(content) < Integer.parseInt(split[0])) {
                        ToastUtil.showToast("输入不能小于" + Integer.parseInt(split[0]));
                    } else if (Integer.parseInt(content) > Integer.parseInt(split[1])) {
                        ToastUtil.showToast("输入不能超过" + Integer.parseInt(split[1]));
                    }
                } catch (NumberFormatException e) {
                    Log.e("InformationDetailAdapte", content);
                }
            }
        }
    };

    /**
     * Builds a fresh popup over the shared stringList; position is the form row, used when the
     * chosen item is stored.
     */
    private void initSelectPopup(Context context, final TextView selectTv, final int position) {
        //自定义view
        ListView listview = new ListView(context);
        //去掉listview边框
        listview.setDivider(null);
        listview.setSelector(R.color.transparent);
        //listview滚动到边框时没有阴影
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //添加适配器
        listview.setAdapter(new SelectAgeAdapter());
        //listview的条目点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position1 indexes stringList, which was filled from this row's ranges in the
                // same order.
                value = stringList.get(position1);
                selectTv.setText(value);
                //进来后让它消失
                typeSelectPopup.dismiss();

                List<InformationDetailBean.RangesBean> rangesBeanList = new ArrayList<>();

                // Update the entry whose cname matches this row: its ranges become a copy of the
                // chosen range and its value that range's rname, so the stored value can differ
                // from the displayed rvalue.
                for (int i = 0; i < secondInformationDetailBeanList.size(); i++) {
                    if (informationDetailBeanList.get(position).getCname().equals(secondInformationDetailBeanList.get(i).getCname())) {
                        for (InformationDetailBean.RangesBean rangesBean : informationDetailBeanList.get(position).getRanges()) {
                            if (value.equals(rangesBean.getRvalue())) {
                                InformationDetailBean.RangesBean rangesBean1 = new InformationDetailBean.RangesBean();
                                rangesBean1.setRname(rangesBean.getRname());
                                rangesBean1.setRvalue(rangesBean.getRvalue());
                                rangesBean1.setSubs(rangesBean.getSubs());

                                rangesBeanList.add(rangesBean1);
                                secondInformationDetailBeanList.get(i).setRanges(rangesBeanList);

                                secondInformationDetailBeanList.get(i).setEname(informationDetailBeanList.get(position).getEname());
                                secondInformationDetailBeanList.get(i).setCname(informationDetailBeanList.get(position).getCname());
                                secondInformationDetailBeanList.get(i).setValue(rangesBean.getRname());
                                secondInformationDetailBeanList.get(i).setRules(informationDetailBeanList.get(position).getRules());
                                secondInformationDetailBeanList.get(i).setRequired(informationDetailBeanList.get(position).getRequired());
                            }
                        }
                    }
                }
            }
        });

        //是选择框弹出后宽度和xml中text的宽度一致,高度是内容的高度
        typeSelectPopup = new PopupWindow(listview, selectTv.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is as wide as the value TextView; the background and the outside-touchable
        // setting let a tap outside close it.
        Drawable bg = ContextCompat.getDrawable(context, R.drawable.information_shape);
        // 设置一个背景图才能点击外部关闭
        typeSelectPopup.setBackgroundDrawable(bg);
        //能否获取焦点，默认false
        typeSelectPopup.setFocusable(true);
        //点击区域是否在popupWindow以外
        typeSelectPopup.setOutsideTouchable(true);
        //popupWindow消失回调
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //popupWindow消失回调
            @Override
            public void onDismiss() {
                //让popupWindow消失
                typeSelectPopup.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return informationDetailBeanList.size();
    }

    /**
     * Views of one row; textWatcher remembers the watcher attached by the last bind so that the
     * next bind can remove it.
     */
    class InformationDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView valid;
        private final EditText valid_edit;
        private final TextView information_text;
        private final RelativeLayout information_relayout;
        private final TextView xing;
        private TextWatcher textWatcher;

        public InformationDetailViewHolder(View view) {
            super(view);
            valid = (TextView) view.findViewById(R.id.valid);
            valid_edit = (EditText) view.findViewById(R.id.valid_edit);
            information_text = (TextView) view.findViewById(R.id.information_text);
            information_relayout = (RelativeLayout) view.findViewById(R.id.information_relayout);
            xing = (TextView) view.findViewById(R.id.xing);
        }

    }

    /**
     * Feeds the shared stringList into the popup's ListView, reusing item views through a holder
     * kept in the view tag.
     */
    class SelectAgeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero when the list is null, otherwise its size.
            return stringList == null ? 0 : (stringList.size() > 0 ? stringList.size() : 0);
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
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.popup_text_item, null);
                holder.tv_name = convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(stringList.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }
}
