package com.dorvotor.wkzs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The "my channels" grid. A long press lifts an item (DragGridLongClickListener) and a copy of it
 * follows the finger; over another cell the items between slide one cell towards the gap, and when
 * they have (DragGridAnimationListener) the adapter moves the item there. Letting go drops it.
 * Position 0 stays.
 */
public class DragGrid extends GridView {

	int downX, downY;
	int startPosition, dragPosition, dropPosition;
	int itemHeight, itemWidth, itemTotalCount, columnCount, rowCount, remainder;
	/** The press point inside the item, and the grid's offset on the screen. */
	int dragPointX, dragPointY, dragOffsetX, dragOffsetY;
	ViewGroup dragItemView;
	Vibrator vibrator;
	boolean isMoving = false;
	String lastAnimationId;

	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	/** The floating copy, null when no drag is under way. */
	private ImageView dragImageView;

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * As OtherGridView: every row is shown, the scrolling parent scrolls.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because sizes use 30
		// bits. AT_MOST with that size lets the grid take the full height of all its rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		columnCount = getNumColumns();
		// The cells are rebuilt after each move; the dragged item's cell stays empty.
		if (dragImageView != null) {
			// The child index is the position minus the first visible one.
			getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// The long press comes after this event is recycled, so it gets a copy.
			setOnItemLongClickListener(new DragGridLongClickListener(this, MotionEvent.obtain(ev)));
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Makes the floating copy of the item, its top left corner at the item's place on the screen.
	 */
	void startDrag(Bitmap bitmap, int rawX, int rawY) {
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		// dragPointX and dragPointY are the press point inside the item, so subtracting them puts
		// the copy's corner on the item's corner.
		windowParams.x = rawX - dragPointX;
		windowParams.y = rawY - dragPointY;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The copy takes no focus or touches, so the events keep coming to this grid.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		dragImageView = new ImageView(getContext());
		dragImageView.setImageBitmap(bitmap);
	}

	/**
	 * Shows the floating copy.
	 */
	void onDragStart() {
		windowManager.addView(dragImageView, windowParams);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragImageView == null) {
			return super.onTouchEvent(ev);
		}
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// ev is relative to the grid, so dragOffsetX and dragOffsetY turn it into screen
			// coordinates.
			windowParams.x = x - dragPointX + dragOffsetX;
			windowParams.y = y - dragPointY + dragOffsetY;
			windowManager.updateViewLayout(dragImageView, windowParams);
			onMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Removing the copy and setting it to null ends the drag, and later events go to
			// GridView again.
			windowManager.removeView(dragImageView);
			dragImageView = null;
			requestDisallowInterceptTouchEvent(false);
			// Fresh cells: the dropped item shows again.
			((BaseAdapter) getAdapter()).notifyDataSetChanged();
			break;
		}
		// While a drag is under way every event is consumed here.
		return true;
	}

	/**
	 * Over another cell (not the first), slides the cells from there to the dragged one a cell
	 * towards the gap; the last animation to start is the one that moves the item.
	 */
	private void onMove(int x, int y) {
		int position = pointToPosition(x, y);
		// Skips points outside any cell (-1), the fixed first cell, the cell already held, and any
		// move while animations are running.
		if (position <= 0 || position == dragPosition || isMoving) {
			return;
		}
		dropPosition = position;
		int step = dropPosition > dragPosition ? 1 : -1;
		// Example: with dragPosition 2 and dropPosition 5, cells 3, 4 and 5 each slide to where
		// the one before them stood.
		for (int i = dragPosition + step; i != dropPosition + step; i += step) {
			View from = getChildAt(i - getFirstVisiblePosition());
			View to = getChildAt(i - step - getFirstVisiblePosition());
			TranslateAnimation animation = new TranslateAnimation(0, to.getLeft() - from.getLeft(), 0,
					to.getTop() - from.getTop());
			animation.setDuration(300L);
			// fillAfter keeps the cells at their new place until the adapter change rebuilds them.
			animation.setFillAfter(true);
			animation.setAnimationListener(new DragGridAnimationListener(this));
			// Each start overwrites the id, so only the last animation started still matches it.
			lastAnimationId = animation.toString();
			from.startAnimation(animation);
		}
	}
}
