package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 显示/隐藏变化事件: which list changed, 1 scenes, 2 lights, 3 curtains.
 */
public class VisibleEvent implements BaseEvent {

    /**
     * 1 scenes, 2 lights, 3 curtains; the constructor accepts any int unchecked.
     */
    private int type;

    public VisibleEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
