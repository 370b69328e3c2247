package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 事件订阅者标记接口
 */
public interface IEventBus {
}
