package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the image slider library's view, which no registry serves: it shows one page of
 * its adapter at a time and, once started, moves to the next every scroll time, backwards when
 * the direction is 1, forwards otherwise.
 */
public class SliderView extends FrameLayout implements Runnable {
    private SliderViewAdapter<?> adapter;
    private int direction;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private int position;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            removeCallbacks(this);
        }
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        position = 0;
        show();
    }

    public void startAutoCycle() {
        removeCallbacks(this);
        if (autoCycle) {
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    }

    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            // Direction 2, which bounces back and forth in the library, moves forwards here like
            // every value other than 1.
            position = (position + (direction == 1 ? count - 1 : 1)) % count;
            show();
        }
        startAutoCycle();
    }

    private void show() {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            addView(adapter.page(this, position));
        }
    }
}
