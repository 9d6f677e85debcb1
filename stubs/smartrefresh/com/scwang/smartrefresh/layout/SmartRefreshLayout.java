/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry here
 * serves. Only the members this app calls, written from its callers: a layout wrapping one scrolling child
 * (the RecyclerView). A downward drag while the child can't scroll up asks for a refresh; reaching the end
 * of the list (scrolling down, or an upward drag, while the child can't scroll down) asks for more. While a
 * refresh or a load is running no second call is made; finishRefresh()/finishLoadMore() end it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true, enableLoadMore = true;
    private boolean refreshing, loading;
    private OnRefreshLoadMoreListener listener;
    private final int touchSlop;
    private float downY;
    /** 0 none, 1 pulling down for a refresh, -1 pulling up for more. */
    private int drag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = content();
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean busy() {
        return refreshing || loading || listener == null;
    }

    private void refresh() {
        if (!enableRefresh || busy()) return;
        refreshing = true;
        listener.onRefresh(this);
    }

    private void loadMore() {
        if (!enableLoadMore || busy()) return;
        loading = true;
        listener.onLoadMore(this);
    }

    /** Takes over a vertical drag that the child can't follow: down at its top, up at its end. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(child, ev.getY() - downY);
                break;
        }
        return drag != 0;
    }

    private void checkDrag(View child, float dy) {
        if (drag != 0 || child == null || busy()) return;
        if (dy > touchSlop && enableRefresh && !child.canScrollVertically(-1)) drag = 1;
        else if (dy < -touchSlop && enableLoadMore && !child.canScrollVertically(1)) drag = -1;
    }

    /** The content follows the finger by half; on release a long enough pull asks for a refresh or more. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(child, dy);
                if (drag != 0) child.setTranslationY(drag * Math.max(0, drag * dy) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child != null) child.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (drag == 1 && dy > touchSlop) refresh();
                    else if (drag == -1 && dy < -touchSlop) loadMore();
                }
                drag = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
