/*
 * Binds lease listings into RecyclerView cards. Each card shows the first real image, the title,
 * up to three property texts, OS and client labels with icons, a price text and a row of colored
 * tags in a TagFlowLayout. onBindViewHolder builds the tags as ColorBean objects in a fixed order:
 * activity, then deposit, then minimum lease. It hands them to a TagAdapter that turns each one
 * into a styled TextView. Tapping a card opens ZuhaoShopDetialActivity with the game name given
 * through setGameName, unless setClick(false) has turned navigation off.
 */
package com.pelvador.pt.model.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.details.ZuhaoShopDetialActivity;
import com.pelvador.pt.model.details.bean.ColorBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.weight.flowlayout.FlowLayout;
import com.pelvador.pt.weight.flowlayout.TagAdapter;
import com.pelvador.pt.weight.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LeaseNumberDetailAdapter extends RecyclerView.Adapter<LeaseNumberDetailAdapter.LeaseNumberDetailViewHolder> {
    private Context context;
    private List<GameListBean.DataBean> dataBeanList;
    private TextView textView;
    /**
     * Background color string handed to every ColorBean; only the text color differs between tags.
     */
    private String color = "#fba56e";
    /**
     * Holds the text color of the tag being built. Each tag branch in onBindViewHolder overwrites
     * it just before creating its ColorBean, so this starting value never reaches a tag.
     */
    private String textColor = "#ea5f0e";

    /**
     * Passed as the first argument to ZuhaoShopDetialActivity.start when a card is tapped.
     */
    private String gameName = "";

    /**
     * Read when the card is tapped, not when it is bound, so calling setClick after binding still
     * affects cards already on screen.
     */
    private boolean isClick = true;


    public void setClick(boolean click) {
        isClick = click;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Keeps the list it is given; getItemCount and every bind read that same list object.
     */
    public LeaseNumberDetailAdapter(Context context, List<GameListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public LeaseNumberDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates adapter_lease_number_detail for each new holder; the holder constructor then
        // looks up all child views once.
        return new LeaseNumberDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_lease_number_detail, null));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaseNumberDetailViewHolder holder, int position) {
        // The image is shown only when the item has a non-empty first real image; otherwise the
        // image view is cleared. The rest of the card is bound in every case.
        if (dataBeanList.get(position).getRealImgList() != null && dataBeanList.get(position).getRealImgList().size() > 0
                && !TextUtils.isEmpty(dataBeanList.get(position).getRealImgList().get(0))) {
            // Loads the first real image through GlideImageLoader, passing 10dp converted to
            // pixels as the extra argument.
            GlideImageLoader.displayImage(context, dataBeanList.get(position).getRealImgList().get(0), holder.iv_lease, DisplayUtil.dp2px(10));
        } else {
            holder.iv_lease.setImageDrawable(null);
        }

            if (!TextUtils.isEmpty(dataBeanList.get(position).getTitle())) {
                holder.tv_lease_title.setText(dataBeanList.get(position).getTitle());
            }

            // Each property text is set only if the list is long enough. With two entries, the
            // hero and rank texts are set and the skin text keeps what it held. Elements are cast
            // to CharSequence.
            if (dataBeanList.get(position).getProperties() != null) {
                if (dataBeanList.get(position).getProperties().size() >= 1) {
                    holder.tv_hero_num.setText((CharSequence) dataBeanList.get(position).getProperties().get(0));
                }
                if (dataBeanList.get(position).getProperties().size() >= 2) {
                    holder.tv_rank_num.setText((CharSequence) dataBeanList.get(position).getProperties().get(1));
                }
                if (dataBeanList.get(position).getProperties().size() >= 3) {
                    holder.tv_skin_num.setText((CharSequence) dataBeanList.get(position).getProperties().get(2));
                }
            }

            // The label shows the OS text as is. A value equal to the literal picks
            // icon_android_lease, and any other non-empty value picks icon_ios_lease.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getGameOS())) {
                holder.tv_system.setText(dataBeanList.get(position).getGameOS());
                if (dataBeanList.get(position).getGameOS().equals("安卓")) {
                    holder.iv_system.setImageResource(R.drawable.icon_android_lease);
                } else {
                    holder.iv_system.setImageResource(R.drawable.icon_ios_lease);
                }
            }

            // Same pattern as the OS row: a client text equal to the literal gets icon_qq_lease,
            // and any other non-empty value gets icon_wechat_lease.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getGameClient())) {
                holder.tv_platform.setText(dataBeanList.get(position).getGameClient());
                if (dataBeanList.get(position).getGameClient().equals("QQ")) {
                    holder.iv_platform.setImageResource(R.drawable.icon_qq_lease);
                } else {
                    holder.iv_platform.setImageResource(R.drawable.icon_wechat_lease);
                }
            }


            // Appending an empty string only makes the description a string; it is shown
            // unchanged.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getPriceDesc())) {
                holder.game_price.setText(dataBeanList.get(position).getPriceDesc() + "");
            }


            // Tags for this row in display order; the type 1 to 3 on each bean later selects its
            // background shape.
            List<ColorBean> beanList = new ArrayList<>();

            // Clears tag views left from the item this recycled holder showed before, ahead of
            // setting the new adapter.
            holder.tfl_link_tags.removeAllViews();
            // The activity tag comes first, and only when the activity text is non-empty.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getActity())) {
                textColor = "#2f74ff";
                ColorBean colorBean = new ColorBean(color, dataBeanList.get(position).getActity(), textColor);
                colorBean.setIsJump("profit_type");
                colorBean.setType(1);
                beanList.add(colorBean);
            }


            // A deposit tag is added in both branches, so every row has one. A deposit of "0"
            // shows a fixed literal, while "50" shows 50 between the literal prefix and suffix.
            // getForegiftDesc must not return null here, since equals is called on it.
            if (dataBeanList.get(position).getForegiftDesc().equals("0")) {
                textColor = "#ffba00";
                ColorBean colorBean = new ColorBean(color, "免押金", textColor);
                colorBean.setIsJump("reward_type");
                colorBean.setType(2);
                beanList.add(colorBean);
            } else {
                textColor = "#ffba00";
                ColorBean colorBean = new ColorBean(color, "押金" + dataBeanList.get(position).getForegiftDesc() + "元", textColor);
                colorBean.setIsJump("reward_type");
                colorBean.setType(2);
                beanList.add(colorBean);
            }

            // Added only for a positive minimum: a value of 2 yields "2" followed by the literal
            // suffix.
            if (dataBeanList.get(position).getShortLease() > 0) {
                textColor = "#ff6302";
                ColorBean colorBean = new ColorBean(color, dataBeanList.get(position).getShortLease() + "小时起租", textColor);
                colorBean.setType(3);
                colorBean.setIsJump("reward_type");
                beanList.add(colorBean);

            }

            // A new TagAdapter is created on each bind around this row's beanList; getView runs
            // once per bean when the flow layout builds its tags.
            holder.tfl_link_tags.setAdapter(new TagAdapter<ColorBean>(beanList) {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(FlowLayout parent, int position, ColorBean bean) {

                    // Each tag gets a new 10sp centered TextView with a 5dp left margin and 12dp
                    // by 7dp padding, stored in the adapter's textView field.
                    textView = new TextView(context);
                    textView.setTextSize(10);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(bean.getTag());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(DisplayUtil.dp2px(5), 0, 0, 0);
                    textView.setLayoutParams(lp);

                    textView.setPadding(DisplayUtil.dp2px(12), DisplayUtil.dp2px(7),
                            DisplayUtil.dp2px(12), DisplayUtil.dp2px(7));
                    // Color.parseColor throws IllegalArgumentException unless the bean's text
                    // color is a valid color string; every branch above uses #rrggbb literals.
                    textView.setTextColor(Color.parseColor(bean.getTextColor()));

                    // Type 1 (activity) uses shape_first_lease and type 2 (deposit) uses
                    // shape_second_lease. Any other type, here only 3, uses shape_third_lease.
                    if (bean.getType() == 1) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_first_lease));
                    } else if (bean.getType() == 2) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_second_lease));
                    } else {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_third_lease));
                    }
                    return textView;
                }
            });

            // Uses the item at the bound position, turning its type into a string by concatenation
            // before passing it to start.
            holder.cardView.setOnClickListener(v -> {
                if (isClick) {
                    ZuhaoShopDetialActivity.start(context, gameName, dataBeanList.get(position).getCommId(), dataBeanList.get(position).getType() + "");
                }
            });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return dataBeanList.size();
    }

    /**
     * Caches every child view lookup, so binding makes no findViewById calls.
     */
    class LeaseNumberDetailViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_lease;
        private final TextView tv_lease_title;
        private final TextView tv_hero_num;
        private final TextView tv_rank_num;
        private final TextView tv_skin_num;
        private final ImageView iv_system;
        private final TextView tv_system;
        private final ImageView iv_platform;
        private final TextView tv_platform;
        private final TextView game_price;
        private final TagFlowLayout tfl_link_tags;
        private final CardView cardView;

        public LeaseNumberDetailViewHolder(View view) {
            super(view);
            iv_lease = view.findViewById(R.id.iv_lease);
            tv_lease_title = view.findViewById(R.id.tv_lease_title);
            tv_hero_num = view.findViewById(R.id.tv_hero_num);
            tv_rank_num = view.findViewById(R.id.tv_rank_num);
            tv_skin_num = view.findViewById(R.id.tv_skin_num);
            iv_system = view.findViewById(R.id.iv_system);
            tv_system = view.findViewById(R.id.tv_system);
            iv_platform = view.findViewById(R.id.iv_platform);
            tv_platform = view.findViewById(R.id.tv_platform);
            game_price = view.findViewById(R.id.game_price);
            tfl_link_tags = view.findViewById(R.id.tfl_link_tags);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
