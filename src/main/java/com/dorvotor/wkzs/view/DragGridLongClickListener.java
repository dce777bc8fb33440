/*
 * Starts a drag in a DragGrid on a long press, taking coordinates from the touch-down event given
 * at construction. It records the start position, item size, item count and row count on the grid,
 * and copies the pressed item's view into a bitmap. It then vibrates, hands the bitmap to
 * grid.startDrag at the raw touch point and hides the original item.
 */
package com.dorvotor.wkzs.view;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorvotor.wkzs.R;

class DragGridLongClickListener implements AdapterView.OnItemLongClickListener {
    final DragGrid grid;
    private final MotionEvent downEvent;

    DragGridLongClickListener(DragGrid grid, MotionEvent ev) {
        this.grid = grid;
        downEvent = ev;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        int x = (int) downEvent.getX();
        int y = (int) downEvent.getY();

        grid.startPosition = position;
        grid.dragPosition = position;
        // Position 0 never starts a drag, because the listener returns false for it, so the first
        // item stays in place.
        if (grid.startPosition > 0) {
            // getChildAt counts only on-screen children, so the adapter position is shifted by the
            // first visible position.
            ViewGroup vg = (ViewGroup) grid.getChildAt(grid.dragPosition - grid.getFirstVisiblePosition());
            TextView text = (TextView) vg.findViewById(R.id.text_item);
            text.setSelected(true);
            text.setEnabled(false);
            grid.itemHeight = vg.getHeight();
            grid.itemWidth = vg.getWidth();
            grid.itemTotalCount = grid.getCount();

            // Rounds rows up: 10 items in 4 columns give 2 full rows, remainder 2, so rowCount is
            // 3.
            int fullRows = grid.itemTotalCount / grid.columnCount;
            grid.remainder = grid.itemTotalCount % grid.columnCount;
            if (grid.remainder != 0) {
                grid.rowCount = fullRows + 1;
            } else {
                grid.rowCount = fullRows;
            }

            if (grid.dragPosition != AdapterView.INVALID_POSITION) {
                // dragPoint is the touch offset inside the item; dragOffset is raw minus local
                // coordinates, which is the grid's offset on screen.
                grid.dragPointX = grid.downX - vg.getLeft();
                grid.dragPointY = grid.downY - vg.getTop();
                grid.dragOffsetX = (int) (downEvent.getRawX() - x);
                grid.dragOffsetY = (int) (downEvent.getRawY() - y);

                grid.dragItemView = vg;

                // Clearing the cache first makes the snapshot show the text's new selected and
                // disabled state; createBitmap copies it.
                grid.dragItemView.destroyDrawingCache();
                grid.dragItemView.setDrawingCacheEnabled(true);

                Bitmap bm = Bitmap.createBitmap(grid.dragItemView.getDrawingCache());
                grid.vibrator.vibrate(50);
                grid.startDrag(bm, (int) downEvent.getRawX(), (int) downEvent.getRawY());
                grid.onDragStart();
                grid.dragItemView.setVisibility(View.INVISIBLE);
                grid.isMoving = false;
                grid.requestDisallowInterceptTouchEvent(true);
                // Returning true consumes the long press so no click follows.
                return true;
            }
        }

        return false;
    }
}
