/*
 * Fragment base: onCreateView inflates and binds the layout, and initView() runs in onViewCreated
 * after that has returned. isAlive() and setHasBar() serve subclasses that act on late results or
 * sit under a transparent status bar.
 */
package com.pelvador.pt.model.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getResLayout(), binds it with ButterKnife, then runs initView().
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getResLayout();

    /**
     * May return null; the container passed by the system is then used for layout params.
     */
    protected abstract ViewGroup getRootLayout();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup root = getRootLayout();
        // attachToRoot is false, so the chosen parent only supplies layout params and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(getResLayout(), root != null ? root : container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public boolean isAlive() {
        // getView() is null after onDestroyView, so this turns false once the view is torn down,
        // even while the fragment is still added.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing()
                && getView() != null;
    }

    /**
     * 给沉浸式页面的顶部控件留出状态栏的高度
     */
    public void setHasBar(View view) {
        Context context = view.getContext();
        // Uses the activity's status-bar lookup, so a missing dimen gives a top padding of 0.
        view.setPadding(view.getPaddingLeft(), BaseActivity.getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
