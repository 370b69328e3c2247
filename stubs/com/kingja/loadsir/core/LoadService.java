// Stand-in for LoadSir's LoadService (com.kingja.loadsir is not served here): puts a frame in the
// target view's place and shows in it either the target (success) or one state page.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService {

    private final View target;
    private final FrameLayout loadLayout;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> callback) {
        for (Callback c : callbacks) {
            if (c.getClass() == callback) {
                showSuccess();
                target.setVisibility(View.GONE);
                // Each call inflates a new state page and removes the one shown before, while
                // LoadSir keeps one view per callback and reuses it on later calls.
                loadLayout.addView(c.createView(target.getContext(), onReloadListener));
                return;
            }
        }
        throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.");
    }

    public void showSuccess() {
        loadLayout.removeViews(1, loadLayout.getChildCount() - 1);
        target.setVisibility(View.VISIBLE);
    }
}
