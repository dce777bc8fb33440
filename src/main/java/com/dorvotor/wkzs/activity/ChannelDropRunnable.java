/*
 * Runs a queued channel move toward otherChannelGrid. It takes the window position of that grid's
 * last visible child as the target and animates the view there, passing myChannelGrid as the grid.
 * It then has the channel adapter show the item at position.
 */
package com.dorvotor.wkzs.activity;

import android.widget.ImageView;

import com.dorvotor.wkzs.bean.Subject;

class ChannelDropRunnable implements Runnable {

    final ChannelActivity activity;

    private final ImageView view;
    private final int[] positions;
    private final Subject item;
    private final int position;

    ChannelDropRunnable(ChannelActivity activity, ImageView view, int[] positions, Subject item, int position) {
        this.activity = activity;
        this.view = view;
        this.positions = positions;
        this.item = item;
        this.position = position;
    }
    @Override
    public void run() {
        try {
            int[] loc = new int[2];
            // If no child is visible, getChildAt yields null; the empty catch then drops the whole
            // move, including showItem.
            activity.otherChannelGrid.getChildAt(activity.otherChannelGrid.getLastVisiblePosition()).getLocationInWindow(loc);

            activity.animateToPosition(view, positions, loc, item, activity.myChannelGrid);
            activity.channelAdapter.showItem(position);
        } catch (Exception e) {
        }
    }
}
