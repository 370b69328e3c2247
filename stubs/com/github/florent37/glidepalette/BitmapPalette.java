/*
 * Stand-in for GlidePalette (com.github.florent37.glidepalette), which is not served here: a Glide
 * listener that works out the loaded picture's palette with the served androidx.palette and hands
 * it to the callbacks; only the members module_controller calls, written from those callers.
 */
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes a bitmap's palette and hands it to the registered callbacks.
 */
public abstract class BitmapPalette {

    public interface CallBack {
        void onPaletteLoaded(@Nullable Palette palette);
    }

    protected final List<CallBack> callBacks = new ArrayList<>();

    protected void start(Bitmap bitmap) {
        Palette palette = bitmap == null ? null : Palette.from(bitmap).generate();
        for (CallBack callBack : callBacks) {
            callBack.onPaletteLoaded(palette);
        }
    }
}
