/*
 * Paired callbacks for selection and deselection, each given a tab position and a view position.
 */
package com.belravex.hitachit.tomoya.module_controller.callback;

public interface TabSelectListener {
    /**
     * Tab被选择
     */
    void onSelect(int tabPosition, int viewPosition);

    /**
     * Tab被取消选择
     */
    void onDeselected(int tabPosition, int viewPosition);
}
