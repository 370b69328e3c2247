/*
 * Adapts Netty's one completion callback into two no-argument ones, chosen by future.isSuccess();
 * a cancelled or failed write both go to error(), and the cause is not passed on.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * 发送结果的回调：写出成功调用success，否则调用error
 */
public interface FutureListener extends ChannelFutureListener {

    void error();

    void success();

    @Override
    default void operationComplete(ChannelFuture future) {
        if (future.isSuccess()) {
            success();
        } else {
            error();
        }
    }
}
