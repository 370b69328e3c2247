package com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * OnItemChangeListener for a TDragRecyclerView: the move is given as the two view holders.
 */
public interface TOnItemChangeListener {

    boolean onItemDrag(int position);

    /**
     * Returning false refuses the drop, and onItemMoved is then skipped.
     */
    boolean onItemDrop(int position);

    void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
}
