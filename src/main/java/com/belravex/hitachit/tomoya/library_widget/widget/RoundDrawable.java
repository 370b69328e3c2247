/*
 * A Drawable that fills a rounded rectangle, or a circle-like shape, with the bitmap through a
 * shader. onBoundsChange must run before draw: it sets the inset rect both paints use and the
 * shader matrix that maps the bitmap to the bounds.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap clipped to a circle (circle) or to a rectangle with rounded corners, inside a
 * border of borderColor that is radius pixels wide.
 */
public class RoundDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used both as the border's stroke width and, when not circle, as the corner radius.
     */
    private final int radius;
    private final boolean circle;
    private final RectF rect = new RectF();

    public RoundDrawable(Bitmap bitmap, int borderColor, int radius, boolean circle) {
        this.bitmap = bitmap;
        this.radius = radius;
        this.circle = circle;
        if (bitmap != null) {
            // CLAMP repeats edge pixels where the shape reaches past the mapped bitmap; with a
            // null bitmap, the paint has no shader.
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(radius);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        rect.set(bounds);
        // A stroke is centred on its path, so insetting by half its width keeps the border inside
        // the bounds; radius 8 on 100×100 gives a rect from 4 to 96.
        rect.inset(radius / 2f, radius / 2f);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // FILL stretches the bitmap over the whole bounds, not the inset rect, and ignores its
            // aspect ratio.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(bounds),
                    Matrix.ScaleToFit.FILL);
            bitmapPaint.getShader().setLocalMatrix(matrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // For circle, the corner is half the shorter side; a 92×60 rect gives 30, a rounded-end
        // shape rather than a circle unless the rect is square.
        float corner = circle ? Math.min(rect.width(), rect.height()) / 2f : radius;
        canvas.drawRoundRect(rect, corner, corner, bitmapPaint);
        // With radius 0, only the bitmap shape is drawn, and in rect mode its corners are square.
        if (radius > 0) {
            canvas.drawRoundRect(rect, corner, corner, borderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is Drawable's value for no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap fades; the border keeps full alpha.
        bitmapPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Corners outside the rounded shape stay transparent, so the drawable is never fully
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
