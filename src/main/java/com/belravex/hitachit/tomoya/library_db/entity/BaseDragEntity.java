/*
 * Gives entities per-item list flags for drag and drop on top of data-binding observability; the
 * @Ignore fields live only in memory and are never stored as Room columns.
 */
package com.belravex.hitachit.tomoya.library_db.entity;

import androidx.databinding.BaseObservable;
import androidx.room.Ignore;

public class BaseDragEntity extends BaseObservable {

    @Ignore
    public int itemType;

    @Ignore
    public boolean dragEnable;

    @Ignore
    public boolean dropEnable;


    public int getItemType() {
        return itemType;
    }

    /**
     * Setters only store the value; no change notification is raised.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }



    public boolean isDragEnable() {
        return dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public boolean isDropEnable() {
        return dropEnable;
    }

    public void setDropEnable(boolean dropEnable) {
        this.dropEnable = dropEnable;
    }
}
