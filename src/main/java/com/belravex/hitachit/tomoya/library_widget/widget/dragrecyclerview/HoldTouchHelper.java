/*
 * Feeds every event the RecyclerView sees to a GestureDetectorCompat and returns false from the
 * intercept, so scrolling, item clicks and an ItemTouchHelper drag keep working. The detector's
 * tap and long-press callbacks find the child under the finger and report its holder and adapter
 * position to the bound OnItemTouchEvent.
 */
package com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a DragRecyclerView's items into OnItemTouchEvent calls with the
 * item's holder and adapter position. It lets every touch through to the items.
 */
public class HoldTouchHelper extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemTouchEvent {
        void onItemClick(DragRecyclerView view, RecyclerView.ViewHolder holder, int position);

        void onLongPress(DragRecyclerView view, RecyclerView.ViewHolder holder, int position);
    }

    private final GestureDetectorCompat detector;

    public HoldTouchHelper(final DragRecyclerView view, final OnItemTouchEvent event) {
        detector = new GestureDetectorCompat(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A touch on padding or between items finds no child, so no event is sent.
                RecyclerView.ViewHolder holder = holderAt(view, e);
                if (holder != null) {
                    event.onItemClick(view, holder, holder.getAdapterPosition());
                }
                return holder != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(view, e);
                if (holder != null) {
                    // A listener that calls startDrag here begins the drag while the finger is
                    // still down.
                    event.onLongPress(view, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView view, MotionEvent e) {
        // The intercept event's coordinates are relative to the RecyclerView, which is what
        // findChildViewUnder expects.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : view.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        return false;
    }
}
