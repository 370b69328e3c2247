package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageUtils {

    /**
     * 根据像素亮度判断图片是否为浅色
     *
     * @param bitmap 原图
     * @return 返回是否为浅色
     */
    public static boolean getBitmapPixColor(Bitmap bitmap) {
        // A null bitmap counts as not light.
        if (bitmap == null) {
            return false;
        }
        long red = 0;
        long green = 0;
        long blue = 0;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width; k++) {
                // The channel values of every pixel are summed, so the average decides the result.
                final int pixel = bitmap.getPixel(k, i);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);

            }
        }
        // Standard luma weights on the average pixel; the image counts as light above 192, e.g.
        // pure white gives 255.
        int luma = (int) ((red * 0.299 + green * 0.587 + blue * 0.114) / ((long) width * height));
        if (luma > 192) {
            return true;
        } else {
            return false;
        }
    }

    public static int setTitleTextColor(Boolean colorBlack) {
        return colorBlack ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF");
    }
}
