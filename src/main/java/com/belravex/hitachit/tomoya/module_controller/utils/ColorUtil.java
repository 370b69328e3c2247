/*
 * Color helpers that pick black or white text for a background color and find the most common
 * swatch of an AndroidX Palette.
 */
package com.belravex.hitachit.tomoya.module_controller.utils;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import io.reactivex.annotations.Nullable;

@SuppressWarnings("unused")
public class ColorUtil {


	/**
	 * 根据颜色值自动得出黑白文字
	 */
	public static int getBlackWhiteColor(int color) {
		// Weighted luminance from 0 to 255 is divided by 255 and inverted, so darkness runs from 0
		// for white to 1 for black; pure red gives 1 - 76.245/255 = 0.701, which is at least 0.6,
		// so white text is chosen.
		double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
		if (darkness >= 0.6) {
			return Color.WHITE;
		} else {
			return Color.BLACK;
		}
	}


	@Nullable
	public static Palette.Swatch getMostPopulousSwatch(Palette palette) {
		Palette.Swatch mostPopulous = null;
		if (palette != null) {
			for (Palette.Swatch swatch : palette.getSwatches()) {
				// The strict comparison keeps the earlier swatch on a tie, and a null palette or
				// one with no swatches returns null.
				if (mostPopulous == null || swatch.getPopulation() > mostPopulous.getPopulation()) {
					mostPopulous = swatch;
				}
			}
		}
		return mostPopulous;
	}

}
