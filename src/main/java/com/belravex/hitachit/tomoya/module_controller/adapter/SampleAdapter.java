/*
 * Abstract RecyclerView adapter base that keeps the item list, a click listener shared by rows,
 * and an ItemCallBack handed out on every click. Each constructor calls initClickListener, whose
 * default listener forwards clicks to the OnItemClickListener set through setOnItemClickListener.
 * The inner OnClickListener finds the row's ViewHolder in the clicked view's tag, so a subclass
 * must tag each row view with its holder. onItemMoved reorders the list for drag handling and then
 * tells RecyclerView about the move.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_widget.widget.dragrecyclerview.OnItemChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 抽象类, 在子类将clickListener重新实现, 可实现多个点击事件Listener
 */
public abstract class SampleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>implements OnItemChangeListener {

	/**
	 * Read through getCallBack at click time, so setting it after construction still reaches later
	 * clicks.
	 */
	protected ItemCallBack callBack;
	protected Context context;
	/**
	 * Built in both constructors by initClickListener; a subclass override of that method runs
	 * before the subclass's own field initializers.
	 */
	protected SampleAdapter<T, VH>.OnClickListener clickListener;
	protected OnItemClickListener itemClickListener;
	/**
	 * The list passed to the constructor is stored as is, so the caller and the adapter work on
	 * the same list.
	 */
	protected volatile List<T> items;

	protected void initClickListener() {
		// With no item listener set, a click does nothing.
		clickListener = new OnClickListener() {
			@Override
			public void onClick(int position, long id, ItemCallBack callBack) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position, id, callBack);
				}
			}
		};
	}

	public SampleAdapter(Context context) {
		this.context = context;
		initClickListener();
	}

	public SampleAdapter(Context context, List<T> objects) {
		this.context = context;
		// A null list becomes an empty one, so getItemCount returns 0 instead of dereferencing
		// null.
		if (objects == null) {
			items = new ArrayList<>();
		} else {
			items = objects;
		}
		initClickListener();
	}

	public ItemCallBack getCallBack() {
		return this.callBack;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onItemMoved(int fromPosition, int toPosition) {
		// The moved item travels one slot at a time so the items between keep their order; for
		// example, from 1 to 3 swaps (1,2) then (2,3), and the old items 2 and 3 shift up to 1 and
		// 2.
		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(items, i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(items, i, i - 1);
			}
		}
		// Sent after the list is reordered, so RecyclerView reads the new order when it animates
		// the single move.
		notifyItemMoved(fromPosition, toPosition);
	}

	public void setCallBack(ItemCallBack callBack) {
		this.callBack = callBack;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Inner rather than static, so onClick(View) can reach the enclosing adapter's getCallBack.
	 */
	public abstract class OnClickListener implements View.OnClickListener {
		public abstract void onClick(int position, long id, ItemCallBack callBack);

		@Override
		public void onClick(View v) {
			// The cast needs the row view's tag to be its ViewHolder; any other tag throws
			// ClassCastException.
			RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
			// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout update is
			// pending, and that value is passed on unchanged.
			onClick(holder.getAdapterPosition(), holder.getItemId(), getCallBack());
		}
	}

	/**
	 * @Description 定义接口, 实现item点击事件
	 */
	public interface OnItemClickListener {
		void onItemClick(int position, long id, ItemCallBack callBack);
	}
}
