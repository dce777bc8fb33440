/*
 * Ends a channel's move animation by removing the animated view from its container and updating
 * the two channel grids' adapters. The grid passed in is the one given to animateToPosition, and
 * its type decides which adapter gains the item and which loses its selection. The activity's
 * animating flag is true from start to end of the animation.
 */
package com.dorvotor.wkzs.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.dorvotor.wkzs.view.DragGrid;

/**
 * 频道移动动画结束后刷新两个列表
 *
 */
class ChannelAnimationListener implements Animation.AnimationListener{

    final ChannelActivity activity;

    private final ViewGroup group;
    private final View view;
    private final GridView gridView;

    ChannelAnimationListener(ChannelActivity activity, ViewGroup group, View view, GridView gridView){
        this.activity = activity;
        this.group = group;
        this.view = view;
        this.gridView = gridView;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        group.removeView(view);
        // With a DragGrid the item adapter shows its last entry and the channel adapter drops its
        // selected one; with any other grid the two adapters swap these roles.
        if ((gridView instanceof DragGrid)) {
            activity.itemAdapter.setShowLast(true);
            activity.itemAdapter.notifyDataSetChanged();
            activity.channelAdapter.removeSelected();
        } else {
            activity.channelAdapter.setShowLast(true);
            activity.channelAdapter.notifyDataSetChanged();
            activity.itemAdapter.removeSelected();
        }
        // Cleared only after both adapters have been updated.
        activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.animating = true;
    }
}
