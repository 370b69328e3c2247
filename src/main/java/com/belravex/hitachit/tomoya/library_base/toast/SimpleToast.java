package com.belravex.hitachit.tomoya.library_base.toast;

import android.content.Context;
import android.widget.Toast;

public class SimpleToast {

    private static Toast toast;

    public static void show(Context context, int id) {
        // The resource text may be a plain String or a styled Spanned; either is converted to a
        // plain String here.
        String text = context.getResources().getText(id).toString();
        SimpleToast.show(context, text);
    }

    public static void show(Context context, String content) {
        // Each call replaces the stored toast without cancelling the previous one, so rapid calls
        // queue one after another.
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.show();
    }

}
