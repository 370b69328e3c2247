package com.belravex.hitachit.tomoya.library_network.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows a loaded bitmap in an ImageView and scales the view's height to the
 * bitmap's ratio at the view's width, so the picture is not stretched.
 */
public class GlideRatioScaleTransForm extends ImageViewTarget<Bitmap> {

    public GlideRatioScaleTransForm(Context context, ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // Leaves the height alone before layout (width 0) or for an empty bitmap, which also
        // avoids a division by zero.
        if (resource == null || resource.getWidth() == 0 || view.getWidth() == 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view 300 wide showing a 600x400 bitmap gets a height of 300 * 400 / 600 = 200.
        params.height = view.getWidth() * resource.getHeight() / resource.getWidth();
        view.setLayoutParams(params);
    }
}
