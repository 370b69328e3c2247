package cn.finalteam.rxgalleryfinal.ui.event;

/**
 * 消息订阅通道...
 */
public interface IEventBus {
}
