/*
 * An EditText that paints its own face: the constructor limits input to INPUT_COUNT digits and
 * hides the stock text and cursor, a text watcher forwards each change to the listener, and onDraw
 * splits the width into INPUT_COUNT boxes with one character in each.
 */
package com.belravex.hitachit.tomoya.library_widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.belravex.hitachit.tomoya.library_widget.R;
import com.belravex.hitachit.tomoya.library_widget.watcher.OnInputListener;
import com.belravex.hitachit.tomoya.library_widget.watcher.SimpleTextWatcher;

/**
 * A code field of INPUT_COUNT digits drawn one to a box. Each change goes to the listener's
 * onInputChanged, and the complete code also to onInputFinished.
 */
public class SplitEditTextView extends AppCompatEditText {

    private static final int INPUT_COUNT = 4;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputListener onInputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Capping length at INPUT_COUNT keeps the content within the drawn boxes and means the
        // finished check sees exactly 4, never more.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // With no background and no call to super.onDraw, the field's own text, cursor and
        // underline never appear; only the boxes and digits drawn here show.
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.split_edit_border));
        textPaint.setColor(ContextCompat.getColor(context, R.color.split_edit_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while no listener is set are dropped, and setting one later does
                // not replay the current text.
                if (onInputListener == null) {
                    return;
                }
                String content = s.toString();
                onInputListener.onInputChanged(content);
                // Fires each time the text reaches 4 characters, so deleting and retyping the last
                // digit reports the code again.
                if (content.length() == INPUT_COUNT) {
                    onInputListener.onInputFinished(content);
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public String getContent() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = getWidth() / (float) INPUT_COUNT;
        float height = getHeight();
        textPaint.setTextSize(getTextSize());
        String content = getContent();
        // ascent is negative and descent positive, so this centres the glyphs vertically; height
        // 100, ascent -30, descent 8 gives 50 + 11 = 61.
        float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < INPUT_COUNT; i++) {
            float left = i * boxWidth;
            // Each box is inset 4 px at the sides, leaving an 8 px gap between neighbours, and 1
            // px top and bottom so the 2 px stroke is not clipped.
            canvas.drawRect(left + 4, 1, left + boxWidth - 4, height - 1, borderPaint);
            if (i < content.length()) {
                canvas.drawText(content.substring(i, i + 1), left + boxWidth / 2, baseline, textPaint);
            }
        }
    }
}
