/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served here:
 * just the members module_controller's navigation editor calls, written from those callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the current tab; it is told the tabs' views and the current page.
 */
public interface IPagerIndicator {
    void onTitlesLaidOut(List<View> titleViews);

    void onPageSelected(int position);
}
