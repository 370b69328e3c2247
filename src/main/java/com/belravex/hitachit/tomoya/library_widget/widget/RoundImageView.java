/*
 * Shows an image that always reaches the base ImageView as a RoundDrawable, built from a bitmap, a
 * border color, a width and the circle flag. Every setImageBitmap, setImageDrawable and
 * setImageResource overload funnels through toBitmap and the four-argument setImageBitmap, and the
 * shorter forms fill in the view's fields. init() reads the border fields from style attributes,
 * and the setters only store values, so a change affects only images set afterwards.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belravex.hitachit.tomoya.library_widget.R;

public class RoundImageView extends ImageView {

    private int borderColor;
    private int borderWidth;
    private boolean circle = false;

    /**
     * This constructor skips init(), so the border color and width stay 0 and circle stays false.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other Drawable is drawn into a new bitmap at its
     * intrinsic size. A null drawable gives a null bitmap.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap rejects sizes
        // below 1, so both sides are clamped to at least one pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private void init(Context context, AttributeSet attrs) {

        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.b4);
            borderColor = a.getColor(R.styleable.c4, 0);
            borderWidth = (int) a.getDimension(R.styleable.d4, 0);
            circle = a.getBoolean(R.styleable.e4, false);
            a.recycle();
            // Once the border fields are read, android:src is looked up again and applied through
            // the four-argument setImageResource, so the drawable is built with those fields; -1
            // means there is no resource reference.
            int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", -1);
            if (resId != -1) {
                setImageResource(resId, borderColor, borderWidth, circle);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public boolean isCircle() {
        return circle;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setBorderColor(String borderColor) {
        this.borderColor = Color.parseColor(borderColor);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap, borderColor, borderWidth, circle);
    }

    /**
     * Every overload that calls this passes the view's border width as the third argument.
     */
    public void setImageBitmap(Bitmap bitmap, int borderColor, int radius, boolean circle) {
        super.setImageDrawable(new RoundDrawable(bitmap, borderColor, radius, circle));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        setImageDrawable(drawable, borderColor, borderWidth, circle);
    }

    public void setImageDrawable(Drawable drawable, int borderColor, int radius, boolean circle) {
        setImageBitmap(toBitmap(drawable), borderColor, radius, circle);
    }

    @Override
    public void setImageResource(int resId) {
        setImageResource(resId, borderColor, borderWidth, circle);
    }

    public void setImageResource(int resId, int borderColor, int radius, boolean circle) {
        setImageDrawable(getResources().getDrawable(resId), borderColor, radius, circle);
    }
}
