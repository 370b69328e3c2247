package com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview;

/**
 * Implemented by a DragRecyclerView's adapter: whether an item may be dragged, whether one may be
 * dropped onto, and the move itself.
 */
public interface OnItemChangeListener {

    boolean onItemDrag(int position);

    /**
     * Returning false refuses the drop, and onItemMoved is then skipped.
     */
    boolean onItemDrop(int position);

    void onItemMoved(int fromPosition, int toPosition);
}
