/*
 * Runs a queued channel move toward myChannelGrid. It takes the window position of that grid's
 * last visible child as the target and animates the view there, passing otherChannelGrid as the
 * grid. It then has the item adapter select the entry at position.
 */
package com.dorvotor.wkzs.activity;

import android.widget.ImageView;

import com.dorvotor.wkzs.bean.Subject;

class ChannelRevertRunnable implements Runnable {
    final ChannelActivity activity;

    private final ImageView view;
    private final int[] positions;
    private final Subject item;
    private final int position;

    ChannelRevertRunnable(ChannelActivity activity, ImageView view, int[] positions, Subject item, int position) {
        this.activity = activity;
        this.view = view;
        this.positions = positions;
        this.item = item;
        this.position = position;
    }
    @Override
    public void run() {
        try {
            int[] location = new int[2];
            // If no child is visible, getChildAt yields null; the empty catch then skips both the
            // animation and setSelectedPosition.
            activity.myChannelGrid.getChildAt(activity.myChannelGrid.getLastVisiblePosition()).getLocationInWindow(location);

            activity.animateToPosition(view, positions, location, item, activity.otherChannelGrid);
            activity.itemAdapter.setSelectedPosition(position);
        } catch (Exception e) {
        }
    }
}
