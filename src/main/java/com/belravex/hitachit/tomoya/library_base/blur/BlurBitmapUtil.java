/*
 * Blurs a bitmap with the RenderScript intrinsic blur, reached through one shared instance that a
 * holder class creates on first use. Each call scales the source, blurs it into a second bitmap,
 * and destroys every RenderScript object it created before returning.
 */
package com.belravex.hitachit.tomoya.library_base.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressWarnings("all")
public class BlurBitmapUtil {
    /**
     * 单例模式实现的构造器
     */
    private BlurBitmapUtil() {
    }

    /**
     * 获取单例实现的获取方法
     *
     * @return 全局唯一的实例
     */
    public static BlurBitmapUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 使用 RenderScriptBlur 实现模糊效果
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int scaledW, int scaledH) {
        // The blur runs at scaledW by scaledH, and the returned bitmap keeps that size rather than
        // the source size.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, false);
        // Target bitmap built from the scaled one; the blurred pixels are copied into it after
        // forEach.
        Bitmap outputBitmap = Bitmap.createBitmap(newBitmap);
        final RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, newBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // The intrinsic accepts radii greater than 0 and up to 25, so callers must stay within
        // that range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            theIntrinsic.setRadius(radius);
        }
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // Frees the native allocations, script and context; all of them are created again on each
        // call.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }

    /**
     * 写成单例模式, 防止多处new对象
     */
    private static class SingletonHolder {
        private static final BlurBitmapUtil instance = new BlurBitmapUtil();
    }
}
