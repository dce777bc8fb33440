/*
 * Watches the swap animations of a DragGrid. Any start marks the grid as moving. When the
 * animation whose toString matches grid.lastAnimationId ends, the adapter exchanges the start and
 * drop positions. Both drag positions then move to the drop position and moving clears.
 */
package com.dorvotor.wkzs.view;

import android.view.animation.Animation;

import com.dorvotor.wkzs.adapter.ChannelGridAdapter;

class DragGridAnimationListener implements Animation.AnimationListener {
    final DragGrid grid;

    DragGridAnimationListener(DragGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation.toString().equalsIgnoreCase(grid.lastAnimationId)) {
            ChannelGridAdapter adapter = ((ChannelGridAdapter) grid.getAdapter());
            adapter.exchange(grid.startPosition, grid.dropPosition);
            grid.startPosition = grid.dropPosition;
            grid.dragPosition = grid.dropPosition;
            grid.isMoving = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        grid.isMoving = true;
    }
}
