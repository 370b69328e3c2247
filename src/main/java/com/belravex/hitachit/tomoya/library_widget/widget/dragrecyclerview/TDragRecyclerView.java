/*
 * Replaces moveItem so that an accepted drop reaches the adapter as the RecyclerView plus both
 * holders instead of two positions.
 */
package com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DragRecyclerView whose adapter is a TOnItemChangeListener, bound to a
 * THoldTouchHelper.OnItemTouchEvent.
 */
public class TDragRecyclerView extends DragRecyclerView {

    public TDragRecyclerView(Context context) {
        super(context);
    }

    public TDragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean moveItem(ViewHolder source, ViewHolder target) {
        // The adapter must implement TOnItemChangeListener; an adapter that implements only
        // OnItemChangeListener makes this cast throw.
        TOnItemChangeListener listener = (TOnItemChangeListener) getAdapter();
        if (!listener.onItemDrop(target.getAdapterPosition())) {
            return false;
        }
        listener.onItemMoved(this, source, target);
        return true;
    }
}
