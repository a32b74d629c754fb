/*
 * Renders a help message's entries in a nested list, one row per KnowsBean, and picks the row by
 * the entry's raw type. Type 5 becomes a product card whose content is parsed as JSON into a
 * CommShopBean; every other type becomes a text row. getItemViewType reports the type,
 * onCreateViewHolder picks the layout from it, and onBindViewHolder dispatches on the holder
 * class. Taps go through the ICallBack given to setOnCallBack: text rows report their entry with
 * the second and top strings kept from construction, and cards report the parsed CommShopBean.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.adapter.ConditionDescAdapter;
import com.sydavex.chatmodel.messagelist.adapter.HighLightsListAdapter;
import com.sydavex.chatmodel.messagelist.bean.CommShopBean;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;

import java.util.List;

public class XileHelpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The size and order of this list define the rows, and it must be non-null because
     * getItemCount calls size() on it.
     */
    private List<ChatBackUpBean.ContentBean.KnowsBean> knowsBeanList;
    private Context context;
    private ICallBack mICallBack;
    /**
     * top and second are only passed back through onCallBack, in second, top order.
     */
    private String top;
    private String second;
    public XileHelpListAdapter(List<ChatBackUpBean.ContentBean.KnowsBean> knowsBeanList, Context context,String top ,String second) {
        this.knowsBeanList = knowsBeanList;
        this.context = context;
        this.top = top;
        this.second = second;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 类型 5 为商品卡片，其余为文字条目
        if (viewType == 5) {
            // Inflating without a parent means the XML root's layout_ attributes are not applied,
            // so the RecyclerView's layout manager supplies default layout params instead.
            return new CommShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comm_shop_adapter, null));
        }
        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xile_help_adapter, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which always matches the layout onCreateViewHolder chose
        // for the view type.
        if (holder instanceof TextViewHolder) {
            initTextViewHolderData((TextViewHolder)holder,position);
        }else if (holder instanceof CommShopViewHolder) {
            initCommShopViewHolderData((CommShopViewHolder)holder, position);
        }

    }

    private void initTextViewHolderData(TextViewHolder holder,  int position) {
        // The row shows the entry's title, but only when its content is non-null; a null content
        // leaves the row blank.
        if (knowsBeanList.get(position).getContent() != null) {
            holder.content.setText(knowsBeanList.get(position).getTitle());
        } else {
            holder.content.setText("");
        }
        // Type 3 text rows are drawn in a fixed color.
        if (knowsBeanList.get(position).getType() == 3) {
            holder.content.setTextColor(Color.parseColor("#ff314b"));
        }

        // Only the last row hides its divider, and it uses INVISIBLE so the row keeps its height.
        // With three entries, position 2 hides the divider while positions 0 and 1 show it.
        if (position == knowsBeanList.size()-1) {
            holder.tv_bottom_line.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_bottom_line.setVisibility(View.VISIBLE);
        }

        holder.content_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICallBack != null) {
                    // The entry is looked up at tap time using the position captured at bind.
                    ChatBackUpBean.ContentBean.KnowsBean knowsBeans = knowsBeanList.get(position);
                    mICallBack.onCallBack(knowsBeans, second, top);
                }
            }
        });
    }


    /**
     * The entry's content is JSON for a CommShopBean. Empty content leaves the card blank.
     * Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
     */
    private void initCommShopViewHolderData(CommShopViewHolder holder,  int position) {
        // The image, text and click are cleared before parsing, so a recycled card shows nothing
        // stale when the content is empty or parses to null.
        String content = knowsBeanList.get(position).getContent();
        Glide.with(context).clear(holder.ifv_img);
        holder.tv_title.setText("");
        holder.tv_price.setText("");
        holder.ll_root.setOnClickListener(null);
        if (!TextUtils.isEmpty(content)) {
            CommShopBean commShopBeans = new Gson().fromJson(content, CommShopBean.class);
            if (commShopBeans != null) {
                String title = commShopBeans.getTitle();
                String img = commShopBeans.getImg();
                List<CommShopBean.ConditionDescsBean> conditionDescsBeans = commShopBeans.getConditionDescs();
                List<String> highLightsList = commShopBeans.getHighLightsList();
                String price = commShopBeans.getPriceDesc();
                Glide.with(context).load(img).into(holder.ifv_img);
                holder.tv_title.setText(title);
                // The price is shown after a fixed currency prefix.
                holder.tv_price.setText("\uffe5" + price);
                // Each tag list gets a new horizontal layout manager and adapter on every bind,
                // and it is hidden when its list is null or empty.
                if (conditionDescsBeans != null && conditionDescsBeans.size() > 0) {
                    holder.recycler_1.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    ConditionDescAdapter conditionDescAdapter = new ConditionDescAdapter(context, conditionDescsBeans);
                    holder.recycler_1.setLayoutManager(layoutManager);
                    holder.recycler_1.setAdapter(conditionDescAdapter);
                }else {
                    holder.recycler_1.setVisibility(View.GONE);
                }



                if (highLightsList != null  && highLightsList.size() > 0) {
                   holder.recycler_2.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    HighLightsListAdapter highLightsListAdapter = new HighLightsListAdapter(context, highLightsList);
                    holder.recycler_2.setLayoutManager(layoutManager);
                    holder.recycler_2.setAdapter(highLightsListAdapter);
                }else {
                    holder.recycler_2.setVisibility(View.GONE);
                }

                // The listener holds the bean parsed in this bind, so a tap reports the product
                // this card shows.
                holder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mICallBack != null) {
                            mICallBack.goShopDetail(commShopBeans);
                        }
                    }
                });

            }
        }

    }

    /**
     * Until this is called, or when it is given null, taps on rows and cards do nothing.
     */
    public void setOnCallBack(ICallBack iCallBack) {
        mICallBack = iCallBack;
    }

    @Override
    public int getItemCount() {
        return knowsBeanList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The raw type doubles as the view type, so all types other than 5 share one pool of text
        // holders.
        return knowsBeanList.get(position).getType();
    }

    class TextViewHolder extends RecyclerView.ViewHolder{
          private final TextView content;
          private final TextView tv_bottom_line;
          private final LinearLayout content_lin;

        public TextViewHolder(View itemView){
            super(itemView);
            content = itemView.findViewById(R.id.content);
            tv_bottom_line = itemView.findViewById(R.id.tv_bottom_line);
            content_lin = itemView.findViewById(R.id.content_lin);
        }
    }

    /**
     * Holds a product card's image, title and price, its two horizontal tag lists, and the root
     * view that takes taps.
     */
    class CommShopViewHolder extends RecyclerView.ViewHolder{
        private final ImageFilterView ifv_img;
        private final TextView tv_title;
        private final TextView tv_price;
        private final RecyclerView recycler_1;
        private final RecyclerView recycler_2;
        private final LinearLayout ll_root;

        public CommShopViewHolder(View itemView){
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            ifv_img = itemView.findViewById(R.id.ifv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            recycler_1 = itemView.findViewById(R.id.recycler_1);
            recycler_2 = itemView.findViewById(R.id.recycler_2);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }


    /**
     * onCallBack receives a text entry with the adapter's second and top strings, and goShopDetail
     * receives a card's parsed product.
     */
    public interface ICallBack {
        void onCallBack(ChatBackUpBean.ContentBean.KnowsBean knowsBeans, String second ,String top );

        void goShopDetail(CommShopBean commShopBeans);
    }
}
