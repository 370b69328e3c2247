// Stand-in for LoadSir's Callback (com.kingja.loadsir is not served here): one state page (loading,
// empty, error) whose layout a subclass names; a tap on the page asks the screen to reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    protected abstract int onCreateView();

    public View createView(Context context, OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        if (listener != null) {
            view.setOnClickListener(listener::onReload);
        }
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
