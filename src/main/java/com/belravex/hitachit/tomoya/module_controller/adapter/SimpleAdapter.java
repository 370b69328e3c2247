/*
 * Abstract RecyclerView adapter base for drag-reorderable lists of BaseDragEntity. It keeps the
 * caller's list itself rather than a copy. Each entity's own flags decide whether a drag may start
 * or end at its position. onItemMoved reorders the list by adjacent swaps and then reports the
 * single move to RecyclerView.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.OnItemChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SimpleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>implements OnItemChangeListener {

	protected Context context;
	protected volatile List<BaseDragEntity> items;

	public SimpleAdapter(Context context) {
		this.context = context;
	}

	public SimpleAdapter(Context context, List<BaseDragEntity> objects) {
		this.context = context;
		// A null list becomes an empty one, so getItemCount returns 0.
		if (objects == null) {
			items = new ArrayList<>();
		} else {
			items = objects;
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}


	@Override
	public boolean onItemDrag(int position) {
		return items.get(position).isDragEnable();
	}

	@Override
	public boolean onItemDrop(int position) {
		return items.get(position).isDropEnable();
	}

	@Override
	public void onItemMoved(int fromPosition, int toPosition) {
		// For example, moving from 3 to 0 swaps (3,2), (2,1) and (1,0): the item reaches the front
		// and the others shift down one slot in their old order.
		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(items, i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(items, i, i - 1);
			}
		}
		notifyItemMoved(fromPosition, toPosition);
	}

}
