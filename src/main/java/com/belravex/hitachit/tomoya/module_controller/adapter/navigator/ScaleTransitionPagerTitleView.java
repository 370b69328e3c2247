/*
 * Extends the indicator library's color-transition tab title so that, after the superclass handles
 * selection or deselection, the same index and total count are passed on to an optional
 * TabSelectListener.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter.navigator;

import android.content.Context;

import com.belravex.hitachit.tomoya.module_controller.callback.TabSelectListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private TabSelectListener tabSelectListener;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // With no listener set, only the superclass behavior runs; onSelected reports through the
        // listener's onSelect method.
        if (tabSelectListener != null) {
            tabSelectListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (tabSelectListener != null) {
            tabSelectListener.onSelect(index, totalCount);
        }
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
