/*
 * Shows a list of games in a RecyclerView. Each row has an image, a name and up to three buttons.
 * Which buttons appear, and what they say, depends on gameCompanyId, isPay and how many entries
 * the row's list holds. update replaces the data and rebinds every row, and onBindViewHolder picks
 * the button layout and attaches fresh click handlers. When gameCompanyId is 0, clicks open
 * ConsignmentTypeActivity, a web page through AgentWebActivity, or GoHomeUtils.getGame. Otherwise
 * clicks report the row through the listener from setOnClickListener, which must be set before any
 * such click.
 */
package com.pelvador.pt.model.zhjs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhjs.ConsignmentTypeActivity;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.GoHomeUtils;

import java.util.ArrayList;
import java.util.List;

public class EndConsignmentContentNewAdapter2 extends RecyclerView.Adapter<EndConsignmentContentNewAdapter2.ConsignmentContentViewHolder> {
    private Context context;
    /**
     * Defaults to 1, so unless setGameCompanyId(0) is called, rows use the else-branch layout and
     * clicks go to onClickListener.
     */
    private int gameCompanyId = 1;
    /**
     * Created once in the constructor and only refilled by update, which copies the caller's
     * elements in, so later changes to the caller's list don't show here.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList;
    /**
     * Picks the detail label (选择 or 进入) and whether subHead passed to onScreenClick gets a
     * platform suffix.
     */
    boolean isPay;
    private OnClickListener onClickListener;

    /**
     * Read only when gameCompanyId is 0: a type of 0 opens ConsignmentTypeActivity, and any other
     * value opens a web page.
     */
    private int type;

    public EndConsignmentContentNewAdapter2(Context context, boolean isPay, int type) {
        this.context = context;
        allListBeanList = new ArrayList<>();
        this.isPay = isPay;
        this.type = type;
    }

    /**
     * Layouts change only for rows bound afterwards, but click handlers read this field at click
     * time, so already-visible buttons switch behaviour at once.
     */
    public void setGameCompanyId(int gameCompanyId) {
        this.gameCompanyId = gameCompanyId;
    }

    /**
     * notifyDataSetChanged rebinds every row, so current values of gameCompanyId and isPay are
     * applied to all of them.
     */
    public void update(List<EndGameConsignmentBean.DataBean.AllListBean> allListBeanList) {
        this.allListBeanList.clear();
        this.allListBeanList.addAll(allListBeanList);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ConsignmentContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the returned view itself.
        return new ConsignmentContentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_consignment_content, null));
    }

    @Override
    public void onBindViewHolder(ConsignmentContentViewHolder holder, final int position) {
        // Every visibility and text is set again in each branch because holders are recycled, e.g.
        // a row labelled 互通服 may be reused for a two-entry row and must get 苹果版 back.
        if (gameCompanyId == 0) {
            holder.game_android.setVisibility(View.VISIBLE);
            holder.game_ios.setVisibility(View.VISIBLE);
            holder.game_detail.setVisibility(View.GONE);
            if (allListBeanList.get(position).getList() != null && allListBeanList.get(position).getList().size() == 1) {
                holder.game_android.setVisibility(View.GONE);
                holder.game_ios.setText("互通服");
            } else if (allListBeanList.get(position).getList() == null) {
                holder.game_android.setVisibility(View.GONE);
                holder.game_ios.setVisibility(View.GONE);
            } else {
                holder.game_android.setVisibility(View.VISIBLE);
                holder.game_ios.setText("苹果版");
            }
        } else {
            // Rows whose list is null hide all three buttons.
            if (allListBeanList.get(position).getList() != null) {
                // A single entry shows only the detail button, whose label follows isPay.
                if (allListBeanList.get(position).getList().size() == 1) {
                    holder.game_android.setVisibility(View.GONE);
                    holder.game_ios.setVisibility(View.GONE);
                    holder.game_detail.setVisibility(View.VISIBLE);
                    if (isPay) {
                        holder.game_detail.setText("选择");
                    } else {
                        holder.game_detail.setText("进入");
                    }
                } else if (allListBeanList.get(position).getList().size() == 2) {
                    holder.game_android.setVisibility(View.VISIBLE);
                    holder.game_ios.setVisibility(View.VISIBLE);
                    holder.game_detail.setVisibility(View.GONE);
                    holder.game_android.setText("安卓版");
                    holder.game_ios.setText("苹果版");
                }
            } else {
                holder.game_android.setVisibility(View.GONE);
                holder.game_ios.setVisibility(View.GONE);
                holder.game_detail.setVisibility(View.GONE);
            }
        }
        GlideImageLoader.displayImage(context, allListBeanList.get(position).getImage(), holder.iv_img);
        holder.game_name.setText(allListBeanList.get(position).getName());
        // position is captured as final, so each handler acts on the row it was bound with;
        // handlers are set on every bind, so a recycled holder never keeps an earlier row's
        // action.
        holder.game_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameCompanyId == 0) {
                    if (type == 0) {
                        // The android button uses the entry at index 1 and the ios button the
                        // entry at index 0, matching the two-entry layout.
                        ConsignmentTypeActivity.startActivity(allListBeanList.get(position).getList().get(1).getAid(), 0);
                    } else {
                        EndGameConsignmentBean.DataBean.AllListBean.ListBean listBean = allListBeanList.get(position).getList().get(1);
                        // The web page gets the entry's aid and name appended as query values.
                        AgentWebActivity.loadUrlAddToken("https://www.consign.example/app/index.html#/postSfDjSelectServer?aid="+ listBean.getAid()+"&name="+ listBean.getName()+"&level=4&VNK=ed4029f7");
                    }
                }else {
                        // aid starts empty and stays empty for list sizes other than 1 or 2. For a
                        // two-entry row with aids 5 and 9 it becomes "9"; concatenating onto ""
                        // turns the aid into text.
                        String aid = "";
                        if (allListBeanList.get(position).getList().size() == 1) {
                            aid = aid + allListBeanList.get(position).getList().get(0).getAid();
                        } else if (allListBeanList.get(position).getList().size() == 2){
                            aid = aid + allListBeanList.get(position).getList().get(1).getAid();
                        }

                        // The final argument 0 marks the android side; with isPay, subHead gets
                        // the android label appended to the name.
                        if (isPay) {
                            onClickListener.onScreenClick(aid,allListBeanList.get(position).getName(), allListBeanList.get(position).getName() + "【安卓版】", allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(),  0);
                        } else {
                            onClickListener.onScreenClick(aid, allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(),  0);
                        }
                }
            }
        });
        holder.game_ios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the android handler but always takes the first entry.
                if (gameCompanyId == 0) {
                    if (type == 0) {
                        ConsignmentTypeActivity.startActivity(allListBeanList.get(position).getList().get(0).getAid(), 0);
                    } else {
                        EndGameConsignmentBean.DataBean.AllListBean.ListBean listBean = allListBeanList.get(position).getList().get(0);
                        AgentWebActivity.loadUrlAddToken("https://www.consign.example/app/index.html#/postSfDjSelectServer?aid="+ listBean.getAid()+"&name="+ listBean.getName()+"&level=4&VNK=ed4029f7");
                    }
                }else {
                    if (isPay) {
                        // systemType 1 marks the ios side; appending "" converts the aid to a
                        // String.
                        onClickListener.onScreenClick(allListBeanList.get(position).getList().get(0).getAid() + "", allListBeanList.get(position).getName(), allListBeanList.get(position).getName() + "【苹果版】", allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(),  1);
                    } else {
                        onClickListener.onScreenClick(allListBeanList.get(position).getList().get(0).getAid() + "", allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(), 1);
                    }
                }
            }
        });
        holder.game_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameCompanyId == 0) {
                    // context is cast to Activity here, so the adapter needs an Activity context
                    // when gameCompanyId is 0.
                    GoHomeUtils.getGame((Activity) context, allListBeanList.get(position).getName());
                }else {
                    // Both branches pass identical arguments, so isPay makes no difference for the
                    // detail button; it always sends the first entry's aid with systemType 0.
                    if (isPay) {
                        onClickListener.onScreenClick(allListBeanList.get(position).getList().get(0).getAid() + "", allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(),  0);
                    } else {
                        onClickListener.onScreenClick(allListBeanList.get(position).getList().get(0).getAid() + "", allListBeanList.get(position).getName(), allListBeanList.get(position).getName(), allListBeanList.get(position).getGameType(),allListBeanList.get(position).getBrief(),  0);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the copied list, so it is 0 until update is called.
        return allListBeanList.size();
    }

    /**
     * Looks up the five row views once per holder so binding doesn't search the layout again.
     */
    class ConsignmentContentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private final TextView game_name;
        private final TextView game_android;
        private final TextView game_ios;
        private final TextView game_detail;

        public ConsignmentContentViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            game_name = itemView.findViewById(R.id.game_name);
            game_android = itemView.findViewById(R.id.game_android);
            game_ios = itemView.findViewById(R.id.game_ios);
            game_detail = itemView.findViewById(R.id.game_detail);
        }
    }

    public interface OnClickListener {
        /**
         * aid is the chosen entry's id as text and title is the row name. subHead is the name,
         * with a platform label only when isPay is set and a platform button was pressed.
         * fixPhonePrice receives the row's brief, and systemType is 0 for android or detail and 1
         * for ios.
         */
        void onScreenClick(String aid, String title, String subHead, int gameType, String fixPhonePrice, int systemType);
    }
}
