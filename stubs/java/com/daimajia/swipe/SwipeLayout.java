// Stand-in for the AndroidSwipeLayout library (not served by any registry): only the members this app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The last child is the surface, the child before it the bottom view. Dragging the surface to the
 * left uncovers the bottom view, which lies at the right edge under it.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * This stub has only LayDown; the library's ShowMode also has PullOut.
     */
    public enum ShowMode {
        LayDown
    }

    private final ViewDragHelper mDragHelper;
    private ShowMode mShowMode = ShowMode.LayDown;
    private boolean mRightSwipeEnabled = true;
    /** Current left of the surface: 0 closed, -bottom width open. */
    private int mSurfaceOffset;
    SwipeItemManager mItemManager;
    int mBoundPosition = -1;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    public void setShowMode(ShowMode mode) {
        // The stored mode is never read here, so layoutChildren always uses the LayDown placement.
        mShowMode = mode;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        mRightSwipeEnabled = enabled;
        if (!enabled) {
            close();
        }
    }

    /** Puts the surface back over the bottom view. */
    public void close() {
        // Unlike the library, whose no-argument close() animates the surface back, this stub moves
        // it back at once and first aborts any drag or settle in progress.
        mDragHelper.abort();
        mSurfaceOffset = 0;
        layoutChildren();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutChildren();
    }

    private void layoutChildren() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int top = getPaddingTop();
        View bottomView = getBottomView();
        if (bottomView != null) {
            // LayDown: the bottom view stays at the right edge while the surface slides over it.
            int right = getWidth() - getPaddingRight();
            bottomView.layout(right - bottomView.getMeasuredWidth(), top,
                    right, top + bottomView.getMeasuredHeight());
        }
        int left = getPaddingLeft() + mSurfaceOffset;
        surface.layout(left, top, left + surface.getMeasuredWidth(), top + surface.getMeasuredHeight());
    }

    private int getDragDistance() {
        View bottomView = getBottomView();
        return bottomView == null ? 0 : bottomView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mRightSwipeEnabled || getBottomView() == null) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRightSwipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a leftward drag that uncovers one bottom view at the right edge is handled
            // here; the library also supports bottom views on its other drag edges.
            return mRightSwipeEnabled && child == getSurfaceView() && getBottomView() != null;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft() - getDragDistance();
            return Math.max(min, Math.min(left, getPaddingLeft()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mSurfaceOffset = left - getPaddingLeft();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int distance = getDragDistance();
            boolean open = xvel < 0 || (xvel == 0 && -mSurfaceOffset > distance / 2);
            int left = getPaddingLeft() - (open ? distance : 0);
            if (mDragHelper.settleCapturedViewAt(left, getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
            if (open && mItemManager != null) {
                mItemManager.onOpened(SwipeLayout.this);
            }
        }
    }
}
