/*
 * Supplies a MagicIndicator CommonNavigator with one bold title view per string and a fixed-size
 * line indicator. Tapping a title passes the view and its index to the OnTabClickListener if one
 * is set. With a null title list the count is 0, so no title views are requested.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.navigator.ScaleTransitionPagerTitleView;
import com.belravex.hitachit.tomoya.module_controller.callback.OnTabClickListener;
import com.belravex.hitachit.tomoya.module_controller.callback.TabSelectListener;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
	private List<String> titles;

	/**
	 * Read only at click time, so it can be set after the title views exist; while it is null,
	 * taps are ignored.
	 */
	private OnTabClickListener tabClickListener;

	public TabNavigatorAdapter(List<String> titles) {
		this.titles = titles;
	}

	private void dispatchTabClick(int position, View view) {
		if (tabClickListener != null) {
			tabClickListener.onTabClick(view, position);
		}
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		// In MODE_EXACTLY the line uses the fixed width set below instead of following the title's
		// width.
		indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
		// dip2px scales dp by screen density; for example, 3 dp at density 2 is about 6 px.
		indicator.setLineHeight(UIUtil.dip2px(context, 3));
		indicator.setLineWidth(UIUtil.dip2px(context, 20));
		indicator.setRoundRadius(UIUtil.dip2px(context, 3));
		indicator.setStartInterpolator(new AccelerateInterpolator());
		indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
		indicator.setColors(context.getResources().getColor(R.color.c));
		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, int index) {
		ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
		titleView.setText(titles.get(index));
		// The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
		// second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.e));
		// These are raw pixels, so the horizontal gap looks smaller on denser screens.
		titleView.setPadding(40, 0, 40, 0);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setNormalColor(context.getResources().getColor(R.color.h));
		titleView.setSelectedColor(context.getResources().getColor(R.color.c));
		// The index is the one this view was created for, which is also its position in titles.
		titleView.setOnClickListener(v -> {
			dispatchTabClick(index, v);
		});
		// Both states turn fake bold off, so the tab's weight comes only from the DEFAULT_BOLD
		// typeface.
		titleView.setTabSelectListener(new TabSelectListener() {
			@Override
			public void onDeselected(int index, int totalTab) {
				titleView.getPaint().setFakeBoldText(false);
			}

			@Override
			public void onSelect(int index, int totalTab) {
				titleView.getPaint().setFakeBoldText(false);
			}
		});
		return titleView;
	}

	public void setOnTabClickListener(OnTabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}
}
