/*
 * Strips disallowed characters from an EditText as the user types, then holds the text to a
 * weighted length and reports through CallBack whether a menu action should be enabled.
 * afterTextChanged filters first, then updateMenuState measures the result and truncates it if it
 * is too heavy. minLength and maxLength are weights, not character counts. Below minLength the
 * state is false; within the limits it is false when the text equals originalText and true
 * otherwise.
 */
package com.belravex.hitachit.tomoya.library_widget.watcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitTextWatcher implements TextWatcher {
    private Context context;
    private int minLength = 0;
    private int maxLength = 0;
    private EditText editText = null;
    /**
     * filterText deletes every character that is not a hyphen, underscore, ASCII letter or digit,
     * or a CJK ideograph in U+4E00–U+9FA5, so "a b!中" becomes "ab中".
     */
    private String defaultPattern = "[^\\-_a-zA-Z0-9\u4E00-\u9FA5]";
    private String filterPattern;
    private CallBack callBack;
    private String originalText;

    public LimitTextWatcher(Context context, int minLength, int maxLength, String originalText, EditText editText, CallBack callBack) {
        this.context = context;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.editText = editText;
        this.originalText = originalText;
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
     * The watcher is detached around clear and append so that rewriting the Editable does not call
     * this method from inside itself, and the rewrite happens only when filtering removed
     * something.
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

        updateMenuState();
    }

    private String filterText(String patternStr, String str) {
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(str);
        matcher.find();
        return str.replaceAll(patternStr, "");
    }

    //更新菜单状态
    @SuppressLint("NewApi")
    private void updateMenuState() {
        // With maxLength 6, "abcd中文" weighs 8, is cut to "abcd中" (weight 6), and the cursor is
        // moved to the end; setText re-enters afterTextChanged, so the cut text is filtered and
        // measured once more before this call reports.
        Editable editable = this.editText.getText();

        if (this.countWeightedLength(editable.toString()) > this.maxLength) {
            String str = editable.toString();
            str = this.truncateToWeight(str, this.maxLength);
            this.editText.setText(str);
            editable = this.editText.getText();
            Selection.setSelection(editable, editable.length());
            if (editable.toString().equals(this.originalText)) {
                this.callBack.menuEnabled(false);
            } else {
                this.callBack.menuEnabled(true);
            }
        } else if (this.countWeightedLength(editable.toString()) < this.minLength) {
            this.callBack.menuEnabled(false);
        } else if (editable.toString().equals(this.originalText)) {
            this.callBack.menuEnabled(false);
        } else {
            this.callBack.menuEnabled(true);
        }
    }

    /**
     * Counts ideographs in U+4E00–U+9FA5 as 2 and every other character as 1, so "ab中" weighs 4
     * and an empty string weighs 0.
     */
    private int countWeightedLength(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            String charStr = str.substring(i, i + 1);
            //是否汉字
            if (charStr.matches("[\u4E00-\u9FA5]")) {
                count = count + 2;
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds 2 for a char above 255 and 1 otherwise, and returns the prefix before the char that
     * takes the total past maxWeight; with 3, "a中文" returns "a中".
     */
    private String truncateToWeight(String str, int maxWeight) {
        int weightAcm = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch > 255) {
                weightAcm = weightAcm + 2;
            } else {
                weightAcm++;
            }
            if (weightAcm > maxWeight) {
                return str.substring(0, i);
            }
        }
        return str;
    }

    public interface CallBack {
        void menuEnabled(boolean enabled);
    }
}
