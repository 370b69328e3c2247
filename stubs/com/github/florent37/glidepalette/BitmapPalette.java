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

    public static final int VIBRANT = 0;
    public static final int VIBRANT_DARK = 1;
    public static final int VIBRANT_LIGHT = 2;
    public static final int MUTED = 3;
    public static final int MUTED_DARK = 4;
    public static final int MUTED_LIGHT = 5;

    protected String url;
    protected int paletteProfile = VIBRANT;
    protected boolean crossfade;
    protected int crossfadeSpeed;
    protected final List<CallBack> callBacks = new ArrayList<>();

    /**
     * The colour of the chosen profile's swatch, or the default when the palette has none.
     */
    public static int getColor(Palette palette, int profile, int defaultColor) {
        if (palette == null) {
            return defaultColor;
        }
        Palette.Swatch swatch;
        switch (profile) {
            case VIBRANT_DARK: swatch = palette.getDarkVibrantSwatch(); break;
            case VIBRANT_LIGHT: swatch = palette.getLightVibrantSwatch(); break;
            case MUTED: swatch = palette.getMutedSwatch(); break;
            case MUTED_DARK: swatch = palette.getDarkMutedSwatch(); break;
            case MUTED_LIGHT: swatch = palette.getLightMutedSwatch(); break;
            default: swatch = palette.getVibrantSwatch(); break;
        }
        return swatch == null ? defaultColor : swatch.getRgb();
    }

    protected void start(Bitmap bitmap) {
        Palette palette = bitmap == null ? null : Palette.from(bitmap).generate();
        for (CallBack callBack : callBacks) {
            callBack.onPaletteLoaded(palette);
        }
    }
}
