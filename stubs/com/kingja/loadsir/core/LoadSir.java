// Stand-in for LoadSir (com.kingja.loadsir is not served here): holds the state pages the app adds
// at start-up and wraps a screen's view in a LoadService that switches between them.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static LoadSir sDefault = new LoadSir(new ArrayList<>());
    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            sDefault = new LoadSir(callbacks);
        }
    }
}
