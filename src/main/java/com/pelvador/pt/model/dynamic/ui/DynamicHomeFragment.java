/*
 * Fragment version of the feed-tab screen. It reuses the activity's layout, hides that layout's
 * back button, and asks the server for tab definitions as soon as its views are set up. A
 * successful code-200 response builds one AllUserDynmicListFragment per tab, each with its
 * queryType and optional gameNames arguments. Any other result builds a single fallback tab. Both
 * lists are cleared before they are rebuilt, swiping is off, and tapping a title in the horizontal
 * strip selects its page and refreshes it.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chsh.fragmentlibray.adapter.ViewPagerTabAdapter;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.dynamic.adapter.DynamicTitleViewtabAdapter;
import com.pelvador.pt.model.dynamic.bean.ForumTopicPageNamesBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态的碎片
 */
public class DynamicHomeFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycle_title)
    RecyclerView recycle_title;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;


    private ViewPagerTabAdapter viewPagerAdapter;
    private List<String> tabList =new ArrayList<>();
    private List<Fragment> fragmentLists = new ArrayList<>();
    private DynamicTitleViewtabAdapter dynamicTitleViewtabAdapter;

    /**
     * Starts the request straight away and hides the back button, which has no use when this
     * screen is embedded as a fragment.
     */
    @Override
    protected void initView() {
        getForumTopicPageNames();
        iv_back.setVisibility(View.GONE);
    }
    /**
     * 获取tab
     */
    private void getForumTopicPageNames() {
        // Reads the short token from the shared preference file, falling back to the supplied
        // default when it is absent.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", 8);

        Api.getApiService().getForumTopicPageNames(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ForumTopicPageNamesBean>(getActivity()) {
                    @Override
                    public void onSuccess(ForumTopicPageNamesBean bean) {
                        // Returns without touching any views when isAlive() reports false.
                        if (!isAlive()) {
                            return;
                        }
                        // Only a non-null response with code 200 builds server tabs; anything else
                        // falls back to the single default tab.
                        if (bean != null && bean.getCode() == 200) {
                            initSetFragmentView(bean);
                        } else {
                            initSetFragmentView(null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (!isAlive()) {
                            return;
                        }
                        // A failed request still gives the pager one page.
                        initSetFragmentView(null);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    /**
     * 设置viewpager的Fragment的内容
     */
    private void initSetFragmentView(ForumTopicPageNamesBean bean) {
        List<ForumTopicPageNamesBean.DataBean> dataList = null;
        int defaultIndex=0;
        if(bean!=null){
            dataList = bean.getData();
        }
        tabList.clear();
        // Clearing both lists keeps names and fragments aligned by position when the method runs
        // again.
        fragmentLists.clear();
        if(dataList!=null){
            for(int i=0;i<dataList.size();i++){
                ForumTopicPageNamesBean.DataBean dataBean = dataList.get(i);
                String name = dataBean.getName();
                int queryType = dataBean.getQueryType();
                List<String> gameNames = dataBean.getGameNames();
                AllUserDynmicListFragment fragment = new AllUserDynmicListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("queryType", queryType);
                if (gameNames != null && gameNames.size() > 0) {
                    bundle.putStringArrayList("gameNames", (ArrayList<String>) gameNames);
                }
                fragment.setArguments(bundle);
                tabList.add(name);
                fragmentLists.add(fragment);
            }
            //默认展示第几个
            defaultIndex = bean.getDefaultIndex();
        } else {
            //点评
            tabList.add("点评");
            AllUserDynmicListFragment youxiFragmentRemak = new AllUserDynmicListFragment();
            Bundle friendArgs = new Bundle();
            Bundle youxiArgs = new Bundle();
            youxiArgs.putInt("queryType", 28);
            youxiFragmentRemak.setArguments(youxiArgs);//点评
            fragmentLists.add(youxiFragmentRemak);
        }


        // Uses the host activity's fragment manager instead of this fragment's child manager.
        viewPagerAdapter = new ViewPagerTabAdapter(getActivity().getSupportFragmentManager(),fragmentLists,tabList);
        viewpager.setAdapter(viewPagerAdapter);

        //设置不需要滑动
        viewpager.setNoScroll(true);
        dynamicTitleViewtabAdapter = new DynamicTitleViewtabAdapter(tabList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_title.setLayoutManager(manager);
        recycle_title.setAdapter(dynamicTitleViewtabAdapter);
        // An index past the end falls back to the first tab; for example, with 1 tab a
        // defaultIndex of 2 selects tab 0.
        if(defaultIndex<tabList.size()){
            dynamicTitleViewtabAdapter.setCurrentPostion(defaultIndex);
            viewpager.setCurrentItem(defaultIndex);
            dynamicTitleViewtabAdapter.notifyDataSetChanged();
        }else{
            dynamicTitleViewtabAdapter.setCurrentPostion(0);
            viewpager.setCurrentItem(0);
            dynamicTitleViewtabAdapter.notifyDataSetChanged();
        }
        //点击事件
        dynamicTitleViewtabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap whose position has no fragment behind it, then selects that tab
                // and reloads its list.
                if(fragmentLists!=null&&fragmentLists.size()>position) {
                    dynamicTitleViewtabAdapter.setCurrentPostion(position);
                    dynamicTitleViewtabAdapter.notifyDataSetChanged();
                    viewpager.setCurrentItem(position);
                    AllUserDynmicListFragment allUserDynmicListFragment = (AllUserDynmicListFragment) fragmentLists.get(position);
                    allUserDynmicListFragment.refreshData();
                }
            }
        });
    }
    @Override
    protected int getResLayout() {
        // Shares its layout with DynamicHomeActivity, which is why the back button exists in it at
        // all.
        return R.layout.activity_dynamic_home;
    }

    @Override
    protected ViewGroup getRootLayout() {
        // Returns no root layout to the base class.
        return null;
    }

}
