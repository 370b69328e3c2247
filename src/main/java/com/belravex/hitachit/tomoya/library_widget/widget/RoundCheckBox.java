/*
 * Draws a round check box as a filled circle with an optional tick, and animates between the
 * checked and unchecked states when clicked. The constructor reads style attributes into the
 * color, alpha and duration fields, then init() builds the paints and paths and sets the drawing
 * state from the checked flag. onLayout derives the center, tick points and stroke width from the
 * measured size, and onDraw renders from those together with circleProgress, tickProgress,
 * scaleFactor, currentColor and showTick. Both setChecked overloads and the click handler drive
 * these fields, either at once or through ValueAnimator updates that call postInvalidate, and
 * report changes through OnCheckedChangeListener.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Checkable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.belravex.hitachit.tomoya.library_widget.R;

public class RoundCheckBox extends View implements Checkable {

    /**
     * These are the fallbacks when the style attributes are absent: CHECKED_COLOR is the default
     * for both the checked fill and the checked ripple, and UNCHECKED_COLOR for both unchecked
     * ones.
     */
    private static final int CHECKED_COLOR = Color.parseColor("#3E87FF");
    private static final int UNCHECKED_COLOR = Color.parseColor("#979797");
    private OnCheckedChangeListener checkedChangeListener;
    private boolean checked;
    /**
     * onDraw shows the tick only when this and isChecked() are both true; each click clears it, so
     * the tick appears only once the second half of the check animation starts.
     */
    private boolean showTick;
    private int viewWidth,viewHeight;
    /**
     * Multiplies the outer radius and is animated 1.0 → 0.8 → 1.0 to give a brief
     * shrink-and-return pulse on each state change.
     */
    private float scaleFactor;

    private Point center;
    private Point[] tickPoints;
    private int strokeWidth;
    private Paint fillPaint, strokePaint;
    private Path circlePath;
    private Path leftTickPath, rightTickPath;
    /**
     * Radius factor for the hole cut out of the disc: 0 draws a solid disc (checked), and 1 leaves
     * a ring one stroke wide (unchecked).
     */
    private float circleProgress;
    /**
     * Fraction, from 0 to 1, of each tick stroke drawn outward from the corner point.
     */
    private float tickProgress;
    private int currentColor;
    /**
     * Kept so that a following check animation can cancel an uncheck animation that is still
     * running; otherwise both would write circleProgress and scaleFactor.
     */
    private ValueAnimator uncheckAnimator, uncheckScaleAnimator;

    // Attr
    private int tickColor;
    private int checkedColor;
    private int uncheckedColor;
    private int checkedRippleColor;
    private int uncheckedRippleColor;
    private float checkedAlpha;
    private float uncheckedAlpha;
    private float rippleAlpha;
    private int animationDuration;
    private int rippleDuration;
    private boolean rippleEnabled;

    /**
     * With the default animationDuration of 100 ms, circleProgress falls from 1 to 0 during the
     * first 50 ms, closing the hole while the color blends. At 50 ms the tick appears and grows
     * over 50 ms, the scale pulse spans the whole 100 ms, and at 100 ms the ripple background
     * switches to the checked ripple color.
     */
    private void playCheckAnimation() {
        if (uncheckAnimator != null) uncheckAnimator.cancel();
        if (uncheckScaleAnimator != null) uncheckScaleAnimator.cancel();
        ValueAnimator animator=ValueAnimator.ofFloat(1.0f,0.0f);
        // This is integer division, so an odd duration such as 101 gives two halves of 50 ms.
        animator.setDuration(animationDuration / 2);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleProgress = (float) animation.getAnimatedValue();
                // The fraction is 1 - circleProgress, so the color starts as the unchecked color
                // and reaches the checked color when the hole is closed.
                currentColor = blendColor(1.0f - circleProgress, withAlpha(uncheckedAlpha, uncheckedColor), withAlpha(checkedAlpha, checkedColor));
                postInvalidate();
            }
        });
        animator.start();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // showTick is set only here, so onDraw shows no tick during the fill phase.
                showTick = true;
                ValueAnimator animator=ValueAnimator.ofFloat(0.0f,1.0f);
                animator.setDuration(animationDuration / 2);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        tickProgress = (float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });
                animator.start();
            }
        }, animationDuration / 2);
        ValueAnimator scaleAnimator=ValueAnimator.ofFloat(1.0f,0.8f,1.0f);
        scaleAnimator.setDuration(animationDuration);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scaleFactor = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        scaleAnimator.start();
        if(rippleEnabled) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setBackRipple(checkedRippleColor);
                }
            }, animationDuration);
        }
    }


    /**
     * Converts density-independent pixels to whole pixels with the system display metrics,
     * truncating the result; for example, 32 at density 2.0 gives 64.
     */
    static int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * RippleDrawable exists only from API 21, so on older devices the background is left
     * unchanged.
     */
    private void setBackRipple(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackground( new RippleDrawable(ColorStateList.valueOf(withAlpha( rippleAlpha,color)), null, null));
        }

    }

    private int withAlpha(float alpha, int color) {
        // Example: alpha 0.75 gives (int) 191.25 = 191 in the top byte, and values outside 0..1
        // clamp to 0 or 255. Adding cannot carry, because the masked color has only zeros from bit
        // 24 up.
        return (Math.min(255, Math.max(0, (int) (alpha * 255))) << 24) + (color & 0x00ffffff);
    }

    // Interpolates between two colors in HSV space, taking the shorter way around the hue circle
    private int blendColor(float fraction, Integer startColor, Integer endColor) {
        float[] startHSV = new float[3];
        float[] endHSV = new float[3];
        float[] outputHSV = new float[3];

        Color.colorToHSV (startColor, startHSV);
        Color.colorToHSV (endColor, endHSV);

        // Example: a start hue of 350 and an end hue of 10 differ by -340, so the end hue becomes
        // 370. At fraction 0.75 the output is 365, which wraps below to 5, so the hue moves the
        // short way through red.
        if ((endHSV[0] - startHSV[0]) > 180) {
            endHSV[0] -= 360;
        } else if ((endHSV[0] - startHSV[0]) < -180) {
            endHSV[0] += 360;
        }
        outputHSV[0] = startHSV[0] + (endHSV[0] - startHSV[0]) * fraction;
        if (outputHSV[0] > 360) {
            outputHSV[0] -= 360;
        } else if (outputHSV[0] < 0) {
            outputHSV[0] += 360;
        }

        outputHSV[1] = startHSV[1] + fraction * (endHSV[1] - startHSV[1]);
        outputHSV[2] = startHSV[2] + fraction * (endHSV[2] - startHSV[2]);

        // Alpha is interpolated linearly and separately, because the HSV arrays carry no alpha.
        return Color.HSVToColor(Math.round(Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * fraction), outputHSV);

    }

    /**
     * Must run after the attribute fields are read, because the paint color, the ripple background
     * and the starting progress and color values all depend on them.
     */
    private void init() {
        //Init Paint
        strokePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(tickColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        //Init Shape
        center=new Point();
        tickPoints=new Point[3];
        tickPoints[0]=new Point();
        tickPoints[1]=new Point();
        tickPoints[2]=new Point();
        leftTickPath=new Path();
        rightTickPath=new Path();
        circlePath=new Path();
        // With EVEN_ODD, the area inside both circles is left unfilled, so the inner circle
        // becomes a hole in the outer one.
        circlePath.setFillType(Path.FillType.EVEN_ODD);
        //Init Background
        if(rippleEnabled) setBackRipple(isChecked() ? checkedRippleColor : uncheckedRippleColor);

        //Init Checked Status
        circleProgress= isChecked() ? 0.0f :1.0f;
        tickProgress= isChecked() ? 1.0f :0.0f;
        currentColor=withAlpha(isChecked() ? checkedAlpha:uncheckedAlpha,isChecked() ? checkedColor:uncheckedColor);
        scaleFactor=1.0f;

        //Click event
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle goes through setChecked, which snaps every drawing field to the final
                // state and notifies the listener before any animation runs; showTick is then
                // cleared so that the snapped tick stays hidden until the animation reaches it.
                toggle();
                showTick=false;
                if(isChecked()){
                    playCheckAnimation();
                }else{
                    playUncheckAnimation();
                }
            }
        });
    }

    /**
     * Both animators use rippleDuration (default 200 ms): the hole reopens from 0 to 1 while the
     * color jumps straight to the unchecked color with its alpha. The circle animator sets no
     * interpolator, so ValueAnimator's default easing applies instead of the linear easing of the
     * scale pulse. The ripple switches to the unchecked color when this animation ends.
     */
    private void playUncheckAnimation() {
        ValueAnimator animator=ValueAnimator.ofFloat(0.0f,1.0f);
        uncheckAnimator=animator;
        animator.setDuration(rippleDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleProgress= (float) animation.getAnimatedValue();
                currentColor=withAlpha(uncheckedAlpha,uncheckedColor);
                postInvalidate();
            }
        });
        animator.start();

        ValueAnimator scaleAnimator=ValueAnimator.ofFloat(1.0f,0.8f,1.0f);
        uncheckScaleAnimator=scaleAnimator;
        scaleAnimator.setDuration(rippleDuration);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scaleFactor = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        scaleAnimator.start();
        if(rippleEnabled) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setBackRipple(uncheckedRippleColor);
                }
            }, rippleDuration);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes fall back to a white tick, alpha 1.0 when checked and 0.75 when unchecked, ripple
     * alpha 0.15, a 100 ms animation, a 200 ms ripple, ripple enabled and unchecked. The
     * TypedArray is recycled before init() uses these fields.
     */
    public RoundCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.B1,defStyleAttr,0);
        tickColor=typedArray.getColor(R.styleable.H1,Color.WHITE);
        checkedColor=typedArray.getColor(R.styleable.F1,CHECKED_COLOR);
        uncheckedColor=typedArray.getColor(R.styleable.I1,UNCHECKED_COLOR);
        checkedRippleColor=typedArray.getColor(R.styleable.D1,CHECKED_COLOR);
        uncheckedRippleColor=typedArray.getColor(R.styleable.E1,UNCHECKED_COLOR);
        checkedAlpha=typedArray.getFloat(R.styleable.G1,1.0f);
        uncheckedAlpha=typedArray.getFloat(R.styleable.J1,0.75f);
        animationDuration=typedArray.getInt(R.styleable.N1,100);
        rippleDuration=typedArray.getInt(R.styleable.K1,200);
        rippleAlpha=typedArray.getFloat(R.styleable.L1,0.15f);
        rippleEnabled=typedArray.getBoolean(R.styleable.M1,true);
        checked=typedArray.getBoolean(R.styleable.C1,false);
        typedArray.recycle();
        init();
    }

    /**
     * Example for a 64×64 view: scale = 64/32×11 = 22 and strokeWidth = 4. The unchecked state
     * (circleProgress 1) draws a ring from radius 18 to 22, the checked state (0) draws a solid
     * disc of radius 22, and at the pulse midpoint the outer radius is 22×0.8 = 17.6.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw Circle
        circlePath.reset();
        float scale= Math.min(viewWidth,viewHeight)/32.0f*11.0f;
        float outer= scale* scaleFactor;
        float inner= (scale-strokeWidth)*circleProgress;
        circlePath.addCircle(center.x,center.y,outer, Path.Direction.CW);
        circlePath.addCircle(center.x,center.y,inner, Path.Direction.CW);
        fillPaint.setColor(currentColor);
        canvas.drawPath(circlePath,fillPaint);
        //Draw Tick
        if (showTick && isChecked()) {
            // Both strokes start at tickPoints[1], the corner, and reach toward tickPoints[0] and
            // tickPoints[2] by tickProgress, so the tick grows out from its corner.
            leftTickPath.reset();
            leftTickPath.moveTo(tickPoints[1].x, tickPoints[1].y);
            float tempX = (tickPoints[0].x - tickPoints[1].x) * tickProgress + tickPoints[1].x;
            float tempY = (tickPoints[0].y - tickPoints[1].y) * tickProgress + tickPoints[1].y;
            leftTickPath.lineTo(tempX, tempY);
            canvas.drawPath(leftTickPath, strokePaint);
            rightTickPath.reset();
            rightTickPath.moveTo(tickPoints[1].x, tickPoints[1].y);
            tempX = (tickPoints[2].x - tickPoints[1].x) * tickProgress + tickPoints[1].x;
            tempY = (tickPoints[2].y - tickPoints[1].y) * tickProgress + tickPoints[1].y;
            rightTickPath.lineTo(tempX, tempY);
            canvas.drawPath(rightTickPath, strokePaint);
        }
    }

    /**
     * Relies on center and tickPoints having been allocated by init(). Tick coordinates are in
     * units of 1/32 of the size; for a 64×64 view the points are (20,32), (28,40) and (42,26).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth=getMeasuredWidth();
        viewHeight=getMeasuredHeight();
        center.x=getMeasuredWidth()/2;
        center.y=getMeasuredHeight()/2;
        int side=0;
        if(viewWidth==viewHeight){
            tickPoints[0].x=Math.round(getMeasuredWidth() / 32.0f * 10);
            tickPoints[0].y=Math.round(getMeasuredHeight() / 32.0f * 16);
            tickPoints[1].x=Math.round(getMeasuredWidth() / 32.0f * 14);
            tickPoints[1].y=Math.round(getMeasuredHeight() / 32.0f * 20);
            tickPoints[2].x=Math.round(getMeasuredWidth() / 32.0f * 21);
            tickPoints[2].y=Math.round(getMeasuredHeight() / 32.0f * 13);
            side=viewWidth;
        }else{
            // Builds the same shape measured from the center, using the shorter side as the unit,
            // so the tick stays undistorted and centered in a non-square view; for 100×64 the
            // points are (38,32), (46,40) and (60,26).
            side=Math.min(viewWidth,viewHeight);
            tickPoints[0].x=Math.round((getMeasuredWidth() / 2.0f - 6.0f * (side / 32.0f)));
            tickPoints[0].y=Math.round(getMeasuredHeight() / 2.0f);
            tickPoints[1].x=Math.round(getMeasuredWidth() / 2.0f - 2.0f * (side / 32.0f));
            tickPoints[1].y=Math.round(getMeasuredHeight() / 2.0f + 4.0f * (side / 32.0f));
            tickPoints[2].x=Math.round(getMeasuredWidth() / 2.0f + 5.0f * (side / 32.0f));
            tickPoints[2].y=Math.round(getMeasuredHeight() / 2.0f - 3.0f * (side / 32.0f));
        }
        //The stroke width is 1/16 of the size
        strokeWidth= side/16;
        strokePaint.setStrokeWidth(strokeWidth);

    }

    /**
     * Only a WRAP_CONTENT dimension is replaced, with 32 dp; when neither dimension is
     * WRAP_CONTENT, the size from super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width =  MeasureSpec.getSize(widthMeasureSpec);
        int height= MeasureSpec.getSize(heightMeasureSpec);
        final int defaultWidth=dp(32);
        final int defaultHeight=dp(32);
        //If the width and height are both displayed as wrap_content, then set the width and height
        if(getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT&&getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(defaultWidth,defaultHeight);
        }
        else if(getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(defaultWidth,height);
        }
        else if(getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(width,defaultHeight);
        }
    }

    /**
     * Applies the state without animation by setting every drawing field to its resting value, and
     * notifies the listener even when the value did not change.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked=checked;
        invalidate();
        circleProgress= isChecked() ? 0.0f :1.0f;
        tickProgress= isChecked() ? 1.0f :0.0f;
        currentColor=withAlpha(isChecked() ? checkedAlpha: uncheckedAlpha, isChecked() ? checkedColor:uncheckedColor);
        scaleFactor=1.0f;
        showTick= isChecked();
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, this.checked);
        }
    }

    /**
     * In the animated path, nothing happens and no listener fires unless the state actually
     * changes; when it does, the listener is told at once, while the animation is still running.
     */
    public void setChecked(boolean checked, boolean playAnimation) {
        if (playAnimation) {
            if (this.checked != checked) {
                this.checked = checked;
                showTick = false;
                if (checked) {
                    playCheckAnimation();
                } else {
                    playUncheckAnimation();
                }
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, this.checked);
                }
            }
        } else {
            setChecked(checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(RoundCheckBox checkBox, boolean isChecked);
    }


}
