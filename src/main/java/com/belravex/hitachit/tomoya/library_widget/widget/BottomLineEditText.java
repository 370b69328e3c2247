/*
 * EditText with a transparent background that draws its own bottom line and, above it at the
 * right, the number of characters still allowed. The constructor reads a color, a stroke width, a
 * maximum count and a flag from styled attributes, then registers itself as its own TextWatcher.
 * onDraw recomputes the remaining count from the current text on every draw.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_widget.R;

/**
 * 有底边框的输入框
 */
public class BottomLineEditText extends AppCompatEditText implements TextWatcher {


    private Paint linePaint, countPaint;
    private int maxCount;
    private boolean showCount;

    public BottomLineEditText(Context context) {
        this(context, null);
    }

    public BottomLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        countPaint = new Paint();
        // The color read here (default 0xff24cf5f) and the width (default 2.0) style both paints,
        // so the line and the counter share one color; the TypedArray is recycled only after all
        // values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.w);
        this.setBackgroundColor(Color.TRANSPARENT);
        int baseColor = typedArray.getColor(R.styleable.y, 0xff24cf5f);
        float width = typedArray.getDimension(R.styleable.z, 2.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(width);
        linePaint.setAntiAlias(true);
        linePaint.setColor(baseColor);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setStrokeWidth(width);
        countPaint.setAntiAlias(true);
        countPaint.setTextSize(DensityUtil.dp2px(12));
        countPaint.setColor(baseColor);
        maxCount = typedArray.getInt(R.styleable.A, 16);
        showCount = typedArray.getBoolean(R.styleable.x, true);
        typedArray.recycle();
        addTextChangedListener(this);
    }

    /**
     * The line is drawn one pixel above the bottom edge, and the counter text starts at the right
     * padding edge, 30 px above the bottom; with maxCount 16 and "hello" typed it shows 11.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineTop = getHeight();
        int endX = getWidth();
        int paddingRight = getPaddingRight();
        int currentInputCount = getText().toString().length();
        canvas.drawLine(0, lineTop - 1, endX, lineTop - 1, linePaint);
        canvas.drawText(String.valueOf(maxCount - currentInputCount), endX - paddingRight, lineTop - 30, countPaint);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Replaces any existing input filters with a single LengthFilter, so typing stops at maxCount
     * and the counter stops at 0; the constructor installs no filter.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }
}
