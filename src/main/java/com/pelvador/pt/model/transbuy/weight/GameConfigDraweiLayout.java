/*
 * A LinearLayout holding a RecyclerView that lists search configuration entries and can put them
 * back to the list the caller first supplied. seData keeps the caller's list as the baseline and
 * gives the adapter a serialized deep copy. reset swaps a fresh copy of that baseline into the
 * adapter, and getFormalData returns the adapter's current list. Until seData has run, reset does
 * nothing and getFormalData returns null.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.adapter.SearchConfigListAdapter;
import com.pelvador.pt.model.transbuy.bean.SearchConfigBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GameConfigDraweiLayout extends LinearLayout {

    private Activity mActivity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchConfigListAdapter searchConfigListAdapter;
    // 数据源
    private List<SearchConfigBean.DataBean> searchConfigDataList = new ArrayList<>();

    public GameConfigDraweiLayout(Context context) {
        this(context, null);
    }

    public GameConfigDraweiLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameConfigDraweiLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (Activity) context;

        View view = LayoutInflater.from(context).inflate(R.layout.search_drawer_layout, this, false);
        addView(view);
        // Runs after addView so that recyclerView is found among this view's children; the
        // generated binding throws if that id is missing.
        ButterKnife.bind(this);

    }

    /**
     * Each call builds a new adapter and layout manager; the adapter gets a copy, so changes to
     * its items never reach the baseline.
     */
    public void seData(List<SearchConfigBean.DataBean> data) {
        this.searchConfigDataList = data;
        List<SearchConfigBean.DataBean> arrayList = deepCopy(data);
        searchConfigListAdapter = new SearchConfigListAdapter(mActivity, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(searchConfigListAdapter);
    }


    /**
     * A new copy on every reset leaves the baseline unchanged for the next reset.
     */
    public void reset() {
        if (searchConfigListAdapter != null && searchConfigDataList != null) {
            List<SearchConfigBean.DataBean> arrayList = deepCopy(searchConfigDataList);
            searchConfigListAdapter.replaceData(arrayList);
        }
    }

    public List<SearchConfigBean.DataBean> getFormalData() {
        if (searchConfigListAdapter != null) {
            return searchConfigListAdapter.getData();
        }
        return null;
    }

    /**
     * Round-trips the list through Java serialization, so the list and every element must be
     * Serializable. On any failure it prints the stack trace and returns an empty list instead of
     * throwing. A null source comes back as null.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
