package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belravex.hitachit.tomoya.library_widget.R;

/**
 * A switch drawn as a rounded track with a round spot: on, the track is coloured and the spot sits
 * at the right; off, the track is grey and the spot sits at the left. It only shows the state it
 * is given.
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes the track ends semicircles, and it puts the spot's centre on them.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(ContextCompat.getColor(getContext(), toggleOn ? R.color.toggle_on : R.color.toggle_off));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = toggleOn ? getWidth() - radius : radius;
        // The spot is 80% of the half-height, which leaves a rim of track around it; a view 40 px
        // tall gives a spot of radius 16.
        canvas.drawCircle(cx, radius, radius * 0.8f, paint);
    }
}
