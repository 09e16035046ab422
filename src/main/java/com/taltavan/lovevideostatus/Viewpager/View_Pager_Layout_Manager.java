package com.taltavan.lovevideostatus.Viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose list moves one full page at a time (a PagerSnapHelper settles
 * every swipe on one page) and tells its listener when the first page is laid out, when a page
 * leaves and when a page has settled.
 */
public class View_Pager_Layout_Manager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private On_View_Pager_Listener mOnViewPagerListener;
    private boolean mInitComplete;
    private int mSelected = RecyclerView.NO_POSITION;
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Only a page that a swipe moves off the screen is released; the view is still a
            // child here, so the listener can stop its video.
            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
                return;
            }
            int position = getPosition(view);
            if (position == mSelected) {
                mSelected = RecyclerView.NO_POSITION;
            }
            mOnViewPagerListener.onPageRelease(mDrift >= 0, position);
        }
    };

    public View_Pager_Layout_Manager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(On_View_Pager_Listener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!mInitComplete && getChildCount() > 0 && mOnViewPagerListener != null) {
            mInitComplete = true;
            mSelected = getPosition(getChildAt(0));
            // Told after this layout pass, so that what the listener changes is laid out too.
            postOnAnimation(() -> mOnViewPagerListener.onInitComplete());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        mScrollState = state;
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        // A page has settled when it is the only child left: the page before it has gone.
        View view = mPagerSnapHelper.findSnapView(this);
        if (view == null || getChildCount() != 1) {
            return;
        }
        int position = getPosition(view);
        if (position != mSelected) {
            mSelected = position;
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Lays out no page beyond the screen, so child 0 is always the page shown.
        extraLayoutSpace[0] = 0;
        extraLayoutSpace[1] = 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
