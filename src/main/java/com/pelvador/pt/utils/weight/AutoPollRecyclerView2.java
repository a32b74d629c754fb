/*
 * A RecyclerView that scrolls itself one item at a time on a timer and ignores touches. start runs
 * an Rx interval whose tick count becomes the target position. Each tick is handed to the
 * LinearLayoutManager given through setLinearLayoutManager, and stop disposes the timer. A single
 * smooth scroller is reused for every tick.
 */
package com.pelvador.pt.utils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AutoPollRecyclerView2 extends RecyclerView {

    private Disposable mAutoTask;
    private LinearSmoothScroller mSmoothScroll;
    private LinearLayoutManager linearLayoutManager;


    public AutoPollRecyclerView2(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // calculateSpeedPerPixel gives milliseconds per pixel, so 1f scrolls slowly: 200 px takes
        // about 200 ms. SNAP_TO_START lines the target item up with the top.
        mSmoothScroll = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 1f;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
    }

    /**
     * Must be set before start has any effect; without it each tick only changes the scroller's
     * target.
     */
    public void setLinearLayoutManager(LinearLayoutManager linear) {
        linearLayoutManager=linear;
    }

    public void start(){
        // Stopping first keeps a second start from leaving two timers running.
        stop();
        // The first tick comes after 1 s and then one every 3 s, with values 0, 1, 2 and so on.
        // Item 0 is targeted at 1 s, item 1 at 4 s and item 2 at 7 s.
        mAutoTask = Observable.interval(1000, 3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Turns the Long tick count into the int position.
                        int value = Integer.parseInt(String.valueOf(aLong));
                        mSmoothScroll.setTargetPosition(value);
                        if(null!=linearLayoutManager) {
                            linearLayoutManager.startSmoothScroll(mSmoothScroll);
                        }
                    }
                });
    }


    public void stop(){
        // Disposing ends the timer, and clearing the field lets stop and start be called again in
        // any order.
        if(mAutoTask!=null){
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false drops every touch, so the user cannot drag or fling the list.
        return false;
    }


}
