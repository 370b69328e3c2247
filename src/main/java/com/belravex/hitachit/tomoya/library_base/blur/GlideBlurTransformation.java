/*
 * A Glide transformation that center-crops to the target size and then blurs the crop at half that
 * size with radius 25. The disk cache key, equals and hashCode all derive from one fixed id, so
 * Glide treats every instance as the same transformation.
 */
package com.belravex.hitachit.tomoya.library_base.blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

@SuppressWarnings("all")
public class GlideBlurTransformation extends CenterCrop {
    private static final String ID = "com.belravex.hitachit.tomoya.library_base.blur.GlideBlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private Context context;

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap centerCrop = super.transform(pool, toTransform, outWidth, outHeight);
        // Output is half of each target dimension, truncated, e.g. 400x300 gives a 200x150 blurred
        // bitmap; 25 is the largest radius the intrinsic accepts.
        return BlurBitmapUtil.getInstance().blurBitmap(context,
                centerCrop, 25f, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    /**
     * The transformation writes its own id into the cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal regardless of its context, which matches the shared id used by
        // hashCode and the cache key.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
