/*
 * Sets up the evaluation list screen: initView sets the layout, and processLogic asks the
 * presenter for one page of evaluations using the page and pageSize fields.
 */
package com.pelvador.pt.modules.evaluation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.evaluation.presenter.EvaluationPresenter;

public class EvaluationActivity extends MvpActivity<EvaluationPresenter> {

    @BindView(R.id.first_image)
    ImageView firstImage;
    @BindView(R.id.second_image)
    ImageView secondImage;
    @BindView(R.id.third_image)
    ImageView thirdImage;
    @BindView(R.id.four_image)
    ImageView fourImage;
    @BindView(R.id.first_button)
    Button firstButton;
    @BindView(R.id.second_button)
    Button secondButton;
    @BindView(R.id.third_button)
    Button thirdButton;
    @BindView(R.id.four_button)
    Button fourButton;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Page number sent with the list request; it starts at 1, so the first request asks for page
     * 1.
     */
    private int page = 1;
    /**
     * Count of items asked for in each request.
     */
    private int pageSize = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluation);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Arguments go in (pageSize, page) order, and the presenter takes page as its pageType
        // parameter, so the first call sends pageSize 10 and pageType 1.
        mPresenter.getEvaluationList(pageSize, page);

    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter(this);
    }
}
