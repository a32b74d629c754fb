/*
 * Binds a help-center chat row from the message's ChatBackUpBean: a date bar, summary figures read
 * from fixed positions in the titles lists, a marquee of display entries next to a gif, a record
 * block, and a pager that shows activity links four at a time. All parsing runs inside a try, so
 * an unexpected shape stops binding at the failing step and the row keeps what was bound up to
 * that point. The click handlers read holder fields (seletLists, position, contentList) when
 * tapped, so paging or a later rebind changes what a tap sends. Taps are passed to the base
 * class's web-view, message-click, positioned-click and top-click listeners.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.BaseMessageViewHolder;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageListStyle;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListAdapter;
import com.pelvador.pt.weight.Spanny;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder{
    /**
     * Context from the latest onBind, used for the Glide loads.
     */
    private Context mContext;
    private RelativeLayout rl_top_time;
    private TextView mDateTv;
    private TextView tv_zhuanlian_num;
    private TextView tv_fanxian_num;
    /**
     * Full activity list from the latest bind; the pager listener pages through it.
     */
    private List<ChatBackUpBean.ContentBean.ActivityListBean> activityList;
    /**
     * Activities on the current page, shown in rl_text1 to rl_text4. The link listeners read it at
     * tap time, so they follow paging.
     */
    private List<ChatBackUpBean.ContentBean.ActivityListBean> seletLists = new ArrayList<>();
    private int position;
    private RelativeLayout zhuanlian;
    private TextView tv_jilu;
    private  LinearLayout ll_huanyipi;
    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text3;
    private TextView tv_text4;
    private ImageView iv_gif;
    private MarqueeView marqueeView;
    private TextView tv_rk;
    private TextView tv_dou_v;
    private TextView tv_fanlijuan;
    private TextView tv_xilebu;
    private RelativeLayout rl_fanli;
    private RelativeLayout rl_rk;
    private TextView tv_zuan_num;
    private TextView tv_gold_num;
    private RelativeLayout rl_text1;
    private RelativeLayout rl_text2;
    private final RelativeLayout rl_text3;
    private final RelativeLayout rl_text4;
    /**
     * Display entries behind the marquee. Each bind replaces it, and the marquee click listener
     * checks indexes against it.
     */
    private List<ChatBackUpBean.ContentBean.DisplayListListBean.ContentListBean> contentList = new ArrayList<>();

    public HelpCenterViewHolder(View itemView, boolean isSender) {
        super(itemView);
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        tv_zhuanlian_num = itemView.findViewById(R.id.tv_zhuanlian_num);
        tv_fanxian_num = itemView.findViewById(R.id.tv_fanxian_num);
        zhuanlian = itemView.findViewById(R.id.zhuanlian);
        tv_jilu = itemView.findViewById(R.id.tv_jilu);
        ll_huanyipi = itemView.findViewById(R.id.ll_huanyipi);
        tv_text1 = itemView.findViewById(R.id.tv_text1);
        tv_text2 = itemView.findViewById(R.id.tv_text2);
        tv_text3 = itemView.findViewById(R.id.tv_text3);
        tv_text4= itemView.findViewById(R.id.tv_text4);


        iv_gif = itemView.findViewById(R.id.iv_gif);
        marqueeView = itemView.findViewById(R.id.tv_lunbo);
        tv_rk = itemView.findViewById(R.id.tv_rk);
        tv_dou_v = itemView.findViewById(R.id.tv_dou_v);
        tv_fanlijuan = itemView.findViewById(R.id.tv_fanlijuan);
        tv_xilebu = itemView.findViewById(R.id.tv_xilebu);
        rl_fanli = itemView.findViewById(R.id.rl_fanli);
        rl_rk = itemView.findViewById(R.id.rl_rk);

        rl_text1 = itemView.findViewById(R.id.rl_text1);
        rl_text2 = itemView.findViewById(R.id.rl_text2);
        rl_text3 = itemView.findViewById(R.id.rl_text3);
        rl_text4 = itemView.findViewById(R.id.rl_text4);
        tv_zuan_num = itemView.findViewById(R.id.tv_zuan_num);
        tv_gold_num = itemView.findViewById(R.id.tv_gold_num);

    }

    @Override
    public void onBind(Context mContext, MESSAGE message) {
        if (mContext==null){
            return;
        }
        this.mContext = mContext;
        // The holder is reused across messages; without clearing, this bind's activities would be
        // appended after the previous message's page.
        seletLists.clear();
        String dateString = message.getTimeString();
        mDateTv.setVisibility(View.VISIBLE);
        rl_top_time.setVisibility(View.VISIBLE);
        if (dateString != null && !TextUtils.isEmpty(dateString)) {
            mDateTv.setText(dateString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }

        try{
            ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
            if (chatBackUpBean!=null){
                ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();

                // The label lets the activity-count check skip the rest of this block, including
                // the pager, link, rl_fanli and zhuanlian listeners set near its end.
                bindContent:
                if (content!=null){
                    List<ChatBackUpBean.ContentBean.TitlesBean> titles = content.getTitles();
                    if (titles!=null){
                        // An empty titles list makes get(0) throw; the outer catch absorbs this
                        // and the rest of the row stays unbound.
                        ChatBackUpBean.ContentBean.TitlesBean titlesBean = titles.get(0);
                        if (titlesBean!=null){
                            List<ChatBackUpBean.ContentBean.TitlesBean.ContentListBean> contentList = titlesBean.getContentList();

                            if (contentList!=null){
                                // The figures come from entries 3 and 1 of the first title's
                                // content list, with name and value joined and no separator. A
                                // list with fewer than four entries throws here.
                                tv_dou_v.setText(contentList.get(3).getName()+contentList.get(3).getValue());
                                tv_fanlijuan.setText(contentList.get(1).getName()+contentList.get(1).getValue());
                            }
                        }

                        // The fourth title, when present, supplies the zuan figure from entry 2
                        // and the gold figure from entry 3.
                        if (titles.size()>3){
                            ChatBackUpBean.ContentBean.TitlesBean titlesBean1 = titles.get(3);
                            if (titlesBean1!=null){
                                List<ChatBackUpBean.ContentBean.TitlesBean.ContentListBean> contentList = titlesBean1.getContentList();
                                if (contentList!=null&&contentList.size()>3){
                                    String zuan_name = contentList.get(2).getName();
                                    String zuan_value = contentList.get(2).getValue();
                                    String gold_name = contentList.get(3).getName();
                                    String gold_value = contentList.get(3).getValue();

                                    tv_zuan_num.setText(zuan_name + zuan_value);
                                    tv_gold_num.setText(gold_name + gold_value);


                                }

                            }
                        }

                    }

                    List<ChatBackUpBean.ContentBean.DisplayListListBean> displayList = content.getDisplayList();

                    // Entry 1 of displayList fills tv_rk as "content,value". Entry 0 feeds the gif
                    // and the marquee below.
                    if (displayList!=null&&displayList.size()>0){
                        if (displayList.size()>1){
                            String content1 = displayList.get(1).getContent();
                            String value = displayList.get(1).getValue();
                            tv_rk.setText(content1+","+value);
                        }
                        // A separate try means a failure in the gif or marquee still lets the
                        // record block and activities bind.
                        try{
                            List<ChatBackUpBean.ContentBean.DisplayListListBean.ContentListBean> contentList = displayList.get(0).getContentList();
                            // Kept in the field so the marquee click listener tests against the
                            // list from the latest bind.
                            this.contentList = contentList;
                            if (contentList!=null&&contentList.size()>0){
                                // The gif comes from the icon URL of the first content entry.
                                String url = displayList.get(0).getContentList().get(0).getIconUrl();
                                // gif
                                Glide.with(this.mContext).asGif().load(url).into(iv_gif);


                                // 跑马灯
                                List<CharSequence> strings = new ArrayList<>();
                                // Empty entries are skipped, so marquee positions can differ from
                                // list positions; indexes maps one to the other. For example, if
                                // entry 0 is empty and entries 1 and 2 are not, marquee items 0
                                // and 1 map to [1, 2].
                                List<Integer> indexes = new ArrayList<>();
                                for (int i = 0; i < this.contentList.size(); i++) {
                                    String content2 = this.contentList.get(i).getContent();
                                    if (TextUtils.isEmpty(content2)) {
                                        continue;
                                    }
                                    // Text longer than 11 characters is cut to its first 10 plus
                                    // "...". A 12-character entry becomes 13 characters, and an
                                    // 11-character entry stays whole.
                                    if (content2.length()>11){
                                           content2 = content2.substring(0, 10) + "...";
                                    }
                                    Spanny spannyN = new Spanny("");

                                    // The ClickableSpan only sets the colour and removes the
                                    // underline; its onClick is empty because taps go through the
                                    // marquee's item listener.
                                    spannyN.append(""+content2, new StyleSpan(Typeface.BOLD),new ClickableSpan() {
                                                @Override
                                                public void updateDrawState(TextPaint textPaint) {
                                                    textPaint.setColor(Color.parseColor("#292929"));
                                                    textPaint.setUnderlineText(false);
                                                }

                                                @Override
                                                public void onClick(View widget) {

                                                }
                                            });
                                    // The value is appended in a fixed colour directly after the
                                    // content, with no separator.
                                    spannyN.append(""+this.contentList.get(i).getValue(),new ForegroundColorSpan(Color.parseColor("#ff314b")));

                                    strings.add(spannyN);
                                    indexes.add(i);
                                }

                                marqueeView.startWithList(strings);

                                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, TextView textView) {
                                        // Bounds check against the field, which the latest bind
                                        // may have replaced. The contentList index of the tapped
                                        // marquee item is what gets forwarded.
                                        if (position<indexes.size()&&HelpCenterViewHolder.this.contentList!=null&&HelpCenterViewHolder.this.contentList.size()>indexes.get(position)){
                                            if (mMsgWithPositionClickListener != null){
                                                mMsgWithPositionClickListener.OnMsgWithPositionClickListener(message,indexes.get(position));
                                            }
                                        }

                                    }
                                });
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }





                    // The record block uses title 1 when there are two titles and title 2 when
                    // there are three, taking content strings 0 and 1. Any other count leaves
                    // these texts unchanged.
                    if (titles!=null&&titles.size()==2){

                        tv_jilu.setText(content.getTitles().get(1).getName());

                        tv_zhuanlian_num.setText(content.getTitles().get(1).getContent().get(0));
                        tv_fanxian_num.setText(content.getTitles().get(1).getContent().get(1));

                    }else if (titles!=null&&titles.size()==3){
                        tv_jilu.setText(content.getTitles().get(2).getName());

                        tv_zhuanlian_num.setText(content.getTitles().get(2).getContent().get(0));
                        tv_fanxian_num.setText(content.getTitles().get(2).getContent().get(1));
                    }




                     // A null activity list throws on size() below, and the outer catch ends the
                     // bind there.
                     activityList = content.getActivityList();

                    // With fewer than two activities the block is left, and the pager, link,
                    // rl_fanli and zhuanlian listeners are not set on this bind.
                    if (activityList.size()<2){
                        Log.e("chsh","活动数量小于2");
                        break bindContent;
                    }

                    // The first page holds entries 0 to 3, or all of them when there are only two
                    // or three.
                    seletLists.add(activityList.get(0));
                    seletLists.add(activityList.get(1));
                    if (activityList.size()>2){
                        seletLists.add(activityList.get(2));
                    }
                    if (activityList.size()>3){
                        seletLists.add(activityList.get(3));
                    }
                    // Index in activityList of the last activity shown. The first page is
                    // entries 0 to 3, or fewer when there are fewer activities.
                    position = seletLists.size() - 1;



                    if (seletLists.size()>=3){
                        Log.e("HelpCenterViewHolder",seletLists.get(2).getName());
                        tv_text3.setText(seletLists.get(2).getName());
                    }
                    if (seletLists.size()>=4){
                        tv_text4.setText(seletLists.get(3).getName());
                    }

                    // This always holds here, since the check above leaves at least two entries.
                    if (seletLists.size()>0){
                        tv_text1.setText(seletLists.get(0).getName());
                        tv_text2.setText(seletLists.get(1).getName());
                    }

                    // Each page holds min(4, size) entries, wrapping past the end. With 6
                    // activities the pages run 0-3, then 4,5,0,1, then 2-5, then back to 0-3. With
                    // 2 or 3 activities, every tap shows the same entries.
                    ll_huanyipi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seletLists.clear();
                            // Entries left after the current page.
                            int yushu = activityList.size() - position - 1;
                            // When fewer than four entries remain after position, the page takes
                            // what remains and fills up from the start. For example, size 6 and
                            // position 3 gives yushu 2: entries 4 and 5 are added, then i1 = 2
                            // adds entries 0 and 1, and position becomes 1.
                            if (position + 1 + 4 > activityList.size()) {
                                for (int i = 0; i < yushu; i++) {
                                    seletLists.add(activityList.get(position + 1 + i));

                                }
                                // The min keeps the fill within the list when it has fewer than
                                // four entries; then yushu is 0 and the whole list is taken again.
                                int i1 = Math.min(4 - yushu, activityList.size());
                                for (int j = 0; j < i1; j++) {
                                    seletLists.add(activityList.get(j));
                                }
                                position = i1 - 1;
                            } else {
                                // This branch runs only when at least four entries follow
                                // position, so each get stays in range.
                                for (int i = 0; i < 4; i++) {
                                    seletLists.add(activityList.get(position + 1 + i));
                                }
                                position = position + 4;
                            }

                            // Each page holds at least two entries, so slots 0 and 1 always exist.
                            tv_text1.setText(seletLists.get(0).getName());
                            tv_text2.setText(seletLists.get(1).getName());

                            if (seletLists.size()>=3){
                                tv_text3.setText(seletLists.get(2).getName());
                            }
                            if (seletLists.size()>=4){
                                tv_text4.setText(seletLists.get(3).getName());
                            }

                        }

                    });

                    // The first two slots read seletLists at tap time, so they open the URLs of
                    // the page currently shown.
                    rl_text1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mGoWebViewClickListener!=null){
                                mGoWebViewClickListener.onGoWebView(seletLists.get(0).getUrl());
                            }

                        }
                    });
                    rl_text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mGoWebViewClickListener!=null){
                                mGoWebViewClickListener.onGoWebView(seletLists.get(1).getUrl());
                            }

                        }
                    });

                    // Slots 3 and 4 check the page size because a list of two or three activities
                    // gives a shorter page.
                    rl_text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mGoWebViewClickListener!=null){
                                if (seletLists.size()>=3){
                                    mGoWebViewClickListener.onGoWebView(seletLists.get(2).getUrl());
                                }

                            }

                        }
                    });

                    rl_text4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mGoWebViewClickListener!=null){
                                if (seletLists.size()>=4){
                                    mGoWebViewClickListener.onGoWebView(seletLists.get(3).getUrl());
                                }

                            }

                        }
                    });

                    // The same view gets a listener again after the try, which replaces this one
                    // on every bind that reaches here.
                    rl_fanli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            message.setGoType(null);
                            if (mMsgClickListener != null) {
                                mMsgClickListener.onMessageClick(message);
                            }
                        }
                    });

                    zhuanlian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // goType is stored on the message itself, so this marker stays set
                            // until the rl_fanli handler clears it.
                            message.setGoType("转链");
                            if (mMsgClickListener != null) {
                                mMsgClickListener.onMessageClick(message);
                            }

                        }
                    });

                }

            }
        }catch (Exception e){
            // Exceptions are only printed, leaving the row showing whatever bound before the
            // failure.
            e.printStackTrace();
        }
        // Set outside the try, so the top-click forwarding works whether or not the content
        // parsed.
        rl_rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTopClickListener != null) {
                    mOnTopClickListener.onTopClick(message,false);
                }
            }
        });
        // Installed after the try so it is in place even when parsing throws. Unlike the zhuanlian
        // listener, it clears goType before dispatch.
        rl_fanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.setGoType(null);
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });
    }
    @Override
    public void applyStyle(MessageListStyle messageListStyle) {

    }

}
