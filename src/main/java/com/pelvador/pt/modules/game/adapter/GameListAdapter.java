/*
 * Binds each GameListBean.DataBean to a card row in a RecyclerView: a title, up to three preview
 * slots, a tag strip, price and info lines, and a click that opens a detail page URL.
 * onBindViewHolder first resets the slot overlays, then fills the three slots from the pig image
 * list or, only when that list is null, from the ss list. It picks sizes and overlays by comparing
 * the shared gameName string set through setGameName. gameName, keySearch and isClick are shared
 * by all rows and are read again when a card is clicked. The list is stored as given, not copied,
 * so getItemCount and every bind read its current contents.
 */
package com.pelvador.pt.modules.game.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.AgentWebActivity;
import com.pelvador.pt.R;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.weight.FloorView;
import com.pelvador.pt.modules.game.view.RatingBarView;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameListViewHolder> {

    /**
     * Used both to inflate rows and as the context handed to GlideImageLoader for every image
     * load.
     */
    private Context context;
    /**
     * Row data, indexed directly by adapter position in onBindViewHolder and the click listener.
     */
    private List<GameListBean.DataBean> dataBeanList;

    /**
     * Starts as an empty string so the many gameName.equals calls never throw before setGameName
     * runs; passing null to setGameName would make every bind throw a NullPointerException.
     */
    private String gameName = "";  // 游戏名称
    /**
     * Only used when a card is clicked, where it is percent-encoded into the detail URL.
     */
    private String keySearch = "";  // 搜索内容

    /**
     * Gates only the navigation in the click listener; the click log line runs either way.
     */
    private boolean isClick = true;


    public GameListAdapter(Context context, List<GameListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Takes effect on the next click even for rows already on screen, because the flag is read
     * inside the listener rather than at bind time.
     */
    public void setClick(boolean clickable) {
        isClick = clickable;
    }

    /**
     * Layout choices change only when rows are bound again, but the click URL reads the new value
     * at once.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }

    /**
     * viewType is ignored, so every row inflates the same adapter_game_list layout.
     */
    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.adapter_game_list, null);
        GameListViewHolder gameListViewHolder = new GameListViewHolder(contentView);
        return gameListViewHolder;
    }

    /**
     * Every step re-reads dataBeanList.get(position), so position must be valid for the current
     * list, or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {

        // These slot views are reset on every bind. The ss branch turns the gradle layouts back on
        // only for 崩坏3, and the gou layouts only for 阴阳师.
        holder.first_gradle_layout.setVisibility(View.GONE);  // 默认
        holder.second_gradle_layout.setVisibility(View.GONE);
        holder.third_gradle_layout.setVisibility(View.GONE);
        holder.first_gou_layout.setVisibility(View.GONE);
        holder.second_gou_layout.setVisibility(View.GONE);
        holder.third_gou_layout.setVisibility(View.GONE);
        // Titles are turned back on here because an earlier bind of this recycled holder may have
        // hidden them.
        holder.first_title.setVisibility(View.VISIBLE);
        holder.second_title.setVisibility(View.VISIBLE);
        holder.third_title.setVisibility(View.VISIBLE);

        // For these three names the titles stay hidden even when name data exists; the setText
        // calls below still run, but their text is not shown.
        if (gameName.equals("和平精英") || gameName.equals("崩坏3") ||
                gameName.equals("第五人格")) {
            holder.first_title.setVisibility(View.GONE);
            holder.second_title.setVisibility(View.GONE);
            holder.third_title.setVisibility(View.GONE);
        }

        // Names map to titles by index, and an index past the list's end leaves that title
        // untouched. For example, a list of size 2 sets the first and second titles and does not
        // touch the third.
        if (dataBeanList.get(position).getPigImgNameList() != null) {
            if (dataBeanList.get(position).getPigImgNameList().size() > 0) {
                if (dataBeanList.get(position).getPigImgNameList().get(0) != null) {
                    holder.first_title.setText(dataBeanList.get(position).getPigImgNameList().get(0));
                }
            }

            if (dataBeanList.get(position).getPigImgNameList().size() > 1) {
                if (dataBeanList.get(position).getPigImgNameList().get(1) != null) {
                    holder.second_title.setText(dataBeanList.get(position).getPigImgNameList().get(1));
                }
            }

            if (dataBeanList.get(position).getPigImgNameList().size() > 2) {
                if (dataBeanList.get(position).getPigImgNameList().get(2) != null) {
                    holder.third_title.setText(dataBeanList.get(position).getPigImgNameList().get(2));
                }
            }
        } else {
            // With no name list all titles are hidden, although the ss branch below may still
            // write text into them.
            holder.first_title.setVisibility(View.GONE);
            holder.second_title.setVisibility(View.GONE);
            holder.third_title.setVisibility(View.GONE);
        }

        // The pig image list wins over the ss list. A non-null but empty pig list skips the first
        // slot, sets the second and third slots to INVISIBLE or GONE, and never reaches the ss
        // branch.
        if (dataBeanList.get(position).getPigImgList() != null) {

            if (dataBeanList.get(position).getPigImgList().size() >= 1) {

                if (gameName.equals("公主连结Re:Dive")) {
                    // The slot height is derived from screen width. For example, a width of 1080
                    // gives 1080 / 3.85 = 280.5, which the int cast truncates to 280.
                    int height = (int) (DisplayUtil.getScreenWidth() / 3.85);
                    ViewGroup.LayoutParams layoutParams = holder.first_image_relayout.getLayoutParams();
                    layoutParams.height = height;
                    holder.first_image_relayout.setLayoutParams(layoutParams);

                    // The star rating bar is shown only for this one name and hidden for all
                    // others on every bind.
                    holder.first_xing_ratingBar.setVisibility(View.VISIBLE);
                } else {
                    holder.first_xing_ratingBar.setVisibility(View.GONE);
                }

                if (gameName.equals("航海王：燃烧意志")) {
                    // For example, a width of 1080 gives 1080 / 1.75 = 617.1, truncated to 617.
                    // The second and third slots are hidden for this name, so the first image
                    // stands alone at this taller height.
                    int height = (int) (DisplayUtil.getScreenWidth() / 1.75);
                    ViewGroup.LayoutParams layoutParams = holder.first_image_relayout.getLayoutParams();
                    layoutParams.height = height;
                    holder.first_image_relayout.setLayoutParams(layoutParams);
                }

                if (dataBeanList.get(position).getPigImgList().get(0) != null) {
                    GlideImageLoader.displayImage(context, dataBeanList.get(position).getPigImgList().get(0), holder.first_image);
                }
            }

            if (dataBeanList.get(position).getPigImgList().size() >= 2) {

                if (gameName.equals("公主连结Re:Dive")) {

                    int height = (int) (DisplayUtil.getScreenWidth() / 3.85);
                    ViewGroup.LayoutParams layoutParams = holder.second_image_relayout.getLayoutParams();
                    layoutParams.height = height;
                    holder.second_image_relayout.setLayoutParams(layoutParams);

                    holder.second_xing_ratingBar.setVisibility(View.VISIBLE);
                } else {
                    holder.second_xing_ratingBar.setVisibility(View.GONE);
                }

                // For this name the second slot is GONE even when an image exists. For other names
                // it is made VISIBLE again, undoing any earlier hide on a recycled holder.
                if (gameName.equals("航海王：燃烧意志")) {
                    holder.second_image_relayout.setVisibility(View.GONE);
                } else {
                    holder.second_image_relayout.setVisibility(View.VISIBLE);
                }

                if (dataBeanList.get(position).getPigImgList().get(1) != null) {
                    GlideImageLoader.displayImage(context, dataBeanList.get(position).getPigImgList().get(1), holder.second_image);
                }
            } else {
                // INVISIBLE keeps the empty slot's space in the layout, while GONE, used only for
                // this name, removes it.
                if (gameName.equals("航海王：燃烧意志")) {
                    holder.second_image_relayout.setVisibility(View.GONE);
                } else {
                    holder.second_image_relayout.setVisibility(View.INVISIBLE);
                }
            }

            if (dataBeanList.get(position).getPigImgList().size() >= 3) {
                // The third slot is dropped entirely for both sized names, whether or not a third
                // image exists.
                if (gameName.equals("公主连结Re:Dive") || gameName.equals("航海王：燃烧意志")) {
                    holder.third_image_relayout.setVisibility(View.GONE);
                } else {
                    holder.third_image_relayout.setVisibility(View.VISIBLE);
                }

                if (dataBeanList.get(position).getPigImgList().get(2) != null) {
                    GlideImageLoader.displayImage(context, dataBeanList.get(position).getPigImgList().get(2), holder.third_image);
                }
            } else {
                if (gameName.equals("公主连结Re:Dive") || gameName.equals("航海王：燃烧意志")) {
                    holder.third_image_relayout.setVisibility(View.GONE);
                } else {
                    holder.third_image_relayout.setVisibility(View.INVISIBLE);
                }
            }

        } else if (dataBeanList.get(position).getSsList() != null) {

            if (dataBeanList.get(position).getSsList().size() >= 1) {
                // The overlay depends on the name: the grade overlay for one name, the gou overlay
                // for another, and neither for any other name, since the reset above hid both.
                if (gameName.equals("崩坏3")) {
                    holder.first_gradle_layout.setVisibility(View.VISIBLE);
                } else if (gameName.equals("阴阳师")) {
                    holder.first_gou_layout.setVisibility(View.VISIBLE);

                    // Only a flag value of exactly 1 shows the badge. The jue badge collapses with
                    // GONE, while the man image uses INVISIBLE and keeps its space.
                    if (dataBeanList.get(position).getSsList().get(0).getJxFlag() == 1) {
                        holder.first_jue.setVisibility(View.VISIBLE);
                    } else {
                        holder.first_jue.setVisibility(View.GONE);
                    }

                    if (dataBeanList.get(position).getSsList().get(0).getMjFlag() == 1) {
                        holder.first_man_image.setVisibility(View.VISIBLE);
                    } else {
                        holder.first_man_image.setVisibility(View.INVISIBLE);
                    }

                    // The entry's level drives the gou rating count as well as the LV text below.
                    holder.first_gou_ratingBar.setRatingCount(dataBeanList.get(position).getSsList().get(0).getLevel());
                }

                if (dataBeanList.get(position).getSsList().get(0).getUrl() != null) {
                    GlideImageLoader.displayImage(context, dataBeanList.get(position).getSsList().get(0).getUrl(), holder.first_image);
                }

                if (dataBeanList.get(position).getSsList().get(0).getName() != null) {
                    holder.first_title.setText(dataBeanList.get(position).getSsList().get(0).getName());
                }

                // The level text is written for every name, even when the grade overlay holding it
                // is hidden. For example, level 5 gives "LV.5".
                holder.first_text_gradle.setText("LV." + dataBeanList.get(position).getSsList().get(0).getLevel());

                if (dataBeanList.get(position).getSsList().get(0).getStar() != null) {
                    // Only "S", "SS" and "SSS" choose a drawable; any other value, such as "A",
                    // leaves whatever drawable the view already had.
                    switch (dataBeanList.get(position).getSsList().get(0).getStar()) {
                        case "S":
                            holder.first_image_gradle.setImageResource(R.drawable.icon_gradle_first);
                            break;

                        case "SS":
                            holder.first_image_gradle.setImageResource(R.drawable.icon_gradle_second);
                            break;

                        case "SSS":
                            holder.first_image_gradle.setImageResource(R.drawable.icon_gradle_third);
                            break;
                    }

                }

            }

            if (dataBeanList.get(position).getSsList().size() >= 2) {
                // The second slot is made visible here because the pig branch of an earlier bind
                // may have hidden it.
                holder.second_image_relayout.setVisibility(View.VISIBLE);

                if (gameName.equals("崩坏3")) {
                    holder.second_gradle_layout.setVisibility(View.VISIBLE);
                } else if (gameName.equals("阴阳师")) {
                    holder.second_gou_layout.setVisibility(View.VISIBLE);

                    if (dataBeanList.get(position).getSsList().get(1).getJxFlag() == 1) {
                        holder.second_jue.setVisibility(View.VISIBLE);
                    } else {
                        holder.second_jue.setVisibility(View.GONE);
                    }

                    if (dataBeanList.get(position).getSsList().get(1).getMjFlag() == 1) {
                        holder.second_man_image.setVisibility(View.VISIBLE);
                    } else {
                        holder.second_man_image.setVisibility(View.INVISIBLE);
                    }

                    holder.second_gou_ratingBar.setRatingCount(dataBeanList.get(position).getSsList().get(1).getLevel());
                }

                if (dataBeanList.get(position).getSsList().get(1).getUrl() != null) {
                    GlideImageLoader.displayImage(context, dataBeanList.get(position).getSsList().get(1).getUrl(), holder.second_image);
                }

                if (dataBeanList.get(position).getSsList().get(1).getName() != null) {
                    holder.second_title.setText(dataBeanList.get(position).getSsList().get(1).getName());
                }

                holder.second_text_gradle.setText("LV." + dataBeanList.get(position).getSsList().get(1).getLevel());

                if (dataBeanList.get(position).getSsList().get(1).getStar() != null) {
                    switch (dataBeanList.get(position).getSsList().get(1).getStar()) {
                        case "S":
                            holder.second_image_gradle.setImageResource(R.drawable.icon_gradle_first);
                            break;

                        case "SS":
                            holder.second_image_gradle.setImageResource(R.drawable.icon_gradle_second);
                            break;

                        case "SSS":
                            holder.second_image_gradle.setImageResource(R.drawable.icon_gradle_third);
                            break;
                    }

                }
            } else {
                // With fewer than two entries the slot keeps its space but shows nothing.
                holder.second_image_relayout.setVisibility(View.INVISIBLE);
            }

            if (dataBeanList.get(position).getSsList().size() >= 3) {

                if (gameName.equals("崩坏3")) {
                    holder.third_gradle_layout.setVisibility(View.VISIBLE);
                } else if (gameName.equals("阴阳师")) {
                    holder.third_gou_layout.setVisibility(View.VISIBLE);

                    if (dataBeanList.get(position).getSsList().get(2).getJxFlag() == 1) {
                        holder.third_jue.setVisibility(View.VISIBLE);
                    } else {
                        holder.third_jue.setVisibility(View.GONE);
                    }

                    if (dataBeanList.get(position).getSsList().get(2).getMjFlag() == 1) {
                        holder.third_man_image.setVisibility(View.VISIBLE);
                    } else {
                        holder.third_man_image.setVisibility(View.INVISIBLE);
                    }

                    holder.third_gou_ratingBar.setRatingCount(dataBeanList.get(position).getSsList().get(2).getLevel());
                }

                // This undoes a GONE or INVISIBLE left from an earlier bind of this holder.
                holder.third_image_relayout.setVisibility(View.VISIBLE);
                if (dataBeanList.get(position).getSsList().get(2).getUrl() != null) {
                    GlideImageLoader.displayImage(context, dataBeanList.get(position).getSsList().get(2).getUrl(), holder.third_image);
                }

                if (dataBeanList.get(position).getSsList().get(2).getName() != null) {
                    holder.third_title.setText(dataBeanList.get(position).getSsList().get(2).getName());
                }

                holder.third_text_gradle.setText("LV." + dataBeanList.get(position).getSsList().get(2).getLevel());

                if (dataBeanList.get(position).getSsList().get(2).getStar() != null) {
                    switch (dataBeanList.get(position).getSsList().get(2).getStar()) {
                        case "S":
                            holder.third_image_gradle.setImageResource(R.drawable.icon_gradle_first);
                            break;

                        case "SS":
                            holder.third_image_gradle.setImageResource(R.drawable.icon_gradle_second);
                            break;

                        case "SSS":
                            holder.third_image_gradle.setImageResource(R.drawable.icon_gradle_third);
                            break;
                    }

                }
            } else {
                // With fewer than three entries the slot keeps its space but shows nothing.
                holder.third_image_relayout.setVisibility(View.INVISIBLE);
            }

        }

        // This and the later text fields are set only when non-null, so a null value leaves the
        // text from the previous row bound to this holder.
        if (dataBeanList.get(position).getTitle() != null) {
            holder.game_title.setText(dataBeanList.get(position).getTitle());
        }

        // Tags are copied into a fresh list so the extra label added below never changes the
        // bean's own tag list.
        List<String> tagnames = new ArrayList<>();
        if (dataBeanList.get(position).getTagList() != null && dataBeanList.get(position).getTagList().size() > 0) {
            tagnames.addAll(dataBeanList.get(position).getTagList());
            // 超过六个，显示扩展
            if (dataBeanList.get(position).getTagList().size() > 6) {
                tagnames.add("收起");
            }
        }

        // The list is passed to the FloorView along with 7 even when it is empty; in that case the
        // view is hidden right after.
        holder.floorView.addDisplayItem(tagnames, 7);
        if (tagnames.size() > 0) {

            holder.floorView.setVisibility(View.VISIBLE);
        } else {
            holder.floorView.setVisibility(View.GONE);
        }


        // Only a flag value of exactly 1 shows the cover label; any other value hides it.
        if (dataBeanList.get(position).getPayGuaranteeFlag() == 1) {
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.cover.setVisibility(View.GONE);
        }

        if (dataBeanList.get(position).getPriceDesc() != null) {
            holder.game_price.setText(dataBeanList.get(position).getPriceDesc());
        }

        if (dataBeanList.get(position).getCommType() != null) {
            holder.game_type.setText("商品种类：" + dataBeanList.get(position).getCommType());
        }

        if (dataBeanList.get(position).getGameServer() != null) {
            holder.game_area.setText("游戏区服：" + dataBeanList.get(position).getGameServer());
        }

        if (dataBeanList.get(position).getUpdateTime() != null) {
            holder.game_time.setText("更新时间：" + dataBeanList.get(position).getUpdateTime());
        }

        if (dataBeanList.get(position).getId() != null) {
            holder.game_code.setText("星辰商品编号：" + dataBeanList.get(position).getId());
        }

        // Each guarantee string is followed by a space, so ["a", "b"] produces "a b " after the
        // prefix. A null or empty list hides the line.
        if (dataBeanList.get(position).getAccountGuarantee() != null && dataBeanList.get(position).getAccountGuarantee().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String guarantee : dataBeanList.get(position).getAccountGuarantee()) {
                stringBuffer.append(guarantee + " ");
            }

            holder.game_detail.setText("安全信息：" + stringBuffer.toString());
            holder.game_detail.setVisibility(View.VISIBLE);

        } else {
            holder.game_detail.setVisibility(View.GONE);
        }


        // A new listener replaces the previous one on each bind. It captures this position and
        // reads the list, gameName and keySearch only when clicked.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClick) {
                    // Only keySearch goes through Uri.encode, so "a b" becomes "a%20b"; commId,
                    // type and gameName are appended as they are.
                    AgentWebActivity.loadUrlDetail(HttpConfig.INDEX_URL +
                            "?type=1#/pigDetail?commId=" +
                            dataBeanList.get(position).getCommId() +
                            "&type=" + dataBeanList.get(position).getType() +
                            "&gamename=" + gameName +
                            "&keySearch=" + Uri.encode(keySearch));

                }

                // Logs every click, including when navigation is disabled.
                Log.e("GameListAdapter", "position:" + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size live from the shared list, so the adapter reports whatever the list holds
        // at the moment.
        return dataBeanList.size();
    }


    /**
     * Looks up all row views once per inflated layout, so binding only sets values on the cached
     * references.
     */
    class GameListViewHolder extends RecyclerView.ViewHolder {

        private final TextView game_title, game_price, game_area, game_time, game_detail, game_type, game_code;
        private final ImageView first_image, second_image, third_image;
        private final TextView first_title, second_title, third_title;
        private final RelativeLayout second_image_relayout, third_image_relayout;
        private final FloorView floorView;
        private final TextView cover;
        private final CardView cardView;

        private final LinearLayout first_gradle_layout, second_gradle_layout, third_gradle_layout;
        private final ImageView first_image_gradle, second_image_gradle, third_image_gradle;
        private final TextView first_text_gradle, second_text_gradle, third_text_gradle;

        private final LinearLayout first_gou_layout, second_gou_layout, third_gou_layout;
        private final ImageView first_man_image, second_man_image, third_man_image;
        private final ImageView first_jue, second_jue,third_jue;

        private final RelativeLayout first_image_relayout;

        private final RatingBarView first_xing_ratingBar, second_xing_ratingBar;
        private final RatingBarView first_gou_ratingBar, second_gou_ratingBar,third_gou_ratingBar;

        /**
         * Each field is resolved from the item view by its layout id; the tag strip is found under
         * widget_show_all_tabs. The third slot has no star rating bar, which is why only two are
         * looked up.
         */
        public GameListViewHolder(View itemView) {
            super(itemView);

            game_title = itemView.findViewById(R.id.game_title);
            game_price = itemView.findViewById(R.id.game_price);
            game_area = itemView.findViewById(R.id.game_area);
            game_time = itemView.findViewById(R.id.game_time);
            game_detail = itemView.findViewById(R.id.game_detail);
            game_type = itemView.findViewById(R.id.game_type);
            game_code = itemView.findViewById(R.id.game_code);
            first_image = itemView.findViewById(R.id.first_image);
            first_title = itemView.findViewById(R.id.first_title);
            second_image = itemView.findViewById(R.id.second_image);
            second_title = itemView.findViewById(R.id.second_title);
            third_image = itemView.findViewById(R.id.third_image);
            third_title = itemView.findViewById(R.id.third_title);
            second_image_relayout = itemView.findViewById(R.id.second_image_relayout);
            third_image_relayout = itemView.findViewById(R.id.third_image_relayout);
            floorView = itemView.findViewById(R.id.widget_show_all_tabs);
            cover = itemView.findViewById(R.id.cover);
            cardView = itemView.findViewById(R.id.cardView);

            first_gradle_layout = itemView.findViewById(R.id.first_gradle_layout);
            first_image_gradle = itemView.findViewById(R.id.first_image_gradle);
            first_text_gradle = itemView.findViewById(R.id.first_text_gradle);
            second_gradle_layout = itemView.findViewById(R.id.second_gradle_layout);
            second_image_gradle = itemView.findViewById(R.id.second_image_gradle);
            second_text_gradle = itemView.findViewById(R.id.second_text_gradle);
            third_gradle_layout = itemView.findViewById(R.id.third_gradle_layout);
            third_image_gradle = itemView.findViewById(R.id.third_image_gradle);
            third_text_gradle = itemView.findViewById(R.id.third_text_gradle);

            third_jue = itemView.findViewById(R.id.third_jue);
            first_jue = itemView.findViewById(R.id.first_jue);
            second_jue = itemView.findViewById(R.id.second_jue);
            third_gou_layout = itemView.findViewById(R.id.third_gou_layout);
            first_gou_layout = itemView.findViewById(R.id.first_gou_layout);
            second_gou_layout = itemView.findViewById(R.id.second_gou_layout);
            third_man_image = itemView.findViewById(R.id.third_man_image);
            first_man_image = itemView.findViewById(R.id.first_man_image);
            second_man_image = itemView.findViewById(R.id.second_man_image);

            first_image_relayout = itemView.findViewById(R.id.first_image_relayout);
            first_xing_ratingBar = itemView.findViewById(R.id.first_xing_ratingBar);
            second_xing_ratingBar = itemView.findViewById(R.id.second_xing_ratingBar);
            first_gou_ratingBar = itemView.findViewById(R.id.first_gou_ratingBar);
            second_gou_ratingBar = itemView.findViewById(R.id.second_gou_ratingBar);
            third_gou_ratingBar = itemView.findViewById(R.id.third_gou_ratingBar);
        }
    }

}
