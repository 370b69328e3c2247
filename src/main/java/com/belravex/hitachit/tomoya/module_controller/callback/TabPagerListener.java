/*
 * Supplies the Fragment to display for a given position.
 */
package com.belravex.hitachit.tomoya.module_controller.callback;

import androidx.fragment.app.Fragment;

public interface TabPagerListener {
    /**
     * 根据位置获取Fragment
     */
    Fragment getFragment(int position);
}
