/*
 * A horizontal scroll strip that shows or hides a left and a right arrow image to signal content
 * past either edge. bindViews has to run before any scroll or updateArrows call, since both read
 * the activity and views it stores. On each scroll, onScrollChanged runs updateArrows and then
 * sets the arrows from the new offset. Both arrows hide when the content fits within visibleWidth.
 * Only the right arrow shows at the left edge, only the left arrow at the computed right edge, and
 * both otherwise.
 */
package com.dorvotor.wkzs.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView {
    /**
     * Width in pixels available to the strip, compared against content widths to decide whether
     * arrows are needed.
     */
    private int visibleWidth = 0;
    private View contentView;
    private View firstChildView, lastChildView;
    private ImageView leftArrow, rightArrow;
    private Activity activity;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the measured width is the full width the content
     * wants. If visibleWidth covers that width, both arrows hide. Otherwise getScrollX decides: 0
     * is the left edge, and measured width minus on-screen width is the right edge.
     */
    public void updateArrows() {
        if (activity.isFinishing() || contentView == null) {
            return;// 这里必须判空
        }
        this.measure(0, 0);// 必须先测量，否则getMeasuredWidth()为0
        if (visibleWidth >= this.getMeasuredWidth()) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            return;
        }
        if (getScrollX() == 0) {// 最左边
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        } else if (getScrollX() == (this.getMeasuredWidth() - getWidth())) {// 最右边
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        }else{
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    public void bindViews(Activity activity, int visibleWidth,
                          View container, ImageView leftArrow, ImageView rightArrow,
                          View firstChild, View lastChild) {
        this.activity = activity;
        this.visibleWidth = visibleWidth;
        this.contentView = container;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.firstChildView = firstChild;
        this.lastChildView = lastChild;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs first. Unless the content fits, the position checks below then overwrite
        // whatever arrow visibility it set.
        updateArrows();
        if (activity.isFinishing() || contentView == null
                || leftArrow == null || rightArrow == null
                || firstChildView == null || lastChildView == null) {
            return;// 这里必须判空
        }
        // Content no wider than visibleWidth needs no arrows, whatever the offset.
        if (contentView.getWidth() <= visibleWidth) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            return;
        }
        // This chain decides the final arrow state on every other scroll. An offset of 0 is the
        // left edge.
        if (l == 0) {// 最左边
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        } else if (contentView.getWidth() - l + firstChildView.getWidth()
                + lastChildView.getLeft() == visibleWidth) {// 最右边
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        }else{
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }
}
