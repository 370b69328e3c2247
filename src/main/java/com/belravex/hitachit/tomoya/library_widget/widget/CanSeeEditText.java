/*
 * Password-style EditText that draws a visibility toggle at its far right and, while it has text,
 * a clear icon to the toggle's left. The right padding makes room for whichever icons are shown:
 * the watcher recomputes it on each change, and onTouchEvent splits that strip into a toggle zone
 * and a clear zone. A tap on the toggle switches the input type between hidden and visible
 * password text and swaps the bitmap drawn.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_widget.R;

/**
 * 控制是否可以显示输入明文的输入框
 */
@SuppressLint("AppCompatCustomView")
public class CanSeeEditText extends AppCompatEditText {

    private Paint iconPaint;

    private Bitmap clearIcon;
    private Bitmap visibleIcon;
    private Bitmap eyeOpenIcon;
    private Bitmap eyeClosedIcon;
    private Bitmap currentToggleIcon;

    private int iconMargin;
    private int basePaddingRight;
    private int contentPaddingRight;

    private Context context;

    public CanSeeEditText(Context context) {
        super(context);
        this.context = context;
        initIcons();
    }

    public CanSeeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initIcons();
    }

    public CanSeeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initIcons();
    }

    private void initIcons() {
        //图标间隔
        iconMargin = (int) DensityUtil.dp2px(16);
        //输入清除图标
        clearIcon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.a)).getBitmap();
        //显示密码图标
        eyeOpenIcon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.c)).getBitmap();
        //隐藏密码图标
        eyeClosedIcon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.d)).getBitmap();
        //当前切换图标
        currentToggleIcon = eyeOpenIcon;
        //设置画笔
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        //原始边距
        basePaddingRight = getPaddingRight();
        //当前图标状态
        if (!TextUtils.isEmpty(getText().toString())) {
            visibleIcon = clearIcon;
            contentPaddingRight =
                    basePaddingRight + visibleIcon.getWidth() + currentToggleIcon.getWidth() + (iconMargin + iconMargin);
        } else {
            visibleIcon = null;
            contentPaddingRight = basePaddingRight + currentToggleIcon.getWidth() + iconMargin;
        }
        //设置右边边距
        setPadding(getPaddingLeft(), getPaddingTop(), contentPaddingRight, getPaddingBottom());
        addToggleWatcher();
    }

    private void addToggleWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    visibleIcon = clearIcon;
                    contentPaddingRight = basePaddingRight + visibleIcon.getWidth() + currentToggleIcon.getWidth() + iconMargin;
                } else {
                    visibleIcon = null;
                    contentPaddingRight = basePaddingRight + currentToggleIcon.getWidth();
                }
                contentPaddingRight = contentPaddingRight + iconMargin;
                //刷新绘制
                invalidate();
                setPadding(getPaddingLeft(), getPaddingTop(), contentPaddingRight, getPaddingBottom());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        addTextChangedListener(watcher);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //清除图标绘制
        canvas.save();
        canvas.translate(getScrollX(), 0);
        // The toggle's right edge sits iconMargin inside the measured width, and the clear icon
        // sits a further margin to its left; both are centered vertically and shifted by scrollX
        // so they stay put when the text scrolls.
        int iconStartX = getMeasuredWidth() - currentToggleIcon.getWidth() - iconMargin;
        canvas.drawBitmap(currentToggleIcon, iconStartX, (getMeasuredHeight() - currentToggleIcon.getHeight()) / 2, iconPaint);
        if (visibleIcon != null) {
            int left = iconStartX - visibleIcon.getWidth() - iconMargin;
            int top = (getMeasuredHeight() - visibleIcon.getHeight()) / 2;
            canvas.drawBitmap(visibleIcon, left, top, iconPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取点击的位置，确定点击事件（清除/眼睛）
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            // With base 0, margin 48 and both icons 60 px wide, the padding is 216; releases from
            // 108 onward hit the toggle and its right margin, and releases from 0 to 108 clear the
            // text.
            float clickIconX = event.getX() - (getMeasuredWidth() - contentPaddingRight);
            if (clickIconX >= 0) {
                if (clickIconX >= contentPaddingRight - (currentToggleIcon.getWidth() + iconMargin)) {
                    //切换图标/type
                    if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                        //显示字符
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        setSelection(getText().length());
                        currentToggleIcon = eyeClosedIcon;
                    } else {
                        //默认隐藏
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        setSelection(getText().length());
                        currentToggleIcon = eyeOpenIcon;
                    }
                } else {
                    //清除输入内容,重置图标
                    setText("");
                    // With the text gone, the clear icon is dropped and the padding returns to the
                    // empty layout of base + toggle width + margin.
                    visibleIcon = null;
                    contentPaddingRight = basePaddingRight + currentToggleIcon.getWidth() + iconMargin;
                    //设置右边边距
                    setPadding(getPaddingLeft(), getPaddingTop(), contentPaddingRight, getPaddingBottom());
                }
                invalidate();
            }
        }
        // The event still reaches super, so focus and cursor handling happen on every release,
        // icon taps included.
        return super.onTouchEvent(event);
    }
}
