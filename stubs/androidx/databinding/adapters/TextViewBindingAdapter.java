// Stand-in for androidx.databinding's adapters (databinding-adapters is not served here): sets a
// TextView's text only when it differs, as the binding adapter for android:text does.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
