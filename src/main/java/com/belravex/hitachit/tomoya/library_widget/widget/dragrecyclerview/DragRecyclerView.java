/*
 * Attaches an ItemTouchHelper when constructed and lets its callback read dragEnable and
 * showDragAnimation on every call, so changing them affects the next drag. Drags start only
 * through startDrag, for example from a long press reported by the HoldTouchHelper that bindEvent
 * installs. Each move the helper reports passes through moveItem, which subclasses override.
 */
package com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose items can be dragged to a new place while dragEnable is on. A drag is
 * started with startDrag (the callers do it on a long press); it moves over items whose adapter
 * (an OnItemChangeListener) accepts the drop, and with showDragAnimation the dragged item is
 * drawn a little larger.
 */
public class DragRecyclerView extends RecyclerView {

    private static final float DRAG_SCALE = 1.1f;

    private boolean dragEnable;
    private boolean showDragAnimation;
    private Adapter dragAdapter;
    private OnItemTouchListener touchEvent;
    /**
     * Field initializers run after the RecyclerView constructor and before ours, so the helper
     * already exists when the constructor attaches it.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Swipe flags are zero, so no swipe starts and onSwiped stays empty; drag flags fall
            // to zero while dragging is off.
            return makeMovementFlags(dragEnable ? flags : 0, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
            return moveItem(source, target);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // The holder is null when the state goes back to idle, so requiring the drag state
            // also guards the dereference.
            if (showDragAnimation && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(DRAG_SCALE);
                viewHolder.itemView.setScaleY(DRAG_SCALE);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // The reset happens whether or not showDragAnimation is set, so an item scaled before
            // the flag was turned off still returns to size 1.
            viewHolder.itemView.setScaleX(1f);
            viewHolder.itemView.setScaleY(1f);
        }
    });

    public DragRecyclerView(Context context) {
        this(context, null);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * Asks the adapter whether target takes the drop, and moves the item there if so.
     */
    protected boolean moveItem(ViewHolder source, ViewHolder target) {
        // Throws ClassCastException unless the adapter implements OnItemChangeListener.
        OnItemChangeListener listener = (OnItemChangeListener) getAdapter();
        // Dragging item 2 over item 5 asks onItemDrop(5); false tells the helper nothing moved,
        // and true calls onItemMoved(2, 5).
        if (!listener.onItemDrop(target.getAdapterPosition())) {
            return false;
        }
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    public DragRecyclerView dragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
        return this;
    }

    public boolean isDragEnable() {
        return dragEnable;
    }

    public DragRecyclerView showDragAnimation(boolean showDragAnimation) {
        this.showDragAnimation = showDragAnimation;
        return this;
    }

    public DragRecyclerView setDragAdapter(Adapter adapter) {
        this.dragAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public Adapter getDragAdapter() {
        return dragAdapter;
    }

    /**
     * Sends taps and long presses to event; null stops them.
     */
    public DragRecyclerView bindEvent(HoldTouchHelper.OnItemTouchEvent event) {
        // Removing the old listener first keeps one detector, so a tap is not reported twice.
        if (touchEvent != null) {
            removeOnItemTouchListener(touchEvent);
        }
        touchEvent = event == null ? null : new HoldTouchHelper(this, event);
        if (touchEvent != null) {
            addOnItemTouchListener(touchEvent);
        }
        return this;
    }

    public void startDrag(int position) {
        // A position that is not laid out yields null, which the overload below ignores.
        startDrag(findViewHolderForAdapterPosition(position));
    }

    public void startDrag(ViewHolder holder) {
        if (dragEnable && holder != null) {
            itemTouchHelper.startDrag(holder);
        }
    }
}
