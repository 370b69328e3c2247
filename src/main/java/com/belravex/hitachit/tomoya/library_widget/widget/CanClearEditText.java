/*
 * EditText that draws a clear icon at its right edge while it has text, and formats typed digits
 * into 3-4-4 groups separated by spaces. The right padding is enlarged to make room for the icon,
 * and onTouchEvent treats a release inside that padding as a tap on the icon. One TextWatcher
 * updates the icon and padding in onTextChanged and rebuilds the grouped text in afterTextChanged;
 * digitBuffer and lastChangeCount carry state between these two callbacks. getPhoneCode returns
 * the text with the separators removed.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_widget.R;

@SuppressLint("AppCompatCustomView")
public class CanClearEditText extends AppCompatEditText {

    private Paint iconPaint;

    private Bitmap clearIcon;
    private Bitmap clearBitmap;

    private int iconMargin;
    private int basePaddingRight;
    private int contentPaddingRight;

    private Context context;

    public CanClearEditText(Context context) {
        super(context);
        this.context = context;
        initClearIcon();
    }

    public CanClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initClearIcon();
    }

    public CanClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initClearIcon();
    }

    /**
     * The right padding from layout is read once as basePaddingRight, and every later padding
     * value is computed from this base, so the padding never grows with repeated updates.
     */
    private void initClearIcon() {
        //图标间隔
        iconMargin = (int) DensityUtil.dp2px(12);
        //输入清除图标
        clearBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.a)).getBitmap();
        //设置画笔
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        //原始边距
        basePaddingRight = getPaddingRight();
        //当前图标状态
        if (!TextUtils.isEmpty(getText().toString())) {
            clearIcon = clearBitmap;
            contentPaddingRight = basePaddingRight + clearIcon.getWidth() + (iconMargin + iconMargin);
        } else {
            clearIcon = null;
            contentPaddingRight = basePaddingRight + iconMargin;
        }
        //设置右边边距
        setPadding(getPaddingLeft(), getPaddingTop(), contentPaddingRight, getPaddingBottom());
        addFormatWatcher();
    }

    /**
     * 插入空格
     */
    private final int maxDigits = 13;
    private final char groupSeparator = 32;
    /**
     * afterTextChanged compares the Editable with this buffer, so when setText writes the buffer
     * back and the watcher fires again, the two are equal and no second pass runs.
     */
    private StringBuffer digitBuffer = new StringBuffer();
    /**
     * Holds count − before from the latest onTextChanged: positive for an insertion, −1 for a
     * single-character deletion; other deletions are not reformatted.
     */
    private int lastChangeCount;

    private void addFormatWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearIcon = clearBitmap;
                    contentPaddingRight = basePaddingRight + clearIcon.getWidth() + iconMargin;
                } else {
                    clearIcon = null;
                    contentPaddingRight = basePaddingRight;
                }
                contentPaddingRight = contentPaddingRight + iconMargin;
                //刷新绘制
                invalidate();
                setPadding(getPaddingLeft(), getPaddingTop(), contentPaddingRight, getPaddingBottom());
                lastChangeCount = count - before;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //自定义格式代码，插入空格
                if (!TextUtils.equals(s, digitBuffer.toString())) {
                    // Spaces already in s are skipped and new ones are inserted from scratch, so
                    // typing "13812345678" gives "138 1234 5678" and pasted or edited text is
                    // regrouped the same way.
                    if (lastChangeCount > 0) {
                        digitBuffer.delete(0, digitBuffer.length());
                        int selectionIndex = getSelectionStart();
                        int len = s.length();
                        for (int i = 0; i < len; i++) {
                            char ch = s.charAt(i);
                            if (ch!= groupSeparator) {
                                digitBuffer.append(ch);
                            }
                            if (isGroupBoundary(digitBuffer.length())) {
                                digitBuffer.append(groupSeparator);
                            }
                        }
                        // Anything past 13 characters is cut, so a twelfth digit is dropped.
                        if (digitBuffer.length() > maxDigits) {
                            digitBuffer.delete(maxDigits, digitBuffer.length());
                        }
                        //根据不同的变形空白个数对光标位置进行移动
                        selectionIndex = selectionIndex + countSeparatorShift(s, selectionIndex);
                        // setText fires the watcher again, but the new text equals digitBuffer, so
                        // afterTextChanged returns at once; Math.min keeps the cursor inside the
                        // text when truncation made it shorter than the shifted position.
                        setText(digitBuffer.toString());
                        setSelection(Math.min(selectionIndex, digitBuffer.length()));
                    } else if (lastChangeCount == -1) {
                        //删除操作
                        digitBuffer.delete(0, digitBuffer.length());
                        // The deletion path rebuilds digitBuffer the same way, but writes it back
                        // only when s is longer than 2 and ends with a separator; otherwise the
                        // edited text stays as it is.
                        int selectionIndex = getSelectionStart();
                        int len = s.length();
                        for (int i = 0; i < len; i++) {
                            char ch = s.charAt(i);
                            if (ch != groupSeparator) {
                                digitBuffer.append(ch);
                            }
                            if (isGroupBoundary(digitBuffer.length())) {
                                digitBuffer.append(groupSeparator);
                            }
                        }
                        // This trims a trailing separator left by a deletion, so that a backspace
                        // after "138 " gives "138" again. The index used is from digitBuffer.
                        if (s.length()>2&&s.charAt(len-1)==groupSeparator){
                            int bufferLen = digitBuffer.length();
                            if (bufferLen>0&&digitBuffer.charAt(bufferLen-1)==groupSeparator){
                                digitBuffer.replace(bufferLen-1,bufferLen,"");
                            }
                            setText(digitBuffer.toString());
                            setSelection(digitBuffer.length());
                        }
                    }
                }
            }
        };
        addTextChangedListener(watcher);
    }

    /**
     * The check uses the buffer length including separators, so 3 falls after the first three
     * digits and 8 falls after 3 digits, a space and 4 more digits.
     */
    private boolean isGroupBoundary(int digitCount) {
        //按 3-4-4 分组，在第3位和第8位后插入空格
        return digitCount == 3 || digitCount == 8;
    }


    /**
     * Walks both strings up to the shorter length and only left of the cursor, adding 1 where the
     * new buffer has a separator the old text lacks and subtracting 1 in the reverse case; old
     * "1381" with cursor 4 against "138 1" gives +1, so the cursor moves to 5.
     */
    private int countSeparatorShift(CharSequence charSequence, int cursor) {
        final int refMax = charSequence.length();
        //取最小长度进行遍历
        final int digitBufferLength = digitBuffer.length();
        final int max = (digitBufferLength > refMax) ? refMax : digitBufferLength;
        int shift = 0;
        //从左边开始遍历
        for (int i = 0; (i < max) && (i <= cursor - 1); i++) {
            final char ref = charSequence.charAt(i);
            final char mem = digitBuffer.charAt(i);
            if ((ref == groupSeparator) && (mem != groupSeparator)) {
                shift--;
            } else if ((ref != groupSeparator) && (mem == groupSeparator)) {
                shift++;
            }
        }
        return shift;
    }

    /**
     * 获取输入手机号码
     */
    public String getPhoneCode() {
        Editable editable = getText();
        // Removes every space, so "138 1234 5678" yields "13812345678"; null only if getText
        // returns null.
        return editable == null ? null : editable.toString().replace(String.valueOf(groupSeparator), "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //清除图标绘制
        canvas.save();
        // Translating by scrollX keeps the icon at the visible right edge when the text scrolls
        // sideways; the icon's right edge sits iconMargin inside the measured width, and it is
        // centered vertically.
        canvas.translate(getScrollX(), 0);
        int iconStartX = getMeasuredWidth() - iconMargin;
        if (clearIcon != null) {
            int left = iconStartX - clearIcon.getWidth();
            int top = (getMeasuredHeight() - clearIcon.getHeight()) / 2;
            canvas.drawBitmap(clearIcon, left, top, iconPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取点击的位置，确定点击事件（清除）
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            // clickIconX is the release position measured from where the right padding starts, so
            // a release anywhere in that strip clears the text, margins included; the event still
            // goes to super afterwards.
            float clickIconX = event.getX() - (getMeasuredWidth() - contentPaddingRight);
            if (clickIconX >= 0) {
                //清除输入内容,重置图标
                setText("");
                clearIcon = null;
                contentPaddingRight = basePaddingRight + iconMargin;
                //设置右边边距
                setPadding(getPaddingLeft(), getPaddingTop(), contentPaddingRight, getPaddingBottom());
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }
}
