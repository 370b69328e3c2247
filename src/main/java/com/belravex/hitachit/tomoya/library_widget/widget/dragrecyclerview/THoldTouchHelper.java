/*
 * Serves only as a namespace; the private constructor blocks instances.
 */
package com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HoldTouchHelper's event for a TDragRecyclerView: the same calls, given the TDragRecyclerView.
 */
public final class THoldTouchHelper {

    private THoldTouchHelper() {
    }

    /**
     * Implementers write only the TDragRecyclerView overloads. The default methods below receive
     * HoldTouchHelper's calls and cast the view down, so binding such an event to a
     * DragRecyclerView that is not a TDragRecyclerView throws ClassCastException on the first tap
     * or long press.
     */
    public interface OnItemTouchEvent extends HoldTouchHelper.OnItemTouchEvent {
        void onItemClick(TDragRecyclerView view, RecyclerView.ViewHolder holder, int position);

        void onLongPress(TDragRecyclerView view, RecyclerView.ViewHolder holder, int position);

        @Override
        default void onItemClick(DragRecyclerView view, RecyclerView.ViewHolder holder, int position) {
            onItemClick((TDragRecyclerView) view, holder, position);
        }

        @Override
        default void onLongPress(DragRecyclerView view, RecyclerView.ViewHolder holder, int position) {
            onLongPress((TDragRecyclerView) view, holder, position);
        }
    }
}
