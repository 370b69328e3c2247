/*
 * Removes disallowed characters from an EditText after each edit. The Editable is rewritten while
 * this watcher is detached, so the rewrite does not re-enter afterTextChanged. Hyphen, underscore,
 * ASCII letters and digits and CJK ideographs in U+4E00–U+9FA5 are kept; spaces and all other
 * characters are dropped.
 */
package com.belravex.hitachit.tomoya.library_widget.watcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PassWordWatcher implements TextWatcher {
    private Context context;
    private EditText editText = null;
    /**
     * Each character outside the allowed set is matched and removed by filterText, so "pass word!"
     * becomes "password".
     */
    private String defaultPattern = "[^_\\-a-zA-Z0-9\u4E00-\u9FA5]|^ .* *$";
    private String filterPattern;
    private CallBack callBack;

    public PassWordWatcher(Context context, EditText editText, CallBack callBack) {
        this.context = context;
        this.editText = editText;
        this.callBack = callBack;
        this.filterPattern = defaultPattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only when filtering changed the text is the Editable cleared and refilled, so ordinary
     * keystrokes cause no second edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String filterText = this.filterText(this.filterPattern, str);

        if (!str.equals(filterText)) {
            this.editText.removeTextChangedListener(this);
            editable.clear();
            editable.append(filterText);
            this.editText.addTextChangedListener(this);
        }

        checkInputLength();
    }

    private String filterText(String patternStr, String str) {
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(str);
        matcher.find();
        return str.replaceAll(patternStr, "");
    }

    @SuppressLint("NewApi")
    private void checkInputLength() {
        Editable editable = this.editText.getText();
        int length = editable.length();
    }

    public interface CallBack {
        void menuEnabled(boolean enabled);
    }
}
