/*
 * Stand-in for GlidePalette (com.github.florent37.glidepalette), which is not served here: a Glide
 * listener that works out the loaded picture's palette with the served androidx.palette and hands
 * it to the callbacks; only the members module_controller calls, written from those callers.
 */
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide RequestListener: when the picture for the url is ready, its palette goes to the
 * callbacks; the picture itself is left to Glide, so the profile and crossfade are not used.
 */
public class GlidePalette extends BitmapPalette implements RequestListener<Drawable> {

    protected GlidePalette() {
    }

    public static GlidePalette with(String url) {
        return new GlidePalette();
    }

    public GlidePalette use(int paletteProfile) {
        return this;
    }

    public GlidePalette crossfade(boolean crossfade, int crossfadeSpeed) {
        return this;
    }

    public GlidePalette intoCallBack(BitmapPalette.CallBack callBack) {
        if (callBack != null) {
            callBacks.add(callBack);
        }
        return this;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;
        start(bitmap);
        return false;
    }
}
