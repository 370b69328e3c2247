/*
 * Resolves a color resource id to its ARGB int through ContextCompat for the given context.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context,int res){
       return ContextCompat.getColor(context,res);
    }
}
