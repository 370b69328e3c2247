package com.belravex.hitachit.tomoya.library_db.entity;

/**
 * A section title row among the drag list's scenes and devices.
 */
public class ItemTitle extends BaseDragEntity {
    /**
     * Shares BaseDragEntity with scenes and devices, so titles and items fit one list.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
