/*
 * RecyclerView holder inflated from a layout id, whose chainable setters look up child views by id
 * through a per-holder cache.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用holder
 */
public class CommonHolder extends RecyclerView.ViewHolder {
    protected SparseArray<View> views;

    protected Context context;

    protected View rootView;

    private CommonHolder(View itemView, Context context, ViewGroup parent) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
        this.rootView = itemView;
    }

    /**
     * attachToRoot is false, so the view gets layout params from parent but is not added to it;
     * attaching is left to RecyclerView.
     */
    public static CommonHolder getHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonHolder(itemView, context, parent);
    }

    /**
     * Found views are cached by id; the cast is unchecked, so asking for the wrong view type
     * throws ClassCastException at the caller, and an id that is not found stores null, so it is
     * looked up again on the next call.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public CommonHolder setClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonHolder setImg(int id, int icon) {
        ImageView imageView = getView(id);
        imageView.setImageResource(icon);
        return this;
    }

    public CommonHolder setText(int id, String str) {
        TextView textView = getView(id);
        // Null and empty strings both show as "".
        textView.setText(TextUtils.isEmpty(str) ? "" : str);
        return this;
    }
}
