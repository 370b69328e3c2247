/*
 * A GridLayoutManager whose vertical scrolling can be turned off at run time; horizontal scrolling
 * is left to GridLayoutManager.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Defaults to true, so the manager behaves like a plain GridLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    /**
     * Both conditions must hold, so a horizontal grid reports false here whatever the flag says.
     */
    @Override
    public boolean canScrollVertically() {
        //Allow Scroll
        return scrollEnabled && super.canScrollVertically();
    }
}
